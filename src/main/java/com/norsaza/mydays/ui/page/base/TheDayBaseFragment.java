/*
 * Base fragment that gives subclasses dialogs and web helpers built on hostActivity. It offers a
 * VIP reminder that lists functions, a notification tip and a licence dialog that render HTML in a
 * WebView, an update dialog driven by AppConfig's update fields, and openWebPage, which launches
 * WebYinsiActivity. onAttach reads a single-activity flag from the arguments, and onCreate takes
 * the SharedViewModel from the host activity. Every dialog is shown through CustomDialog and
 * closed with doDismiss.
 */
package com.norsaza.mydays.ui.page.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.kunminx.common.ui.base.BaseFragment;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.main.SharedViewModel;
import com.norsaza.mydays.bridge.status.setting.VipViewModel;
import com.norsaza.mydays.databinding.DialogUpdateBinding;
import com.norsaza.mydays.databinding.DialogVipRemindBinding;
import com.norsaza.mydays.ui.page.WebYinsiActivity;
import com.norsaza.mydays.ui.page.setting.VipFragment;

import app.data.AppConfig;
import page.navigation.FragmentWebViewClient;
import page.navigation.SimpleWebViewClient;
import page.navigation.VipFunctionAdapter;
import page.navigation.FragmentNavigator;

import java.util.ArrayList;

public class TheDayBaseFragment extends BaseFragment {
    public boolean singleActivityMode;
    public SharedViewModel sharedViewModel;

    /**
     * Loads javascript:setAppName('Days') for an app name of Days, which calls that function in
     * the page the WebView currently shows. JavaScript must be enabled on the WebView.
     */
    public final void injectAppName(WebView view) {
        String appName = getString(R.string.app_name);
        String jsToCall = "javascript:setAppName('" + appName + "')";
        view.loadUrl(jsToCall);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The flag is false when there are no arguments, or when the key is absent, since
        // getBoolean defaults to false.
        singleActivityMode = null != getArguments() && getArguments().getBoolean("ONE_ACTIVITY_ARCHITECTUE_WHATEVER");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sharedViewModel stays null unless hostActivity is a TheDayBaseActivity.
        if(hostActivity instanceof TheDayBaseActivity) {
            // This copies whatever the host's field holds at this moment; it is not read again
            // later.
            sharedViewModel = ((TheDayBaseActivity)hostActivity).getSharedViewModel();
        }
    }

    public boolean getSingleActivityMode() {
        return singleActivityMode;
    }

    public void showVipRemindDialog(ArrayList<VipViewModel.VipFunction> functions) {
        // The binding is inflated without a parent. Its list and buttons are wired inside the
        // callback, once CustomDialog has built the dialog around the root view.
        DialogVipRemindBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity), R.layout.dialog_vip_remind, null, false);
        CustomDialog.show(hostActivity, dialogBinding.getRoot(), (dialog, contentView) -> {
            VipFunctionAdapter functionAdapter = new VipFunctionAdapter(TheDayBaseFragment.this, getContext(), R.layout.adapter_dialog_vip);
            dialogBinding.functionList.setAdapter(functionAdapter);
            // The items are set first, then notifyDataSetChanged redraws the list with them.
            functionAdapter.setItems(functions);
            functionAdapter.notifyDataSetChanged();

            dialogBinding.openVipButton.setOnClickListener(view -> {
                // The current page stays open underneath VipFragment, and the reminder is closed
                // after navigating.
                FragmentNavigator.getInstance().navigateWithoutFinish(this, VipFragment.class);
                dialog.doDismiss();
            });

            dialogBinding.closeButton.setOnClickListener(view -> {
                dialog.doDismiss();
            });
        });
    }

    public void showNotifyTipDialog() {
        // A true NOTIFIER_HOLDER suppresses this dialog (not the licence pages, opened whatever it is).
        if(AppConfig.getBoolean("NOTIFIER_HOLDER")) {
            return;
        }
        CustomDialog.show(hostActivity, R.layout.dialog_license, (dialog, contentView) -> {
            WebView webView = contentView.findViewById(R.id.wv);
            WebSettings webSettings = webView.getSettings();
            // A wait dialog appears before the page starts loading.
            WaitDialog.show(hostActivity, "");
            webView.setWebViewClient(new SimpleWebViewClient(TheDayBaseFragment.this, webView));
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            // Wide viewport plus overview mode fit the page to the dialog width. Pinch zoom works
            // without on-screen zoom buttons.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // The page comes from the app's assets folder.
            webView.loadUrl("file:///android_asset/notify_tip.html");
            contentView.<TextView>findViewById(R.id.btn_ok).setOnClickListener(view -> {
                dialog.doDismiss();
            });
        });
    }

    /**
     * Opens the page at url in WebYinsiActivity under the given title.
     */
    public void openWebPage(String url, String title) {
        Intent intent = new Intent(hostActivity, WebYinsiActivity.class);
        intent.putExtra("asset_html_name", url);
        intent.putExtra("title_name", title);
        startActivity(intent);
    }

    /**
     * Works like showNotifyTipDialog, but it also sets the dialog title, uses
     * FragmentWebViewClient, loads rawUrl as given, and is shown whatever NOTIFIER_HOLDER holds.
     */
    public void showLicenseDialog(String rawUrl, String title) {
        CustomDialog.show(hostActivity, R.layout.dialog_license, (dialog, contentView) -> {
            ((TextView)contentView.findViewById(R.id.tv_title)).setText(title);
            WebView webView = contentView.findViewById(R.id.wv);
            WebSettings webSettings = webView.getSettings();
            WaitDialog.show(hostActivity, "");
            webView.setWebViewClient(new FragmentWebViewClient(TheDayBaseFragment.this, webView));
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webView.loadUrl(rawUrl);
            contentView.<TextView>findViewById(R.id.btn_ok).setOnClickListener(view -> {
                dialog.doDismiss();
            });
        });
    }

    public void showUpdateDialog() {
        // The text comes from the static AppConfig fields updateVersion, updateContent, updateUrl
        // and forceUpdate, so they must be filled before this is called.
        DialogUpdateBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity), R.layout.dialog_update, null, false);
        CustomDialog.show(hostActivity, dialogBinding.getRoot(), (dialog, contentView) -> {
            // The version line is the version_code string followed directly by updateVersion.
            dialogBinding.versionText.setText(getString(R.string.version_code) + AppConfig.updateVersion);
            dialogBinding.contentText.setText(AppConfig.updateContent);

            // With forceUpdate, there is no close button and the dialog is not cancelable, so
            // the update button is the only way out.
            if(AppConfig.forceUpdate){
                dialogBinding.closeButton.setVisibility(View.GONE);
            } else {
                dialogBinding.closeButton.setVisibility(View.VISIBLE);
            }

            dialogBinding.updateButton.setOnClickListener(view -> {
                // An empty updateUrl shows a toast and closes the dialog. Otherwise the link opens
                // through ACTION_VIEW and the dialog stays open.
                if(TextUtils.isEmpty(AppConfig.updateUrl)) {
                    Toast.makeText(hostActivity, "下载链接为空", Toast.LENGTH_SHORT).show();
                    dialog.doDismiss();
                } else {
                    // The link goes to whatever app handles ACTION_VIEW, usually a browser.
                    Uri uri = Uri.parse(AppConfig.updateUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    hostActivity.startActivity(intent);
                }
            });

            // The listener is attached even when forceUpdate hides the button, so it only matters
            // when the button is visible.
            dialogBinding.closeButton.setOnClickListener(view -> {
                dialog.doDismiss();
            });
        }).setCancelable(!AppConfig.forceUpdate);
    }
}
