/*
 * Downloads a publication's zip through the shared DownloadManager and reports each state to the
 * app as a local broadcast. Callers use intentDownload and intentPause, which start the service
 * with an action intent. onStartCommand turns a download intent into a request for
 * mDownloadDir/<objectId>.zip and pairs it with a DownloadCallBack that holds the list position
 * and object id. The callback maps each library event to a status broadcast. On completion it
 * unzips on a worker thread, then announces READY or an error.
 */
package com.galsanex.dailyweightlosstips.best.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.aspsine.multithreaddownload.DownloadManager;
import com.aspsine.multithreaddownload.DownloadRequest;
import com.galsanex.dailyweightlosstips.best.App;
import com.galsanex.dailyweightlosstips.best.model.PublicationInfo;
import com.galsanex.dailyweightlosstips.best.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Downloads a publication's zip and unpacks it into App.getPublicationsDir()/objectId; each change
 * of state is sent as a local broadcast with the list position it was asked for.
 */
public class DownloadService extends Service {

    /**
     * Receivers match the broadcast action by its literal value, and GalleryTest sends this same
     * string to check that no receiver is left, so a change here must be made there too.
     */
    private static final String ACTION_DOWNLOAD = "com.galsanex.dailyweightlosstips.best.:action_download";
    private static final String ACTION_PAUSE = "com.galsanex.dailyweightlosstips.best.:action_pause";
    private static final String ACTION_DOWNLOAD_BROAD_CAST = "com.galsanex.dailyweightlosstips.best.:action_download_broad_cast";

    /**
     * EXTRA_POSITION and EXTRA_APP_INFO appear both in the start intents and in the outgoing
     * broadcasts, where EXTRA_APP_INFO carries a state object instead of the request.
     */
    private static final String EXTRA_POSITION = "extra_position";
    private static final String EXTRA_TAG = "extra_tag";
    private static final String EXTRA_APP_INFO = "extra_app_info";

    /**
     * The zips are kept here while they download, outside the publications folder, so a partial
     * download is never taken for an unpacked publication.
     */
    private File mDownloadDir;

