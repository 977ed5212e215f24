/*
 * Stand-in for the com.aspsine.multithreaddownload library, which is not served: it downloads
 * over HTTP on a background thread, one connection per download, resumes a paused download with a
 * Range request from the bytes already on disk, and hands its callbacks to the main thread.
 */
package com.aspsine.multithreaddownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {

    private static DownloadManager sInstance;

    private final Map<String, Task> mTasks = new ConcurrentHashMap<>();
    /**
     * Progress is kept only in this map, so it lasts no longer than the process, and init empties
     * it; the library itself records each download's thread progress in a database.
     */
    private final Map<String, DownloadInfo> mUnfinished = new ConcurrentHashMap<>();
    private ExecutorService mExecutor;
    private Handler mHandler;

    public static synchronized DownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        return sInstance;
    }

    public void init(Context context, DownloadConfiguration configuration) {
        mExecutor = Executors.newFixedThreadPool(configuration.getMaxThreadNum(), runnable -> {
            Thread thread = new Thread(runnable, "download");
            thread.setDaemon(true);
            return thread;
        });
        mHandler = new Handler(Looper.getMainLooper());
        mTasks.clear();
        mUnfinished.clear();
    }

    /**
     * A tag that is already downloading is left as it is.
     */
    public void download(DownloadRequest request, String tag, CallBack callBack) {
        Task task = new Task(request, tag, callBack);
        if (mTasks.putIfAbsent(tag, task) == null) {
            mExecutor.execute(task);
        }
    }

    public void pause(String tag) {
        Task task = mTasks.get(tag);
        if (task != null) {
            task.mPaused = true;
        }
    }

    /**
     * The progress of a download begun and not finished, else null.
     */
    public DownloadInfo getDownloadProgress(String url) {
        return mUnfinished.get(url);
    }

    private class Task implements Runnable {

        private final DownloadRequest mRequest;
        private final String mTag;
        private final CallBack mCallBack;
        private volatile boolean mPaused;

        Task(DownloadRequest request, String tag, CallBack callBack) {
            mRequest = request;
            mTag = tag;
            mCallBack = callBack;
        }

        @Override
        public void run() {
            String url = mRequest.getUri();
            try {
                mHandler.post(mCallBack::onStarted);
                mHandler.post(mCallBack::onConnecting);
                mRequest.getFolder().mkdirs();
                File file = new File(mRequest.getFolder(), mRequest.getTitle().toString());
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (file.length() > 0) {
                    connection.setRequestProperty("Range", "bytes=" + file.length() + "-");
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new DownloadException("HTTP " + code + " for " + url);
                }
                boolean isRangeSupport = code == HttpURLConnection.HTTP_PARTIAL;
                long finished = isRangeSupport ? file.length() : 0;
                long total = finished + connection.getContentLength();
                mHandler.post(() -> mCallBack.onConnected(total, isRangeSupport));
                DownloadInfo info = new DownloadInfo(finished, total);
                mUnfinished.put(url, info);
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file, isRangeSupport)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while (!mPaused && (read = in.read(buffer)) != -1) {
                        if (mPaused) {
                            break;
                        }
                        out.write(buffer, 0, read);
                        info.setFinished(info.getFinished() + read);
                        final long done = info.getFinished();
                        final int progress = info.getProgress();
                        mHandler.post(() -> mCallBack.onProgress(done, total, progress));
                    }
                }
                if (mPaused) {
                    mHandler.post(mCallBack::onDownloadPaused);
                } else {
                    mUnfinished.remove(url);
                    mHandler.post(mCallBack::onCompleted);
                }
            } catch (IOException e) {
                final DownloadException failure = e instanceof DownloadException ? (DownloadException) e : new DownloadException(e.toString(), e);
                mHandler.post(() -> mCallBack.onFailed(failure));
            } finally {
                mTasks.remove(mTag);
            }
        }
    }
}
