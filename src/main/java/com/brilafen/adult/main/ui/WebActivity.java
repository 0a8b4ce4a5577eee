/*
 * Shows a page in a WebView, with JavaScript and DOM storage enabled, loading the URL passed in
 * the URL_PARAMS extra. Tel links are handed to the system with ACTION_VIEW, other links load in
 * the same view, and pages with SSL errors are cancelled. The back button steps back through the
 * WebView history before closing the screen.
 */
package com.brilafen.adult.main.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.R;
import com.brilafen.mvp.LogConfig;
import com.brilafen.mvp.base.BaseActivity;

public class WebActivity extends BaseActivity {

    private String mLoadURL;

    public static final String URL_PARAMS = "web_url_params";
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_guide)
    WebView wvGuide;

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_screen_guide;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        // Whoever starts this activity must put the page address in the URL_PARAMS extra.
        mLoadURL = getIntent().getStringExtra(URL_PARAMS);
        // Settings and the client are set up before the first load, so they apply to it.
        initWebView();
        wvGuide.loadUrl(mLoadURL);
    }

    private void initWebView() {
        WebSettings webSettings = wvGuide.getSettings();
        webSettings.setDomStorageEnabled(true);
        // If enabling these settings fails, the failure is only logged, and the WebViewClient
        // below is still installed.
        try {
            wvGuide.getSettings().setJavaScriptEnabled(true);
            wvGuide.getSettings().setBlockNetworkImage(false);
            //https页面不加载http的资源
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed content is only configurable from Lollipop on, so older versions keep
                // their default.
                wvGuide.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        } catch (Exception e) {
            LogConfig.d("", "VehicleDetailActivity setJavaScriptEnabled is crash");
        }
        wvGuide.setWebViewClient(new WebViewClient() {

            // Returns true in both branches because the navigation is handled here; mLoadURL
            // tracks the last URL followed inside the view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    mLoadURL = url;
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load, so a page with any certificate error is not shown.
                handler.cancel();
            }
        });
    }

    /**
     * Goes back one page while the WebView has history, otherwise finishes the activity; a null
     * WebView also finishes it.
     */
    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        if (wvGuide != null) {
            if (wvGuide.canGoBack()) {
                wvGuide.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }
}
