/*
 * Builds one WebView page per publication page for a ViewPager. instantiateItem inflates a page
 * layout and gets HTML for the 1-based page from HTMLCreator. It rewrites the viewport and
 * placeholder tokens so a 1280 px wide layout is scaled to the screen width, then loads the HTML
 * from a string. The inflated view is the pager's key object. The WebView's initial scale and the
 * viewport scale both come from the screen width divided by 1280.
 */
package com.galsanex.dailyweightlosstips.best.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.galsanex.dailyweightlosstips.best.App;
import com.galsanex.dailyweightlosstips.best.R;
import com.galsanex.dailyweightlosstips.best.model.PublicationInfo;
import com.galsanex.dailyweightlosstips.best.ui.components.ExtendedWebView;
import com.galsanex.dailyweightlosstips.best.util.HTMLCreator;

import java.io.File;
import java.text.DecimalFormat;

public class ViewerAdapter extends PagerAdapter {

    private Context mContext;
    private PublicationInfo mPublicationInfo;
    private LayoutInflater mInflater;

    public ViewerAdapter(Context context, PublicationInfo publicationInfo) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mPublicationInfo = publicationInfo;
    }

    @Override
    public int getCount() {
        return mPublicationInfo.getPublicationPagesCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as the key, so a page matches only its own
        // view.
        return view.equals(object);
    }

    /**
     * Get screen width
     *
     *
     * @return int
     */
    public int getDeviceScreenWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * Get screen height
     *
     *
     * @return int
     */
    public int getDeviceScreenHeight() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent; addView below attaches it at index 0.
        View view = mInflater.inflate(R.layout.page, null);
        ExtendedWebView webView = (ExtendedWebView) view.findViewById(R.id.webview);

        float width = getDeviceScreenWidth();
        float height = getDeviceScreenHeight();
        // HTMLCreator takes 1-based pages, so pager position 0 asks for page 1.
        String data = HTMLCreator.createHTML(position + 1, mPublicationInfo.getPublicationSlices());

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        // A percent scale from getScale, for example 56 for a 720 px wide screen.
        webView.setInitialScale(getScale());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // If HTMLCreator returns null, the page view is still added to the pager but the WebView
        // is left blank.
        if (data != null) {
            // Example: a 720 px wide screen gives 0.5625, which the two-decimal format turns into
            // 0.56.
            float userScale = (width / 1280); // fits the 1280px wide page to the screen width

            DecimalFormat precision = new DecimalFormat("0.00");
            // Swapping commas for dots covers locales whose decimal separator is a comma, since
            // the viewport text needs a dot.
            String initialScale = "initial-scale=" + precision.format(userScale).replaceAll(",", ".");
            String minimalScale = "minimum-scale=" + precision.format(userScale).replaceAll(",", ".");

            // Each rewrite changes only text that appears in the generated HTML; a token that is
            // absent leaves the HTML unchanged.
            data = data.replaceAll("initial-scale=1", initialScale);
            data = data.replaceAll("minimum-scale=1", minimalScale);
            data = data.replaceAll("width=device-width", "width=" + 1280 + "px");
            // Width and height are floats, so the tokens become text such as 720.0.
            data = data.replaceAll("#width#", "" + width);
            data = data.replaceAll("#height#", "" + height);
            // The path ends with a separator, so page file names in the HTML can be appended
            // straight to it to reach the publication's pag folder.
            data = data.replaceAll("#path#", "file:///" + App.getPublicationsDir() + File.separator + mPublicationInfo.getPublicationObjectId() + File.separator + "pag" + File.separator);

            // With a null base URL, page resources are reached through the absolute file URLs
            // inserted above.
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
        container.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((View) view);
    }

    private int getScale() {
        int defaultWidth = 1280;
        int deviceWidth = getDeviceScreenWidth();
        // Dividing as doubles keeps the fraction before scaling to percent; intValue then
        // truncates, so 0.5625 becomes 56.
        Double val = new Double(deviceWidth) / new Double(defaultWidth);
        val = val * 100d;

        return val.intValue();
    }
}
