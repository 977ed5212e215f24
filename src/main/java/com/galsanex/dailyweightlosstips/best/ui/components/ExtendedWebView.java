package com.galsanex.dailyweightlosstips.best.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of one page; WebViewPager asks it whether a zoomed page can still pan sideways.
 */
public class ExtendedWebView extends WebView {

    /**
     * All three constructors are kept so the view can be built in code or inflated from layout
     * XML.
     */
    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