    /**
     * The tag is the key DownloadManager files the request under, so a later intentPause must pass
     * the same tag. The position plays no part in the download but is echoed in every broadcast so
     * a receiver can find its row.
     */
    public static void intentDownload(Context context, int position, String tag, PublicationInfo info) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_APP_INFO, info);
        context.startService(intent);
    }

    public static void intentPause(Context context, String tag) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_PAUSE);
        intent.putExtra(EXTRA_TAG, tag);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Android calls onCreate before the first onStartCommand, so the folder is set before any
        // request or unzip reads it.
        mDownloadDir = new File(getFilesDir(), "Downloads");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart by the system can deliver a null intent, and then nothing is started.
        if (intent != null) {
            String tag = intent.getStringExtra(EXTRA_TAG);
            if (ACTION_DOWNLOAD.equals(intent.getAction())) {
                // The title names the downloaded file, and onCompleted rebuilds the same path,
                // mDownloadDir/<objectId>.zip, to unzip it, so the two must stay in step.
                PublicationInfo info = (PublicationInfo) intent.getSerializableExtra(EXTRA_APP_INFO);
                DownloadRequest request = new DownloadRequest.Builder()
                        .setTitle(info.getPublicationObjectId() + ".zip")
                        .setUri(info.getZipURL())
                        .setFolder(mDownloadDir)
                        .build();
                // A missing position comes back as -1 in every broadcast.
                DownloadManager.getInstance().download(request, tag,
                        new DownloadCallBack(intent.getIntExtra(EXTRA_POSITION, -1), info.getPublicationObjectId()));
            } else if (ACTION_PAUSE.equals(intent.getAction())) {
                DownloadManager.getInstance().pause(tag);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Unpacks the zip into a folder beside the publication's and renames it when whole, so the
     * publication folder exists only once every page is there.
     */
    private static void unzip(File zip, File target) throws IOException {
        // For a target .../abc the pages go to .../abc.unpacking first, and any leftover of an
        // earlier failed unpack is removed so old files can't mix into the new copy.
        File unpacking = new File(target.getPath() + ".unpacking");
        FileUtils.deleteDirectory(unpacking);
        try (ZipFile zipFile = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(zipFile.entries())) {
                File file = new File(unpacking, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Each file's parent is created because an archive may list a file without an
                // entry for its folder.
                file.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); FileOutputStream out = new FileOutputStream(file)) {
                    IOUtils.copy(in, out);
                }
            }
        }
        // renameTo reports failure by returning false, so that is turned into an IOException,
        // which onCompleted reports as a download error; the zip is deleted only once the folder
        // is in place.
        if (!unpacking.renameTo(target)) {
            throw new IOException("Could not move " + unpacking + " to " + target);
        }
        zip.delete();
    }

    /**
     * One instance per request; as an inner class it reaches mDownloadDir and uses the service as
     * the broadcast context.
     */
    private class DownloadCallBack implements CallBack {

        private final int mPosition;
        private final String mObjectId;

        DownloadCallBack(int position, String objectId) {
            mPosition = position;
            mObjectId = objectId;
        }

        /**
         * Each broadcast carries a PublicationInfo of its own with the publication's object id, the
         * status, progress and size text.
         */
        private void sendBroadcast(int status, int progress, String downloadPerSize) {
            PublicationInfo state = new PublicationInfo();
            state.setPublicationObjectId(mObjectId);
            state.setStatus(status);
            state.setProgress(progress);
            state.setDownloadPerSize(downloadPerSize);
            Intent intent = new Intent(ACTION_DOWNLOAD_BROAD_CAST);
            intent.putExtra(EXTRA_POSITION, mPosition);
            intent.putExtra(EXTRA_APP_INFO, state);
            // Delivered only within the app's process, and on the main thread even when sent from
            // the unzip thread.
            LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(intent);
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onConnecting() {
            sendBroadcast(PublicationInfo.STATUS_CONNECTING, 0, "");
        }

        @Override
        public void onConnected(long total, boolean isRangeSupport) {
        }

        @Override
        public void onProgress(long finished, long total, int progress) {
            // For finished 1258291 and total 3617587 bytes the size text is "1.20M/3.45M".
            sendBroadcast(PublicationInfo.STATUS_DOWNLOADING, progress, Utils.getDownloadPerSize(finished, total));
        }

        /**
         * Unpacking runs off the main thread; READY follows once the folder is in place.
         */
        @Override
        public void onCompleted() {
            // COMPLETE goes out before unpacking starts, so a row can show 100% while its folder
            // does not exist yet.
            sendBroadcast(PublicationInfo.STATUS_COMPLETE, 100, "");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        unzip(new File(mDownloadDir, mObjectId + ".zip"), new File(App.getPublicationsDir(), mObjectId));
                        sendBroadcast(PublicationInfo.STATUS_READY, 100, "");
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An unpack failure is reported as DOWNLOAD_ERROR with progress 100, while
                        // a download failure sends 0.
                        sendBroadcast(PublicationInfo.STATUS_DOWNLOAD_ERROR, 100, "");
                    }
                }
            }).start();
        }

        @Override
        public void onDownloadPaused() {
            // Progress goes out as 0, not the last percentage reached.
            sendBroadcast(PublicationInfo.STATUS_PAUSED, 0, "");
        }

        @Override
        public void onDownloadCanceled() {
            sendBroadcast(PublicationInfo.STATUS_NOT_DOWNLOAD, 0, "");
        }

        @Override
        public void onFailed(DownloadException e) {
            e.printStackTrace();
            sendBroadcast(PublicationInfo.STATUS_DOWNLOAD_ERROR, 0, "");
        }
    }
}
