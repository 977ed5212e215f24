/*
 * View-side model of one publication that carries its identifying data, its sessions and its
 * current download state. The status field holds one of the STATUS_ constants and is read by both
 * getStatusText and getButtonText, so a single setStatus call changes both the label and the
 * button caption. The progress and downloadPerSize fields are stored beside it for display.
 * getCoverImage and getZipURL build file URLs on the Backendless server from the object id, and
 * both read string resources through App.getContext(), so App.onCreate must have run first.
 */
package com.galsanex.dailyweightlosstips.best.model;

import com.backendless.Backendless;
import com.galsanex.dailyweightlosstips.best.App;
import com.galsanex.dailyweightlosstips.best.R;

import java.io.Serializable;
import java.util.List;

public class PublicationInfo implements Serializable {

    /**
     * This is the default status, because an int field starts at 0, so a freshly built
     * PublicationInfo reports "Not Download".
     */
    public static final int STATUS_NOT_DOWNLOAD = 0x00;

    /**
     * Codes 1 to 7 are defined here; the only methods in this class that interpret them are
     * getStatusText and getButtonText.
     */
    public static final int STATUS_CONNECTING = 0x01;
    public static final int STATUS_CONNECT_ERROR = 0x02;
    public static final int STATUS_DOWNLOADING = 0x03;
    public static final int STATUS_PAUSED = 0x04;
    public static final int STATUS_DOWNLOAD_ERROR = 0x05;
    public static final int STATUS_COMPLETE = 0x06;
    public static final int STATUS_READY = 0x07;

    private String publicationObjectId;
    /**
     * The date is held as already formatted text rather than as a Date.
     */
    private String publicationDate;
    private String publicationName;
    private Integer publicationPagesCount;
    private Integer publicationSlices;

    /**
     * Status, progress and downloadPerSize have no counterpart in PublicationRealm, so they exist
     * only in this object.
     */
    private int status;
    private int progress;
    /**
     * This is free text stored for display and is not parsed here.
     */
    private String downloadPerSize;

    private List<SessionInfo> sessionInfos;

    public PublicationInfo() {
    }

    /**
     * This constructor leaves sessionInfos null, so callers iterating getSessionInfos must handle
     * that case.
     */
    public PublicationInfo(String publicationObjectId, String publicationDate, String publicationName, Integer publicationPagesCount, Integer publicationSlices) {
        this.publicationObjectId = publicationObjectId;
        this.publicationDate = publicationDate;
        this.publicationName = publicationName;
        this.publicationPagesCount = publicationPagesCount;
        this.publicationSlices = publicationSlices;
    }

    /**
     * The given list is stored itself, not a copy, so later changes to that list show up here.
     */
    public PublicationInfo(String publicationObjectId, String publicationDate, String publicationName, Integer publicationPagesCount, Integer publicationSlices, List<SessionInfo> sessionInfos) {
        this.publicationObjectId = publicationObjectId;
        this.publicationDate = publicationDate;
        this.publicationName = publicationName;
        this.publicationPagesCount = publicationPagesCount;
        this.publicationSlices = publicationSlices;
        this.sessionInfos = sessionInfos;
    }

    public String getDownloadPerSize() {
        return downloadPerSize;
    }

    public void setDownloadPerSize(String downloadPerSize) {
        this.downloadPerSize = downloadPerSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public String getPublicationObjectId() {
        return publicationObjectId;
    }

    public void setPublicationObjectId(String publicationObjectId) {
        this.publicationObjectId = publicationObjectId;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    public Integer getPublicationPagesCount() {
        return publicationPagesCount;
    }

    public void setPublicationPagesCount(Integer publicationPagesCount) {
        this.publicationPagesCount = publicationPagesCount;
    }

    public Integer getPublicationSlices() {
        return publicationSlices;
    }

    public void setPublicationSlices(Integer publicationSlices) {
        this.publicationSlices = publicationSlices;
    }

    public List<SessionInfo> getSessionInfos() {
        return sessionInfos;
    }

    public void setSessionInfos(List<SessionInfo> sessionInfos) {
        this.sessionInfos = sessionInfos;
    }

    public String getStatusText() {
        // The label starts at the not-downloaded text, so any status outside 0 to 7 still yields
        // "Not Download".
        String s = "Not Download";
        switch (status) {
            case STATUS_NOT_DOWNLOAD:
                s = "Not Download";
                break;
            case STATUS_CONNECTING:
                s = "Connecting";
                break;
            case STATUS_CONNECT_ERROR:
                s = "Connect Error";
                break;
            case STATUS_DOWNLOADING:
                s = "Downloading";
                break;
            case STATUS_PAUSED:
                s = "Pause";
                break;
            case STATUS_DOWNLOAD_ERROR:
                s = "Download Error";
                break;
            // For STATUS_COMPLETE the label is "Decompressing", not "Ready"; "Ready" belongs only
            // to STATUS_READY.
            case STATUS_COMPLETE:
                s = "Decompressing";
                break;
            case STATUS_READY:
                s = "Ready";
                break;
        }
        return s;
    }

    public String getButtonText() {
        // Unknown codes fall back to "Download" in the same way. For example, STATUS_DOWNLOADING
        // gives "Pause", STATUS_PAUSED gives "Resume", and both error codes give "Try Again".
        String s = "Download";
        switch (status) {
            case STATUS_NOT_DOWNLOAD:
                s = "Download";
                break;
            case STATUS_CONNECTING:
                s = "Cancel";
                break;
            case STATUS_CONNECT_ERROR:
                s = "Try Again";
                break;
            case STATUS_DOWNLOADING:
                s = "Pause";
                break;
            case STATUS_PAUSED:
                s = "Resume";
                break;
            case STATUS_DOWNLOAD_ERROR:
                s = "Try Again";
                break;
            case STATUS_COMPLETE:
                s = "Cancel";
                break;
            case STATUS_READY:
                s = "Open";
                break;
        }
        return s;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCoverImage() {
        // The URL is the Backendless base URL, the app id and the version joined by slashes,
        // followed by the file path. For example, with object id "abc" it ends in
        // "/files/covers/abc.jpg". A null object id becomes the text "null" in the path.
        return Backendless.getUrl() + "/" + App.getContext().getResources().getString(R.string.backendless_app_id) + "/" + App.getContext().getResources().getString(R.string.backendless_version) + "/files/covers/" + getPublicationObjectId() + ".jpg";
    }

    /**
     * This follows the same scheme as getCoverImage, but under /files/zips/ with a .zip suffix,
     * for example ".../files/zips/abc.zip".
     */
    public String getZipURL() {
        return Backendless.getUrl() + "/" + App.getContext().getResources().getString(R.string.backendless_app_id) + "/" + App.getContext().getResources().getString(R.string.backendless_version) + "/files/zips/" + getPublicationObjectId() + ".zip";
    }
}
