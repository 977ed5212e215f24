/*
 * Stand-in for com.aspsine.multithreaddownload's DownloadInfo (see DownloadManager).
 */
package com.aspsine.multithreaddownload;

public class DownloadInfo {

    private volatile long mFinished;
    private final long mLength;

    DownloadInfo(long finished, long length) {
        mFinished = finished;
        mLength = length;
    }

    public long getFinished() {
        return mFinished;
    }

    void setFinished(long finished) {
        mFinished = finished;
    }

    public long getLength() {
        return mLength;
    }

    /**
     * Percent of the length already on disk.
     */
    public int getProgress() {
        return mLength > 0 ? (int) (mFinished * 100 / mLength) : 0;
    }
}
