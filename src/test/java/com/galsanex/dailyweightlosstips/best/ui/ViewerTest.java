/*
 * Opens a downloaded publication in ViewerActivity and checks what the viewer shows and where its
 * menu items lead. Most tests start from open(), which goes through the list screen, and then act
 * on the viewer, menu and pager kept in fields by show(). Activities started from the viewer are
 * built by hand from the captured intents, and their results are fed back to the viewer the same
 * way. The last test checks HTMLCreator's page markup on its own.
 */
package com.galsanex.dailyweightlosstips.best.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.galsanex.dailyweightlosstips.best.App;
import com.galsanex.dailyweightlosstips.best.AppRun;
import com.galsanex.dailyweightlosstips.best.R;
import com.galsanex.dailyweightlosstips.best.model.PublicationInfo;
import com.galsanex.dailyweightlosstips.best.ui.activity.AboutActivity;
import com.galsanex.dailyweightlosstips.best.ui.activity.ThumbsActivity;
import com.galsanex.dailyweightlosstips.best.ui.activity.ViewerActivity;
import com.galsanex.dailyweightlosstips.best.ui.components.WebViewPager;
import com.galsanex.dailyweightlosstips.best.util.HTMLCreator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ViewerTest extends AppRun {

    /**
     * Set by show() and replaced when show() is called again, as the sessions test does with a
     * second intent.
     */
    private ViewerActivity viewer;
    private WebViewPager pager;
    private RoboMenu menu;

    /**
     * Downloads the first publication through the list and opens it with its Open button.
     */
    private void open() throws Exception {
        launch();
        download(0);
        // Once the download has finished, the same button opens the publication; its started
        // intent is what the viewer is built from.
        row(0).btnDownload.performClick();
        show(shadowOf(activity).getNextStartedActivity());
    }

    private void show(Intent intent) {
        viewer = Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
        pager = (WebViewPager) viewer.findViewById(R.id.viewpager);
        // A fresh menu for each viewer, filled by onCreateOptionsMenu, so that findItem reflects
        // the publication just shown.
        menu = new RoboMenu(viewer);
        viewer.onCreateOptionsMenu(menu);
    }

    @Test
    public void open_showsOnePagePerPublicationPageWithItsImages() throws Exception {
        open();

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Morning Habits", viewer.getSupportActionBar().getTitle());
        String pag = "file:///" + App.getPublicationsDir() + File.separator + FIRST_ID + File.separator + "pag" + File.separator;
        String html = null;
        // The pager holds WebViews only for some pages, so its children are searched for the one
        // whose loaded HTML holds page 1's first slice.
        for (int i = 0; i < pager.getChildCount(); i++) {
            String data = shadowOf((android.webkit.WebView) pager.getChildAt(i)).getLastLoadDataWithBaseURL().data;
            if (data.contains("001_1.jpg")) {
                html = data;
            }
        }
        // Both slices of page 1 appear, the first above the second.
        assertTrue(html, html.indexOf(pag + "001_1.jpg") < html.indexOf(pag + "001_2.jpg"));
        assertTrue(html.contains("width=1280px"));
        assertTrue(new File(App.getPublicationsDir(), FIRST_ID + "/pag/001_2.jpg").exists());
    }

    @Test
    public void sessions_listTheNamesAndTurnToTheInitialPage() throws Exception {
        open();
        viewer.onOptionsItemSelected(menu.findItem(R.id.sessions));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Wake up", dialog.getListView().getAdapter().getItem(0).toString());
        assertEquals("Breakfast", dialog.getListView().getAdapter().getItem(1).toString());

        shadowOf(dialog).clickOnItem(1);
        assertEquals(1, pager.getCurrentItem());

        // A publication built with no sessions must leave the Sessions item out of the new menu.
        show(new Intent(viewer, ViewerActivity.class).putExtra("extra_publication_info", new PublicationInfo(FIRST_ID, "", "No Sessions", 3, 2)));
        assertNull(menu.findItem(R.id.sessions));
    }

    @Test
    public void pageGrid_returnsThePickedPageAndTheViewerTurnsToIt() throws Exception {
        open();
        viewer.onOptionsItemSelected(menu.findItem(R.id.page_grid));
        Intent grid = shadowOf(viewer).getNextStartedActivityForResult().intent;
        ThumbsActivity thumbs = Robolectric.buildActivity(ThumbsActivity.class, grid).setup().get();
        GridView gridView = (GridView) ((ViewGroup) thumbs.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, gridView.getAdapter().getCount());

        // Picking grid position 2 gives page 3 in the result, since pages in the extra count from
        // 1, while the viewer turns to item 2, since pager items count from 0.
        gridView.performItemClick(null, 2, 0);
        ShadowActivity result = shadowOf(thumbs);
        assertTrue(thumbs.isFinishing());
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals(3, result.getResultIntent().getIntExtra("page", 0));

        // Delivers the grid's result to the viewer as if ThumbsActivity had returned it.
        shadowOf(viewer).receiveResult(grid, result.getResultCode(), result.getResultIntent());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void about_opensWithTheAppsNameAndVersion() throws Exception {
        open();
        viewer.onOptionsItemSelected(menu.findItem(R.id.about));
        Intent about = shadowOf(viewer).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The About text is the app name, a line break, then the version.
        assertEquals(screen.getString(R.string.app_name) + "\n1.0", text.getText().toString());
    }

    @Test
    public void up_closesTheViewer() throws Exception {
        open();
        viewer.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void banner_showsWhenTurnedOn() throws Exception {
        open();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void pageHtml_isNullWithoutAPageOrSlices() {
        // A page of 0 or missing slices gives null instead of markup.
        assertNull(HTMLCreator.createHTML(0, 2));
        assertNull(HTMLCreator.createHTML(1, null));
        // Page 2 with 3 slices lists 002_1 to 002_3 in order, with the page number padded to three
        // digits after a #path# prefix.
        String html = HTMLCreator.createHTML(2, 3);
        assertTrue(html.indexOf("#path#002_1.jpg") < html.indexOf("#path#002_2.jpg"));
        assertTrue(html.indexOf("#path#002_2.jpg") < html.indexOf("#path#002_3.jpg"));
    }
}
