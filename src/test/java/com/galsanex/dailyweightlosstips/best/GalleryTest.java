/*
 * Checks the publication list end to end through AppRun. A first launch shows and stores the
 * published publications, and a refresh shows a row added on the server. A destroyed screen
 * unregisters its receiver and takes a late fault without a toast. An offline launch falls back to
 * the stored list with a toast.
 */
package com.galsanex.dailyweightlosstips.best;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;

import com.galsanex.dailyweightlosstips.best.model.Publication;
import com.galsanex.dailyweightlosstips.best.model.PublicationRealm;
import com.galsanex.dailyweightlosstips.best.ui.activity.MainActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.concurrent.CountDownLatch;

import standin.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class GalleryTest extends AppRun {

    @Test
    public void start_listsThePublishedPublicationsAndStoresThemInRealm() throws Exception {
        launch();

        assertEquals(2, list.getChildCount());
        assertEquals("Morning Habits", row(0).tvName.getText().toString());
        // The expected text goes through App.getDateFormat, so the check holds in any locale or
        // time zone.
        assertEquals(App.getDateFormat().format(new Date(1451606400000L)), row(0).tvPublicationDate.getText().toString());
        assertEquals("Download", button(0));
        assertEquals(View.GONE, row(0).btnDelete.getVisibility());
        assertEquals("Healthy Snacks", row(1).tvName.getText().toString());
        // The icon loads after the list is shown, so it is awaited on its own.
        Host.waitUntil(() -> row(0).ivIcon.getDrawable() != null);

        refresh();
        RealmResults<PublicationRealm> stored = Realm.getDefaultInstance().where(PublicationRealm.class).findAll();
        assertEquals(2, stored.size());
        assertEquals(FIRST_ID, stored.get(0).getPublicationObjectId());
        assertEquals("Breakfast", stored.get(0).getSessionsRealm().get(1).getName());
    }

    @Test
    public void refresh_fetchesAgainAndShowsARowAddedOnTheServer() throws Exception {
        launch();
        // Saved after the first fetch, so only the refresh can show it; removed in finally so
        // later tests still find two rows.
        Publication added = savePublished("Late Issue");
        try {
            refresh();

            assertEquals(3, list.getChildCount());
            assertEquals("Late Issue", row(2).tvName.getText().toString());
        } finally {
            added.remove();
        }
    }

    @Test
    public void leavingTheScreen_dropsItsReceiverAndTakesALateFaultQuietly() throws Exception {
        launch();
        final CountDownLatch left = new CountDownLatch(1);
        String path = "/" + activity.getString(R.string.backendless_version) + "/binary";
        // The next fetch is answered with a fault only once its screen is gone.
        Host.server().createContext(path, exchange -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        try {
            // This screen's fetch is the one that blocks, and its list is kept to be checked after
            // the screen is destroyed.
            ActivityController<MainActivity> late = Robolectric.buildActivity(MainActivity.class).setup();
            final ListView leftList = (ListView) late.get().findViewById(R.id.listView);
            late.pause().stop().destroy();
            controller.pause().stop().destroy();

            // sendBroadcast returns false when no receiver matched, which shows that both
            // destroyed screens have unregistered.
            assertFalse(LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.galsanex.dailyweightlosstips.best.:action_download_broad_cast")));
            left.countDown();
            // The fault still falls back to the stored copy, with no toast over whatever shows now.
            Host.waitUntil(() -> leftList.getAdapter().getCount() == 2);
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // Counting down again is harmless once the latch is at zero, and it keeps the handler
            // from blocking forever when a check fails.
            left.countDown();
            // Dropping the context keeps later tests from getting the 500 handler for this path.
            Host.server().removeContext(path);
        }
    }

    @Test
    public void offline_showsTheToastAndTheStoredList() throws Exception {
        // The first launch stores the list, which the offline launch needs.
        launch();
        // With the server stopped, the next fetch fails to connect.
        Host.server().stop();
        try {
            launch();

            assertEquals(activity.getString(R.string.no_network_connection), ShadowToast.getTextOfLatestToast());
            assertEquals(2, list.getChildCount());
            assertEquals("Healthy Snacks", row(1).tvName.getText().toString());
            assertNotNull(row(1).tvPublicationDate.getText());
        } finally {
            // Restarted even when a check fails, so later tests have a server.
            Host.server().start();
        }
    }
}
