/*
 * WebViewClient for a WebView inside a TheDayBaseFragment. When a page finishes, it dismisses the
 * TipDialog, resizes the view and calls the fragment's injectAppName. Each URL request that
 * reaches shouldOverrideUrlLoading is sent to an external app instead of being loaded in place.
 */
package page.navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.kongzue.dialog.v3.TipDialog;
import com.kunminx.common.utils.Utils;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import lib.app.core.util.ScreenUtil;

public class FragmentWebViewClient extends WebViewClient {

    public final TheDayBaseFragment fragment;
    public final WebView webView;

    public FragmentWebViewClient(TheDayBaseFragment fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        webView.requestLayout();

        TipDialog.dismiss();

        // The cast requires the WebView's parent to be a LinearLayout. The view then gets 12dp
        // side margins and a fixed 400dp height, converted to pixels by ScreenUtil.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) webView.getLayoutParams();
        lp.leftMargin = ScreenUtil.dpToPx(Utils.getApp(), 12);
        lp.rightMargin = ScreenUtil.dpToPx(Utils.getApp(), 12);
        lp.height = ScreenUtil.dpToPx(Utils.getApp(), 400);
        webView.setLayoutParams(lp);

        fragment.injectAppName(webView);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        // The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
        // needed; returning true keeps the WebView from loading the URL itself.
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
        return true;
    }
}
