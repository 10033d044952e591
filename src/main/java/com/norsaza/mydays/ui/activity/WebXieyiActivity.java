/*
 * Displays one of two bundled HTML agreement pages in a WebView, chosen by the "WEB_TYPE" extra
 * that start() puts into the intent. After each page finishes loading, the code gives the WebView
 * 12 dp side margins. It then calls the page's setAppName script function with the app's name.
 */
package com.norsaza.mydays.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsaza.mydays.R;
import com.norsaza.mydays.ui.page.base.BaseActivity;

import lib.app.core.util.ScreenUtil;

public class WebXieyiActivity extends BaseActivity {
    public TextView titleView;
    public WebView webView;
    public Context context;
    public String url;
    public String webType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_xieyi);

        webType = getIntent().getStringExtra("WEB_TYPE");

        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webview);

        context = this;

        // Only "1" selects network.html; any other value, including a missing extra (null), shows
        // privacy.html.
        if ("1".equals(webType)) {
            titleView.setText("用户协议");
            url = "file:///android_asset/network.html";
        } else {
            titleView.setText("隐私协议");
            url = "file:///android_asset/privacy.html";
        }

        findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        WebSettings webSettings = webView.getSettings();
        // Installed before loadUrl at 373, so the first page's finish callback already runs this
        // code.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.requestLayout();
                // The cast requires the WebView's parent to be a LinearLayout; any other parent
                // makes it throw a ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                layoutParams.leftMargin = ScreenUtil.dpToPx(view.getContext(), 12.0F);
                layoutParams.rightMargin = ScreenUtil.dpToPx(view.getContext(), 12.0F);
                webView.setLayoutParams(layoutParams);
                // Runs after the page finishes, so setAppName is called once the page's scripts
                // are loaded.
                injectAppName(webView);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this same WebView; returning true tells the WebView
                // the navigation was handled here.
                webView.loadUrl(url);
                return true;
            }
        });

        // Needed for the javascript: call made by injectAppName.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // A wide viewport with overview mode fits the page to the screen width, and pinch zoom
        // works with the on-screen buttons hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.loadUrl(url);
    }

    public final void injectAppName(WebView webView) {
        webView.loadUrl("javascript:setAppName('" + getString(R.string.app_name) + "')");
    }

    /**
     * 启动协议页面
     */
    public static void start(Context context, String webType) {
        Intent starter = new Intent(context, WebXieyiActivity.class);
        starter.putExtra("WEB_TYPE", webType);
        context.startActivity(starter);
    }
}
