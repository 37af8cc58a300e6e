package com.draradex.solarmanpro.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * Shows a web page: "url", with "title" in the title bar; "shouldShowClose" adds a close button
 * beside back, which leaves the page even after links were followed.
 */
public class WebViewActivity extends AbstractActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getStackManager().pushActivity(this);
        setContentView(R.layout.web_view_activity);
        Bundle bundle = getIntent().getExtras();
        String url = "";
        String title = "";
        boolean shouldShowClose = false;
        if (bundle != null) {
            url = bundle.getString("url", "");
            title = bundle.getString("title", "");
            shouldShowClose = bundle.getBoolean("shouldShowClose", false);
        }
        ((SubTextView) findViewById(R.id.tvTitle)).setText(title);
        View tvClose = findViewById(R.id.tvClose);
        tvClose.setVisibility(shouldShowClose ? View.VISIBLE : View.GONE);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.finish_(mPActivity);
            }
        });
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void onBackKey() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            AppUtil.finish_(mPActivity);
        }
    }
}
