/*
 * Shows a web page whose address comes from the presenter, with the intent extra deciding which
 * request is made. init reads the extra, sets up the WebView and its client, then asks the
 * presenter for either the guide or the study report. The presenter answers through showGuide or
 * showStudyReport, which load the returned URL or show a toast if it is missing. Links tapped in
 * the page load in the same WebView, except tel: links, which go out as an intent. The back button
 * steps back through the WebView history before it closes the screen.
 */
package com.brilafen.adult.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.R;
import com.brilafen.adult.profile.entity.GuideEntity;
import com.brilafen.adult.profile.presenter.GuidePresenter;
import com.brilafen.adult.profile.presenter.contact.GuideContact;
import com.brilafen.mvp.LogConfig;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;

public class ScreenGuideActivity extends RxBaseActivity<GuidePresenter> implements GuideContact.IView {


    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_guide)
    WebView wvGuide;
    /**
     * Intent extra that picks the request; a missing or unknown value is handled like the guide.
     */
    private String mType;
    /**
     * Last URL given to the WebView, from either a presenter result or in-page navigation; it is
     * only ever written.
     */
    private String mLoadURL;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_screen_guide;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }


    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        // 网页能后退则后退，否则关闭页面
        if (wvGuide != null) {
            if (wvGuide.canGoBack()) {
                wvGuide.goBack();
            } else {
                finish();
            }
        } else {
            // If the WebView field is not bound, the screen still closes.
            finish();
        }
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void init() {
        mType = getIntent().getStringExtra("fd_main_to_guide_type");
        // Settings and the client are installed before any presenter result can load a URL into
        // the view.
        initWebView();
        if ("fd_guide".equals(mType)) {
            tvTitle.setText(R.string.screen_guide);
            mPresenter.getGuidList();
        } else if ("fd_study_report".equals(mType)) {
            tvTitle.setText("");
            mPresenter.getStudyReport();
        } else {
            tvTitle.setText(R.string.screen_guide);
            mPresenter.getGuidList();
        }
    }

    private void initWebView() {
        wvGuide.getSettings().setDomStorageEnabled(true);
        // Setup failures are only logged, so the WebViewClient below is still installed.
        try {
            wvGuide.getSettings().setJavaScriptEnabled(true);
            // 允许加载网络图片
            wvGuide.getSettings().setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed-content mode exists only from API 21, hence the version check; HTTP
                // resources on HTTPS pages stay blocked.
                wvGuide.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        } catch (Exception e) {
            LogConfig.d("", "VehicleDetailActivity setJavaScriptEnabled is crash");
        }


        wvGuide.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                // tel: URIs are handed to ACTION_VIEW for another app to handle, because the
                // WebView cannot load them.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    mLoadURL = url;
                    webView.loadUrl(url);
                }

                // Returning true means the app handled the URL itself; other URLs are loaded by
                // hand so that mLoadURL is updated.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });

    }

    @Override
    public void showGuide(GuideEntity data) {
        // A null entity or an empty url shows the error toast and leaves the current page in
        // place.
        if (data != null && !TextUtils.isEmpty(data.getUrl())) {
            mLoadURL = data.getUrl();
            wvGuide.loadUrl(mLoadURL);
        } else {
            ToastUtil.showToast("投屏引导链接出错!");
        }
    }

    @Override
    public void showStudyReport(GuideEntity data) {
        // Same check as showGuide, but it reads learn_url.
        if (data != null && !TextUtils.isEmpty(data.getLearn_url())) {
            mLoadURL = data.getLearn_url();
            wvGuide.loadUrl(mLoadURL);
        } else {
            ToastUtil.showToast("投屏引导链接出错!");
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }
}
