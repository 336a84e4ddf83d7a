/*
 * A transparent WebView that begins loading the fixed DEFAULT_URL during construction. A 10-pixel,
 * full-width horizontal progress bar added as a child follows WebChromeClient reports and hides
 * once loading reaches 100. The three constructors all route through one shared setup.
 */
package com.studio;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LogoWebView extends WebView {

    private static final String DEFAULT_URL = "https://content.example/v1/includes/logo/27/57";
    private ProgressBar progressBar;

    public LogoWebView(Context context) {
        super(context);
        initialize(context);
    }

    public LogoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public LogoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Called after super from every constructor, so each instance gets the bar, JavaScript enabled
     * and the initial load.
     */
    private void initialize(Context context) {
        setBackgroundColor(Color.TRANSPARENT);
        // Assigned before the chrome client is set, so the progress callback always has a bar to
        // update.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, 10));
        addView(progressBar);

        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Example: 75 shows the bar at 75. 100 hides it until a later load reports less
                // than 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });

        loadUrl(DEFAULT_URL);
    }
}
