/*
 * Base for the Robolectric tests that run the whole app. Before each test it makes sure Host's
 * server is up, launch starts MainActivity and waits until Host reports the list shown, and after
 * each test the broadcast manager singleton is cleared. Helpers read rows through their
 * PublicationAdapter.ViewHolder tags. Others click Download and then run the DownloadService the
 * click asked for, or save a published publication.
 */
package com.galsanex.dailyweightlosstips.best;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;

import com.galsanex.dailyweightlosstips.best.model.Publication;
import com.galsanex.dailyweightlosstips.best.model.Session;
import com.galsanex.dailyweightlosstips.best.service.DownloadService;
import com.galsanex.dailyweightlosstips.best.ui.activity.MainActivity;
import com.galsanex.dailyweightlosstips.best.ui.adapter.PublicationAdapter;
import com.galsanex.dailyweightlosstips.best.ui.fragment.GalleryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;

import standin.Host;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would, against the stand-in server, and drives its list screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    /**
     * Object id the tests expect on the first stored publication.
     */
    protected static final String FIRST_ID = "5F1C0A52-0001-4D1E-9C7A-000000000001";

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected ListView list;

    @Before
    public void startServer() throws Exception {
        Host.server();
    }

    /**
     * A screen left open keeps its receiver, and the broadcast manager outlives each test's
     * application: a new test starts with a new manager.
     */
    @After
    public void forgetReceivers() throws Exception {
        // Clearing the private static field makes the next getInstance build a new manager; the
        // lookup depends on the support library's field name.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected void launch() throws Exception {
        // setup drives the activity through create, start and resume, which adds GalleryFragment.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        list = (ListView) activity.findViewById(R.id.listView);
        // The list fills asynchronously, so launch returns only once it is shown.
        awaitList();
    }

    /**
     * What a swipe down calls.
     */
    protected void refresh() throws Exception {
        ((GalleryFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).onRefresh();
        awaitList();
    }

    private void awaitList() throws Exception {
        Host.waitUntil(() -> Host.listShown(activity));
    }

    protected PublicationAdapter.ViewHolder row(int position) {
        // getChildAt counts the views on screen, so a position matches the adapter's position only
        // while the list is scrolled to the top.
        return (PublicationAdapter.ViewHolder) list.getChildAt(position).getTag();
    }

    protected String button(int position) {
        return row(position).btnDownload.getText().toString();
    }

    /**
     * Starts the DownloadService the app asked for, as Android would (the SDK starts a service of
     * its own too).
     */
    protected void runStartedService() {
        Intent intent;
        // Started services come out in order, and those for other classes are skipped.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(DownloadService.class.getName()));
        // Robolectric doesn't run a started service by itself, so this builds one from the
        // captured intent, and startCommand calls onStartCommand at once.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 0);
    }

    protected void download(int position) throws Exception {
        row(position).btnDownload.performClick();
        runStartedService();
        Host.waitUntil(() -> button(position).equals("Open"));
    }

    /**
     * One page of one slice, no sessions, dated now; callers remove it afterwards so other tests
     * still see two rows.
     */
    protected static Publication savePublished(String name) {
        Publication publication = new Publication();
        publication.setName(name);
        publication.setPublished(true);
        publication.setPublicationDate(new Date());
        publication.setPagesCount(1);
        publication.setSlices(1);
        publication.setSessions(new ArrayList<Session>());
        return publication.save();
    }
}
