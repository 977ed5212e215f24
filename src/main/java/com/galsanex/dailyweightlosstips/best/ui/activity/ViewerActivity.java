/*
 * Shows one publication as swipeable pages. The publication arrives as a serializable intent
 * extra, feeds a ViewerAdapter on a WebViewPager and sets the action bar title. String resources
 * switch a banner ad and an interstitial ad on or off. When interstitials are on, a page-change
 * listener counts page selections and shows the ad once the count reaches a threshold read from
 * resources and an ad is loaded. The menu opens a thumbnail grid whose result jumps to a 1-based
 * page, a dialog of sessions that jumps to a session's first page, and an about screen.
 */
package com.galsanex.dailyweightlosstips.best.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.galsanex.dailyweightlosstips.best.R;
import com.galsanex.dailyweightlosstips.best.model.PublicationInfo;
import com.galsanex.dailyweightlosstips.best.model.SessionInfo;
import com.galsanex.dailyweightlosstips.best.ui.adapter.ViewerAdapter;
import com.galsanex.dailyweightlosstips.best.ui.components.WebViewPager;

public class ViewerActivity extends AppCompatActivity {
    private WebViewPager mViewPager;
    private PublicationInfo mPublicationInfo;
    private Boolean mUseAdmobBanner = false;
    private Boolean mUseAdmobInterstitial = false;
    /**
     * Counts page selections since the last interstitial was shown. It resets to 0 only when an ad
     * is actually shown, so it keeps climbing past the threshold while no ad is loaded.
     */
    private Integer mCountPagesViewed = 0;
    /**
     * Static, so the value read from resources in onCreate is shared by every instance. It stays
     * 10 when interstitials are off, and then the listener that reads it is never added.
     */
    private static Integer sPagesBeforeInterstitial = 10;
    /**
     * Created only when interstitials are enabled; every use of it sits behind that flag.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be read before the adapter and title below, which both use it; a missing extra
        // leaves it null and the getPublicationName call then throws.
        mPublicationInfo =(PublicationInfo) getIntent().getSerializableExtra("extra_publication_info");

        setContentView(R.layout.activity_viewer);

        mViewPager = (WebViewPager) findViewById(R.id.viewpager);
        ViewerAdapter viewerAdapter = new ViewerAdapter(this, mPublicationInfo);
        mViewPager.setAdapter(viewerAdapter);

        getSupportActionBar().setTitle(mPublicationInfo.getPublicationName());

        // Each flag compares the lowercased resource text to "yes", so "Yes" or "YES" also enable
        // ads and any other text disables them.
        mUseAdmobBanner = getString(R.string.use_admob_banner).toLowerCase().equals("yes");
        mUseAdmobInterstitial = getString(R.string.use_admob_interstitial).toLowerCase().equals("yes");

        AdView adView = (AdView) findViewById(R.id.adView);
        if (mUseAdmobBanner) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            // GONE also frees the space the banner would take in the layout.
            adView.setVisibility(View.GONE);
        }

        if (mUseAdmobInterstitial) {
            // Replaces the default of 10 only on this path.
            sPagesBeforeInterstitial = getResources().getInteger(R.integer.pages_before_interstitial_ad);

            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            // After each shown ad is closed, a new one is requested so one can be ready for the
            // next threshold crossing.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                }
            });
            // The first load starts here so an ad can be ready by the time the count reaches the
            // threshold.
            requestNewInterstitial();

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mCountPagesViewed++;
                    // Example: with a threshold of 10, the tenth selection shows a loaded ad and
                    // resets the count; if no ad is loaded yet, the count keeps growing and the
                    // first selection after loading shows it.
                    if (mCountPagesViewed >= sPagesBeforeInterstitial && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        mCountPagesViewed = 0;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected, which
        // finishes the activity.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Opens the thumbnail grid for the same publication; its chosen page comes back through
     * onActivityResult, which does not check the request code.
     */
    private void pickPage(){
        System.gc();

        Intent gridIntent = new Intent(this, ThumbsActivity.class);
        gridIntent.putExtra("extra_publication_info", mPublicationInfo);
        startActivityForResult(gridIntent, 0);
    }

    private void navigateToPage(int page){
        // Callers pass 1-based pages while the pager index is 0-based, so page 1 selects item 0.
        mViewPager.setCurrentItem(page - 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.viewer_menu, menu);

        // The sessions item is added only for a non-null, non-empty list, so the sessions branch
        // below can read the list without checks.
        if (mPublicationInfo.getSessionInfos() != null && mPublicationInfo.getSessionInfos().size() > 0) {
            MenuItem item = menu.add(0, R.id.sessions, 0, getResources().getString(R.string.sessions));

            // setShowAsAction exists only from API 11, so older devices keep the default
            // placement.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }

            item.setIcon(R.drawable.ic_class_white_24dp);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override												
    public boolean onOptionsItemSelected(MenuItem menu_item) {
        // Stays true for each handled item and becomes false otherwise, so unknown items are left
        // for other handlers.
        boolean ret_val = true;

        if (menu_item.getItemId() == android.R.id.home) {
            finish();
            System.gc();
        }
        else if (menu_item.getItemId() == R.id.sessions) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.sessions));
            // Dialog labels follow the session list order, so the clicked index maps straight back
            // to the same SessionInfo in navigateToSession.
            final CharSequence[] items = new CharSequence[mPublicationInfo.getSessionInfos().size()];
            for (int i = 0; i < mPublicationInfo.getSessionInfos().size(); i++) {
                SessionInfo sessionInfo = mPublicationInfo.getSessionInfos().get(i);
                items[i] = sessionInfo.getName();
            }
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    navigateToSession(item);
                }
            });

            AlertDialog alertSessions = builder.create();
            alertSessions.show();

        }
        else if (menu_item.getItemId() == R.id.page_grid) {
            pickPage();
        }
        else if (menu_item.getItemId() == R.id.about) {
            final Intent aboutIntent = new Intent(this, AboutActivity.class);
            startActivity(aboutIntent);
        }
        else {
            ret_val = false;
        }

        return ret_val;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with a page above 0 navigates; a missing "page" key reads as 0 from
        // the Bundle and leaves the current page.
        if (resultCode == Activity.RESULT_OK) {
            if (data.getExtras() != null) {
                int page = data.getExtras().getInt("page");
                if (page > 0) {
                    navigateToPage(page);
                }
            }
        }
    }

    /**
     * Returns whether it moved; a null session or one with no initial page leaves the pager where
     * it is.
     */
    private boolean navigateToSession(int index){
        boolean navigated = false;
        SessionInfo sessionInfo = mPublicationInfo.getSessionInfos().get(index);
        if (sessionInfo != null && sessionInfo.getInitialPage() != null) {
            navigateToPage(sessionInfo.getInitialPage());
            navigated = true;
        }

        return navigated;
    }

    private void requestNewInterstitial() {
        // Each request registers the device id from resources as a test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.admob_test_device))
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
