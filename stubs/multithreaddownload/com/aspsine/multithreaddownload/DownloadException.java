/*
 * Stand-in for com.aspsine.multithreaddownload's DownloadException (see DownloadManager).
 */
package com.aspsine.multithreaddownload;

import java.io.IOException;

public class DownloadException extends IOException {

    public DownloadException(String detailMessage) {
        super(detailMessage);
    }

    public DownloadException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
