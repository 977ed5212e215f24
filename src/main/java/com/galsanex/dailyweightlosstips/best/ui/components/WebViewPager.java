package com.galsanex.dailyweightlosstips.best.ui.components;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pager of web view pages that lets a zoomed page pan sideways before it turns the page.
 */
public class WebViewPager extends ViewPager {

    public WebViewPager(Context context) {
        super(context);
    }

    public WebViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ExtendedWebView) {
            // The web view scrolls opposite to the drag. A drag to the right (dx > 0) asks whether
            // it can still scroll left; only at the edge does the pager turn.
            return ViewCompat.canScrollHorizontally(v, -dx);
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
