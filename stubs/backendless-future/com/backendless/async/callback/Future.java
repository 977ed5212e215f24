/*
 * Stand-in for com.backendless.async.callback.Future, which no served Backendless SDK holds: an
 * AsyncCallback that is also a java.util.concurrent.Future. get() waits for the answer; a fault
 * comes out of it as an ExecutionException.
 */
package com.backendless.async.callback;

import com.backendless.exceptions.BackendlessException;
import com.backendless.exceptions.BackendlessFault;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Future<T> implements AsyncCallback<T>, java.util.concurrent.Future<T> {

    private final CountDownLatch mDone = new CountDownLatch(1);
    private T mResponse;
    private BackendlessFault mFault;

    @Override
    public void handleResponse(T response) {
        mResponse = response;
        mDone.countDown();
    }

    @Override
    public void handleFault(BackendlessFault fault) {
        mFault = fault;
        mDone.countDown();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return mDone.getCount() == 0;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        mDone.await();
        return result();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!mDone.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private T result() throws ExecutionException {
        if (mFault != null) {
            throw new ExecutionException(new BackendlessException(mFault.getMessage()));
        }
        return mResponse;
    }
}
