/*
 * Stand-in for com.aspsine.multithreaddownload's DownloadRequest (see DownloadManager): the title
 * is the file's name in the folder.
 */
package com.aspsine.multithreaddownload;

import java.io.File;

public class DownloadRequest {

    private final CharSequence mTitle;
    private final String mUri;
    private final File mFolder;

    private DownloadRequest(CharSequence title, String uri, File folder) {
        mTitle = title;
        mUri = uri;
        mFolder = folder;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public String getUri() {
        return mUri;
    }

    public File getFolder() {
        return mFolder;
    }

    public static class Builder {

        private CharSequence mTitle;
        private String mUri;
        private File mFolder;

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setUri(String uri) {
            mUri = uri;
            return this;
        }

        public Builder setFolder(File folder) {
            mFolder = folder;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(mTitle, mUri, mFolder);
        }
    }
}
