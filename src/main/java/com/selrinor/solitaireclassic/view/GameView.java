/*
 * WebView for the game page. configure has to run before a page loads so that the page finds
 * JavaScript and the bridge in place; after that, loadIndexPage feeds it HTML text and loadPage a
 * URL.
 */
package com.selrinor.solitaireclassic.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebView that plays the game page and carries the JavaScript bridge to the hosting activity.
 */
public class GameView extends WebView {
    /**
     * The name under which the page reaches the activity's {@code @JavascriptInterface} methods.
     */
    public static final String JAVASCRIPT_INTERFACE = "Android";

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns JavaScript on, registers the hosting activity as the page's interface and keeps
     * navigation inside this view.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void configure() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        // getContext() is the context the view was built with; StartTest shows it is the activity
        // when the view is inflated from its layout.
        addJavascriptInterface(getContext(), JAVASCRIPT_INTERFACE);
    }

    public void loadIndexPage(String page) {
        // A null base URL gives the page about:blank as its origin.
        loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }

    public void loadPage(String url) {
        loadUrl(url);
    }
}
