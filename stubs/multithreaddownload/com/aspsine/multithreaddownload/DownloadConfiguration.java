/*
 * Stand-in for com.aspsine.multithreaddownload's DownloadConfiguration (see DownloadManager).
 */
package com.aspsine.multithreaddownload;

public class DownloadConfiguration {

    private int mMaxThreadNum = 10;

    public int getMaxThreadNum() {
        return mMaxThreadNum;
    }

    public void setMaxThreadNum(int maxThreadNum) {
        mMaxThreadNum = maxThreadNum;
    }

    /**
     * Not used: the stand-in opens one connection per download.
     */
    public void setThreadNum(int threadNum) {
    }
}
