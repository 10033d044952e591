/*
 * Shows one web page in a WebView under a title bar, taking the address and the title from the
 * launching intent's "asset_html_name" and "title_name" extras. After each page finishes loading,
 * it passes the app name into the page by calling the page's setAppName script. Any link the user
 * follows opens in another app through ACTION_VIEW instead of inside this WebView.
 */
package com.norsaza.mydays.ui.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.norsaza.mydays.R;

public class WebYinsiActivity extends AppCompatActivity {

    public WebView webView;
    public ImageView leftButton;
    public TextView titleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.web_view);
        leftButton = findViewById(R.id.btn_left);
        titleView = findViewById(R.id.tv_title);
        Intent intent = getIntent();
        WebSettings settings = webView.getSettings();
        // JavaScript must be on, or the javascript: URL built in injectAppName would not run
        // setAppName.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs after every finished load, including each page reached later in this
                // WebView.
                injectAppName(webView);
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                Intent actIntent = new Intent(Intent.ACTION_VIEW, url);
                actIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(actIntent);
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);

        String titleName = intent.getStringExtra("title_name");
        titleView.setText(titleName);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The URL is loaded only after the client is attached, so onPageFinished also fires for
        // this first page.
        webView.loadUrl(intent.getStringExtra("asset_html_name"));
    }

    public final void injectAppName(WebView view) {
        String appName = getString(R.string.app_name);
        // For an app name of Days, this yields javascript:setAppName('Days'), which runs in the
        // page that is currently loaded.
        String jsToCall = "javascript:setAppName('" + appName + "')";
        view.loadUrl(jsToCall);
    }
}
