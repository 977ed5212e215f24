package com.galsanex.dailyweightlosstips.best;

import android.view.View;

import com.galsanex.dailyweightlosstips.best.model.Publication;
import com.galsanex.dailyweightlosstips.best.model.PublicationRealm;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import standin.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class GalleryTest extends AppRun {

    @Test
    public void start_listsThePublishedPublicationsAndStoresThemInRealm() throws Exception {
        launch();

        assertEquals(2, list.getChildCount());
        assertEquals("Morning Habits", row(0).tvName.getText().toString());
        assertEquals(App.getDateFormat().format(new Date(1451606400000L)), row(0).tvPublicationDate.getText().toString());
        assertEquals("Download", button(0));
        assertEquals(View.GONE, row(0).btnDelete.getVisibility());
        assertEquals("Healthy Snacks", row(1).tvName.getText().toString());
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
    public void offline_showsTheToastAndTheStoredList() throws Exception {
        launch();
        Host.server().stop();
        try {
            launch();

            assertEquals(activity.getString(R.string.no_network_connection), ShadowToast.getTextOfLatestToast());
            assertEquals(2, list.getChildCount());
            assertEquals("Healthy Snacks", row(1).tvName.getText().toString());
            assertNotNull(row(1).tvPublicationDate.getText());
        } finally {
            Host.server().start();
        }
    }
}
