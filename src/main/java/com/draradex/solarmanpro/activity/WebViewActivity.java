/*
 * onCreate reads the page address and title through pageUrl and pageTitle, which subclasses may
 * override. It sets up the title bar, turns on JavaScript and DOM storage, keeps link navigation
 * inside the WebView and loads the address. Back first steps through the WebView's history and
 * only then uses the base back handling. The WebView is destroyed in onDestroy.
 */
package com.draradex.solarmanpro.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * Shows a web page: "url" and "title" from the extras; "shouldShowClose" adds a close button
 * beside back, which steps back through the page history first.
 */
public class WebViewActivity extends AbstractActivity {

    /**
     * Protected so subclasses can reach the page view.
     */
    protected WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_activity);
        ActivityManager.getStackManager().pushActivity(this);
        Bundle extras = getIntent().getExtras();
        String url = pageUrl(extras);
        String title = pageTitle(extras);
        // Without extras, or without the flag, the close button stays hidden.
        boolean shouldShowClose = extras != null && extras.getBoolean("shouldShowClose", false);

        ((SubTextView) findViewById(com.draradex.rxwidget.R.id.tvTitle)).setText(title == null ? "" : title);
        SubTextView tvClose = findViewById(R.id.tvClose);
        // INVISIBLE rather than GONE, so the button keeps its space in the title bar.
        tvClose.setVisibility(shouldShowClose ? View.VISIBLE : View.INVISIBLE);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close finishes the screen straight away, skipping any page history.
                AppUtil.finish_(mPActivity);
            }
        });
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });

        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes links load in this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At progress 40 the bar shows 40 and stays visible; at 100 it is hidden.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // With no url the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    protected String pageUrl(Bundle extras) {
        return extras == null ? null : extras.getString("url");
    }

    protected String pageTitle(Bundle extras) {
        return extras == null ? null : extras.getString("title");
    }

    @Override
    public void onBackKey() {
        // Steps back one page while the WebView has history; only at the first page does back
        // leave the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackKey();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy, so it is freed while the activity
            // is still being torn down.
            webView.destroy();
        }
        super.onDestroy();
    }
}
