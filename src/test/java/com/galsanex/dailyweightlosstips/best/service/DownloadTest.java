/*
 * Drives the publication download from the list screen and checks what each step leaves behind:
 * the status broadcasts, row buttons and progress, and the unpacked files on disk. One test pauses
 * halfway and resumes, with its own HTTP handler standing in for the file path so that it can
 * stall the first response and record each Range header. Other tests cover a refresh that moves
 * the downloading row, a publication with no zip, deletion, and the megabyte size text. Rows
 * changed on the server are put back in finally blocks.
 */
package com.galsanex.dailyweightlosstips.best.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.backendless.Backendless;
import com.galsanex.dailyweightlosstips.best.App;
import com.galsanex.dailyweightlosstips.best.AppRun;
import com.galsanex.dailyweightlosstips.best.R;
import com.galsanex.dailyweightlosstips.best.model.Publication;
import com.galsanex.dailyweightlosstips.best.model.PublicationInfo;
import com.galsanex.dailyweightlosstips.best.util.Utils;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import standin.Host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DownloadTest extends AppRun {

    /**
     * The same file the server's file answer sends for /files/zips/<id>.zip, read straight from
     * the data folder so the unpacked files can be compared byte for byte.
     */
    private static final File SERVED_ZIP = new File(System.getProperty("backendless.data"), "zips/" + FIRST_ID + ".zip");

    @Test
    public void download_unpacksThePublicationAndEndsOnOpenAndDelete() throws Exception {
        launch();
        final List<Integer> statuses = new ArrayList<>();
        // Records each broadcast's status in arrival order; the assertions below rely on that
        // order (CONNECTING first, COMPLETE then READY last).
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(((PublicationInfo) intent.getSerializableExtra("extra_app_info")).getStatus());
            }
        }, new IntentFilter("com.galsanex.dailyweightlosstips.best.:action_download_broad_cast"));

        download(0);

        assertEquals(View.VISIBLE, row(0).btnDelete.getVisibility());
        assertEquals(PublicationInfo.STATUS_CONNECTING, (int) statuses.get(0));
        assertTrue(statuses.contains(PublicationInfo.STATUS_DOWNLOADING));
        assertEquals(Arrays.asList(PublicationInfo.STATUS_COMPLETE, PublicationInfo.STATUS_READY), statuses.subList(statuses.size() - 2, statuses.size()));
        assertUnpacked();
    }

    @Test
    public void pauseAndResume_continueFromTheBytesAlreadyHad() throws Exception {
        final byte[] zip = Files.readAllBytes(SERVED_ZIP.toPath());
        // Integer halving, so an odd length leaves the larger part for the second request: a
        // 1001-byte zip gives half = 500, and bytes 500 to 1000 are sent later.
        final int half = zip.length / 2;
        final CountDownLatch pauseSent = new CountDownLatch(1);
        final List<String> ranges = new CopyOnWriteArrayList<>();
        launch();
        String path = "/" + activity.getString(R.string.backendless_app_id) + "/" + activity.getString(R.string.backendless_version) + "/files/zips/" + FIRST_ID + ".zip";
        // The first answer stops after half the zip until the pause has been sent.
        Host.server().createContext(path, exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // String.valueOf turns a missing header into "null", which is what the first expected
            // entry checks.
            ranges.add(String.valueOf(range));
            // "bytes=500-" loses every non-digit and becomes 500; with no header the request
            // counts as starting from 0.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            if (from > 0) {
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (zip.length - 1) + "/" + zip.length);
            }
            // The declared length is the rest of the zip from the requested offset, so a resumed
            // answer is 206 with only the missing bytes.
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, zip.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                if (from == 0) {
                    out.write(zip, 0, half);
                    out.flush();
                    // Holding the first response open here keeps the download running, so the
                    // second click is seen as a pause of a live download rather than arriving
                    // after it has finished.
                    pauseSent.await();
                }
                // For the first request this sends the second half once the pause is through; for
                // the resumed request (from = half) it sends bytes half to the end.
                out.write(zip, Math.max(from, half), zip.length - Math.max(from, half));
            } catch (InterruptedException e) {
                // HttpHandler.handle may throw only IOException, so the interruption is wrapped.
                throw new IOException(e);
            }
        });
        try {
            row(0).btnDownload.performClick();
            runStartedService();
            Host.waitUntil(() -> button(0).equals("Pause"));
            row(0).btnDownload.performClick();
            runStartedService();
            // Released only after the pause has reached the service, so the first response can end
            // and the row can settle on Resume.
            pauseSent.countDown();
            Host.waitUntil(() -> button(0).equals("Resume"));

            refresh();
            assertEquals("Resume", button(0));
            // Progress is a whole percentage of the bytes kept: 500 of 1001 gives 50000 / 1001 =
            // 49.
            assertEquals(half * 100 / zip.length, row(0).progressBar.getProgress());
            assertEquals(Utils.getDownloadPerSize(half, zip.length), row(0).tvDownloadPerSize.getText().toString());

            download(0);
            // Exactly two requests: the first with no Range, and the resume asking from the byte
            // where the pause left off.
            assertEquals(Arrays.asList("null", "bytes=" + half + "-"), ranges);
            assertUnpacked();
        } finally {
            // Removed even on failure so that later requests for this zip fall back to the
            // server's own file answer.
            Host.server().removeContext(path);
        }
    }

    @Test
    public void refreshDuringADownload_updatesTheRowWhereThePublicationNowStands() throws Exception {
        launch();
        // The download is asked for from row 1, but the service runs only after the refresh, so
        // the progress has to reach the row where the publication now stands.
        row(1).btnDownload.performClick();
        Publication first = Backendless.Persistence.of(Publication.class).findById(FIRST_ID);
        // Unpublishing the first publication on the server moves the one being downloaded up to
        // row 0 at the next refresh.
        first.setPublished(false);
        first.save();
        try {
            refresh();
            runStartedService();

            Host.waitUntil(() -> button(0).equals("Open"));
            assertEquals("Healthy Snacks", row(0).tvName.getText().toString());
        } finally {
            // Put back even when an assertion fails, because the server keeps the change in its
            // in-memory rows.
            first.setPublished(true);
            first.save();
        }
    }

    @Test
    public void missingZip_endsOnTryAgain() throws Exception {
        launch();
        // The new row is appended after the two existing ones, so it appears at row 2; the server
        // has no zip for its id and answers the file request with 404.
        Publication withoutZip = savePublished("No Zip");
        try {
            refresh();
            row(2).btnDownload.performClick();
            runStartedService();

            Host.waitUntil(() -> button(2).equals("Try Again"));
            // A failed download must not leave a folder behind for that id.
            assertFalse(new File(App.getPublicationsDir(), withoutZip.getObjectId()).exists());
        } finally {
            withoutZip.remove();
        }
    }

    @Test
    public void delete_confirmedRemovesTheFolderAndResetsTheRow() throws Exception {
        File unpacked = new File(App.getPublicationsDir(), FIRST_ID);
        // A page file in the folder is enough for the row to start as downloaded, with Open and
        // Delete shown.
        FileUtils.writeStringToFile(new File(unpacked, "pag/001_1.jpg"), "page");
        launch();
        assertEquals("Open", button(0));
        assertEquals(View.VISIBLE, row(0).btnDelete.getVisibility());

        row(0).btnDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Host.waitUntil(() -> button(0).equals("Download") && row(0).btnDelete.getVisibility() == View.GONE);
        assertFalse(unpacked.exists());
    }

    @Test
    public void sizeText_isInMegabytes() {
        // The expected texts fit a divisor of 1024 × 1024 with two decimals: 1258291 / 1048576 ≈
        // 1.20 and 3617587 / 1048576 ≈ 3.45; zero of zero gives 0.00 on both sides.
        assertEquals("1.20M/3.45M", Utils.getDownloadPerSize(1258291, 3617587));
        assertEquals("0.00M/0.00M", Utils.getDownloadPerSize(0, 0));
    }

    /**
     * Every file of the served zip stands, byte for byte, in the publication's folder.
     */
    private static void assertUnpacked() throws IOException {
        File folder = new File(App.getPublicationsDir(), FIRST_ID);
        try (ZipFile served = new ZipFile(SERVED_ZIP)) {
            for (ZipEntry entry : Collections.list(served.entries())) {
                assertArrayEquals(entry.getName(), IOUtils.toByteArray(served.getInputStream(entry)), Files.readAllBytes(new File(folder, entry.getName()).toPath()));
            }
        }
        // Named separately so that a served zip lacking these entries fails here, even though the
        // loop above passes for any zip.
        assertTrue(new File(folder, "pag/003_2.jpg").exists());
        assertTrue(new File(folder, "tmb/003.jpg").exists());
    }
}
