/*
 * Shows a web page inside the app. It either loads the URL passed in the intent or, when LOAD_TYPE
 * is 1, fetches that URL through the request presenter and renders the returned HTML.
 * initViewsAndEvents configures the WebView and installs a chrome client that drives the progress
 * bar. It also installs a view client that keeps every navigation inside the view and records it
 * in lastUrl. The back key, isSameHostPage and the JavaScript bridge all compare lastUrl with the
 * starting url, so lastUrl has to follow the latest navigation. Page scripts reach the activity
 * through the object named client, which can close the screen, announce payment completion and
 * read the stored login data.
 */
package com.jalvonia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.StringHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity implements ICommonViewUi {
    public static final String TITLE_INTENT_KEY = "title_intent_key";
    public static final String URL_INTENT_KEY = "url_intent_key";
    /**
     * Int extra: a value of 1 makes the screen fetch HTML through toRequest. Any other value, or
     * no extra at all (read as 0), loads the URL directly.
     */
    public static final String LOAD_TYPE = "load_type";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.browser_progress_bar)
    ProgressBar progressBar;
    ICommonRequestPresenter iCommonRequestPresenter;
    private String title = "";
    private String url = "";
    /**
     * Most recent URL navigated to. It starts equal to url and stays null only when the intent
     * carried no URL.
     */
    private String lastUrl = null;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        Intent intent = getIntent();
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // The title is optional. Without it, onPageFinished takes the title from the loaded page
        // instead.
        if (intent.hasExtra(TITLE_INTENT_KEY)) {
            title = intent.getStringExtra(TITLE_INTENT_KEY);
        }
        setToolbarTitle(title);
        // With no URL a toast is shown and back is requested, but the setup below still runs with
        // url left empty.
        if (intent.hasExtra(URL_INTENT_KEY)) {
            url = intent.getStringExtra(URL_INTENT_KEY);
            lastUrl = url;
        } else {
            showToast("网址为空！");
            onBackPressed();
        }
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setPluginState(WebSettings.PluginState.OFF);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // Cached content is used whenever it exists, even if stale; the network is used only on a
        // cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(false);
        webView.setWebChromeClient(new CustomWebViewClient());
        webView.setWebViewClient(new MyWebViewClient());
        String ua = webView.getSettings().getUserAgentString();
        // The suffix on the default user agent lets server pages tell that they run inside this
        // app.
        webView.getSettings().setUserAgentString(ua + ";jalvonia_android_app");
        // Exposes JSInterface to page scripts as the global object client.
        webView.addJavascriptInterface(new JSInterface(this), "client");
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content handling exists only from API 21. Compatibility mode lets secure pages
            // load some insecure subresources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Type 1 treats url as an API path whose JSON reply carries the HTML. Any other type loads
        // url as a page.
        if (getIntent().getIntExtra(LOAD_TYPE, 0) == 1) {
            toRequest(-1);
        } else {
            webView.loadUrl(url);
        }
    }


    @OnClick(R.id.back_btn)
    public void onclcikBack() {
        onBackPressed();
    }

    /**
     * 监听webview变化，设置进头部属性
     */
    private class CustomWebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                // At 100 the bar hides. Any lower value re-shows it if hidden, so a new navigation
                // after a finished one displays progress again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        }
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            lastUrl = url;
            view.loadUrl(lastUrl);
            System.out.println(url);
            return true;
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            lastUrl = request.getUrl().toString();
            view.loadUrl(request.getUrl().toString());
            System.out.println(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();// 针对图片太大的特殊处理，防止内容太镇闭，图片显示过大
            view.getSettings().setLoadsImagesAutomatically(true);// 最后将图片显示出来
            // The page title replaces the toolbar title only when the caller supplied none.
            if (!getIntent().hasExtra(TITLE_INTENT_KEY)) {
                setToolbarTitle(view.getTitle());
            }

            System.out.println(url);
        }
    }

    @Override
    public void toRequest(int eventTag) {
        showProgress();
        HashMap<String, String> params = new HashMap<String, String>();
        iCommonRequestPresenter.requestGet(eventTag, mContext, url, params);
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        dimissProgressSuccess();
        try {
            JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
            if (jsonObject.has("title")) {
                setToolbarTitle(jsonObject.getString("title"));
            }
            if (jsonObject.has("content")) {
                webView.loadData(jsonObject.getString("content"), "text/html; charset=UTF-8", null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {

    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {

    }

    @Override
    public void isRequesting(int eventTag, boolean requsetFlag) {

    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
            // The WebView is destroyed before super.onDestroy while the activity still holds it;
            // it is hidden first.
            webView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies only while the WebView has history. Example: start at page A and follow a link
        // to B, so lastUrl is B, which differs from url, and the key goes back. If lastUrl is
        // empty or equals url, the screen closes instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (!StringHelper.isEmpty(lastUrl) && !url.equals(lastUrl)) {
                webView.goBack();
                return true;
            } else {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * True only when both URLs parse to the same non-null host. Example: url and lastUrl on the
     * same host give true; after following a link to another host it gives false, and the bridge
     * withholds login data.
     */
    private boolean isSameHostPage() {
        String host = Uri.parse(url).getHost();
        return host != null && lastUrl != null && host.equals(Uri.parse(lastUrl).getHost());
    }

    /**
     * Injects a script that caps every img at the page width with proportional height, so large
     * images do not overflow narrow screens.
     */
    private void imgReset() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    /**
     * Its methods are called from page scripts on a thread other than the UI thread. Only methods
     * marked JavascriptInterface are visible to the page.
     */
    class JSInterface {
        Activity mActivity;

        public JSInterface(Activity activity) {
            mActivity = activity;
        }

        @JavascriptInterface
        public void finishActivity() {
            if (mActivity != null) {
                mActivity.finish();
            }
        }

        @JavascriptInterface
        public void payFinishActivity() {
            // Posts a PostResult tagged "info" on the default EventBus before closing, so
            // subscribers learn the page flow has ended.
            if (mActivity != null) {
                EventBus.getDefault().post(new PostResult("info"));
                mActivity.finish();
            }
        }

        /**
         * Only acts for pages on the starting host. When logged in, it pushes the stored login
         * message into the page. Otherwise it opens LoginActivity.
         */
        @JavascriptInterface
        public void getLoginSuccessInfo() {
            if (!isSameHostPage()) {
                return;
            }
            if (LoginMsgHelper.isLogin(mContext)) {
                // WebView calls must run on the UI thread, so the injected script is posted there.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The stored string is inserted verbatim as the argument of the page
                        // function setJsCookies, so it must form a valid JavaScript expression
                        // such as a JSON object.
                        webView.loadUrl("javascript:setJsCookies(" + PreferenceHelper.getPrefString(mActivity, "login_message", "") + ")");
                    }
                });
            } else {
                CommonHelper.goActivity(mActivity, LoginActivity.class);
            }
        }

        @JavascriptInterface
        public String getUserInfo() {
            if (!isSameHostPage()) {
                return "";
            }
            return PreferenceHelper.getPrefString(mActivity, "login_message", "");
        }
    }


}
