/*
 * Builds the settings screen: a three-column grid of nine tiles, a title bar with a back button,
 * and a tappable contact line that copies an account name and opens a messaging app. The three
 * view models are created in onCreate. onCreateView binds the layout and creates the single
 * SettingActions instance, which onViewCreated then hands to every tile binding. A tap on a tile
 * switches on the tile's value: some values open a dialog or the store page, and any other value
 * is used as a navigation target. Logout finishes asynchronously, through an observer on the
 * account view model that clears stored credentials and opens the login page.
 */
package com.norsaza.mydays.ui.page.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v3.MessageDialog;
import com.kunminx.common.ui.list.space.GridSpacesItemDecoration;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.AccountRequestViewModel;
import com.norsaza.mydays.bridge.request.RemindRequestViewModel;
import com.norsaza.mydays.bridge.status.setting.SettingViewModel;
import com.norsaza.mydays.databinding.AdapterSettingBinding;
import com.norsaza.mydays.databinding.FragmentSettingBinding;
import com.norsaza.mydays.ui.adapter.SimpleBaseBindingAdapter;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;
import com.norsaza.mydays.ui.page.main.LoginFragment;
import com.norsaza.mydays.ui.view.NotifyPopup;

import app.data.AppConfig;
import com.app.common.ui.dialog.ContactDialog;
import page.registry.FragmentRegistry;
import page.navigation.FragmentNavigator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import lib.common.utils.helper.ViewReleaser;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends TheDayBaseFragment {

    public FragmentSettingBinding binding;
    public SettingViewModel settingViewModel;
    public AccountRequestViewModel accountViewModel;
    public SimpleBaseBindingAdapter<SettingViewModel.SettingItem, AdapterSettingBinding> settingAdapter;
    /**
     * Created in onCreateView and shared by the page binding and every tile binding, so all clicks
     * reach the same handler and can read this fragment's fields.
     */
    public SettingActions actions;
    public RemindRequestViewModel remindViewModel;

    public TimePickerView timePicker;
    /**
     * Holds the popup returned by show() in the notify branch; it is kept only as a reference
     * here.
     */
    public BasePopupView notifyDialog;
    /**
     * Carries the value picked in the contact dialog until qqRunnable runs one second later, so
     * the runnable reads whatever was stored last.
     */
    public String selectedValue = "";

    /**
     * @param text 需要复制的文本
     * @return 复制成功，复制失败
     */
    public final boolean copyToClipboard(String text) {
        // Every failure is caught and turned into a false return instead of reaching the caller,
        // including a null clipboard service, which shows up as a NullPointerException at
        // setPrimaryClip.
        try {
            //1.获得剪贴板管理器
            ClipboardManager clipboardManager = (ClipboardManager) hostActivity.
                    getSystemService(Context.CLIPBOARD_SERVICE);
            //2.创建一个剪贴数据集，包括一个普通文本数据条目（需要复制的数据）
            ClipData clipData = ClipData.newPlainText("Label", text);
            //3.把数据集设置（复制）到剪贴板
            clipboardManager.setPrimaryClip(clipData);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) scopes each view model to this fragment, so the same
        // instances survive a configuration change and are shared by the observers registered
        // later.
        settingViewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
        accountViewModel = ViewModelProviders.of(this).get(AccountRequestViewModel.class);
        remindViewModel = ViewModelProviders.of(this).get(RemindRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        binding = FragmentSettingBinding.bind(rootView);
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(settingViewModel);
        actions = new SettingActions();
        binding.setListener(actions);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleBar.tvTitle.setText(getString(R.string.shezhi));
        binding.titleBar.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.titleBar.ivBack.setOnClickListener(v -> {
            FragmentNavigator.getInstance().goBack(this);
        });

        // The cast works only because the layout already gives rvList a GridLayoutManager; with
        // three columns the nine tiles fill exactly three rows.
        GridLayoutManager layoutManager = (GridLayoutManager) binding.rvList.getLayoutManager();
        layoutManager.setSpanCount(3);
        binding.rvList.addItemDecoration(new GridSpacesItemDecoration(50, true));
        settingAdapter = new SimpleBaseBindingAdapter<SettingViewModel.SettingItem, AdapterSettingBinding>(
                getContext(), R.layout.adapter_setting) {
            @Override
            public void onBindItem(AdapterSettingBinding binding, SettingViewModel.SettingItem item, RecyclerView.ViewHolder holder) {
                binding.setItem(item);
                binding.setListener(actions);
                // getLevel carries a drawable resource id and getKey the display text, matching
                // the argument order in the list built further down.
                binding.ivIcon.setImageResource(item.getLevel());
                binding.tvName.setText(item.getKey());

                // The badge is chosen by comparing the displayed text with fixed literals, so it
                // appears only when the localized tile names equal these exact strings; under any
                // other language every tile falls through to GONE.
                if ("高级版".equals(item.getKey())) {
                    binding.ivBadge.setVisibility(View.VISIBLE);
                    binding.ivBadge.setImageResource(R.drawable.icon_tuijian);
                } else if ("壁纸".equals(item.getKey())) {
                    binding.ivBadge.setVisibility(View.VISIBLE);
                    binding.ivBadge.setImageResource(R.drawable.icon_hot);
                } else {
                    binding.ivBadge.setVisibility(View.GONE);
                }
            }
        };

        binding.rvList.setAdapter(settingAdapter);

        accountViewModel.getCancelResult().observe(this, isCancelled -> {
            // The null check is what stops a loop: the setValue(null) calls below notify this same
            // observer again, and the null value is ignored.
            if (isCancelled != null && isCancelled) {
                accountViewModel.getAccountInfo().setValue(null);
                accountViewModel.getCancelResult().setValue(null);

                // The stored account id, token, top-three reminders and VIP status are blanked
                // with empty strings rather than removed.
                AppConfig.putString("ACCOUNT_ID", "");
                AppConfig.putString("TOKEN", "");
                AppConfig.putString("TOP_3_REMIND", "");
                AppConfig.putString("VIP_STATUS", "");

                // Navigation happens only after the stored values are blanked, so the login page
                // sees an empty account state.
                FragmentNavigator.getInstance().navigateTo(this, LoginFragment.class);
            }
        });

        remindViewModel.getNotifyTimeState().observe(this, isUpdated -> {
            if (isUpdated) {
                showToast(getString(R.string.shezhichenggong));
                // The picker is dismissed only when it exists and is still on screen; the success
                // toast shows either way.
                if (timePicker != null && timePicker.isShowing()) {
                    timePicker.dismiss();
                }
            }
        });

        // The third argument of each item is the value that handleItemClick switches on. The last
        // three tiles use settingsKeys[9], [7] and [8], so array order and display order differ.
        List<SettingViewModel.SettingItem> list = new ArrayList<>();
        list.add(new SettingViewModel.SettingItem(getString(R.string.gaojiban), R.drawable.set_vip, FragmentRegistry.settingsKeys[0]));
        list.add(new SettingViewModel.SettingItem(getString(R.string.bizhi), R.drawable.set_bg, FragmentRegistry.settingsKeys[1]));
        list.add(new SettingViewModel.SettingItem(getString(R.string.gexinghua), R.drawable.set_font, FragmentRegistry.settingsKeys[2]));
        list.add(new SettingViewModel.SettingItem(getString(R.string.tixing), R.drawable.set_remind, FragmentRegistry.settingsKeys[3]));
        list.add(new SettingViewModel.SettingItem(getString(R.string.anquan), R.drawable.set_safe, FragmentRegistry.settingsKeys[4]));
        list.add(new SettingViewModel.SettingItem(getString(R.string.yijianfankui), R.drawable.set_feedback, FragmentRegistry.settingsKeys[5]));
        list.add(new SettingViewModel.SettingItem(getString(R.string.lianxikefu), R.drawable.lianxikefu, FragmentRegistry.settingsKeys[9]));
        list.add(new SettingViewModel.SettingItem(getString(R.string.geiwomenpingfen), R.drawable.set_star, FragmentRegistry.settingsKeys[7]));
        list.add(new SettingViewModel.SettingItem(getString(R.string.tuichudenglu), R.drawable.set_logout, FragmentRegistry.settingsKeys[8]));
        // notifyDataSetChanged is what redraws the grid with the new list.
        settingAdapter.setItems(list);
        settingAdapter.notifyDataSetChanged();

        binding.tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) hostActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                //创建一个 ClipData，并设置标签为"Label“
                String string = "demo_wechat";
                ClipData clip = ClipData.newPlainText("Label", string);
                //向剪贴板中复制数据
                clipboardManager.setPrimaryClip(clip);

                showToast("微信号已复制");
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed, so
                    // the null check skips the launch; the account name is still copied and the
                    // toast still appears.
                    Intent intent = hostActivity.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    if (intent != null) {
                        startActivity(intent);
                    }
                } catch (Error e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public class SettingActions {

        public void handleItemClick(SettingViewModel.SettingItem item) {
            // Values not matched below fall through to default and are treated as navigation
            // targets.
            switch (item.getValue()) {
                case "vip":
                    // Only the exact status FOREVER_VIP blocks the purchase page. Any other stored
                    // value, including the blank string written at logout, opens VipFragment.
                    if (!AppConfig.getString("VIP_STATUS").equals("FOREVER_VIP")) {
                        FragmentNavigator.getInstance().navigateWithoutFinish(SettingFragment.this,
                                VipFragment.class.getName(), null, false);
                    } else {
                        Toast.makeText(hostActivity, "您已经是vip了", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case "notify":
                    // The tip dialog is shown first, then the time popup. A chosen time is saved
                    // locally under NOTIFY_TIME and sent to remindViewModel, whose notifyTimeState
                    // observer in onViewCreated shows the success toast.
                    showNotifyTipDialog();

                    NotifyPopup popup = new NotifyPopup(hostActivity);
                    popup.setNotifyPopupInterface(new NotifyPopup.TimeSelectListener() {
                        @Override
                        public void onTimeSelected(String time) {
                            AppConfig.putString("NOTIFY_TIME", time);
                            remindViewModel.updateNotifyTime(time);
                        }
                    });

                    XPopup.Builder builder = new XPopup.Builder(hostActivity);
                    builder.dismissOnTouchOutside(false);
                    builder.asCustom(popup);
                    notifyDialog = popup.show();
                    break;

                case "logout":
                    MessageDialog.build(hostActivity)
                            .setTitle(getString(R.string.tishi))
                            .setMessage(getString(R.string.quedingtuichudenglu))
                            .setOkButton(R.string.ok, (baseDialog, v) -> {
                                // This only starts the cancellation. Clearing stored data and
                                // moving to the login page happen later, in the getCancelResult
                                // observer.
                                accountViewModel.cancelAccount();
                                return false;
                            })
                            .setCancelButton(R.string.cancel)
                            .setOnDismissListener(() -> {
                            })
                            .show();
                    break;

                case "star":
                    // Passing the app's own package name opens this app's store listing.
                    ViewReleaser.openStorePage(hostActivity.getApplicationContext(), hostActivity.getApplicationContext().getPackageName(), null);
                    break;

                case "lianxikefu":
                    new ContactDialog(hostActivity, new ContactDialog.OnContactListener() {
                        @Override
                        public void onSelect(int option, String value) {
                            // Option 1 copies the value and then schedules wechatRunnable. Option
                            // 2 stores the value in selectedValue for qqRunnable. In both cases
                            // the app is launched one second later, whether or not the copy
                            // succeeded.
                            if (option == 1) {
                                if (copyToClipboard(value)) {
                                    Toast.makeText(hostActivity, "复制成功", Toast.LENGTH_SHORT).show();
                                }
                                // new Handler() with no argument binds to the current thread's
                                // looper; this runs inside a dialog callback on the main thread,
                                // so the runnable runs there too.
                                new Handler().postDelayed(wechatRunnable, 1000);
                            }

                            if (option == 2) {
                                selectedValue = value;
                                new Handler().postDelayed(qqRunnable, 1000);
                            }
                        }
                    }).show();

                    break;

                default:
                    // The item's value goes in the same destination argument that receives a full
                    // class name in the vip branch.
                    FragmentNavigator.getInstance().navigateWithoutFinish(SettingFragment.this,
                            item.getValue(), null, false);

            }
        }

        public void openPrivacyPolicy() {
            showLicenseDialog("file:///android_asset/privacy.html", "隐私协议");
        }

        public void openUserAgreement() {
            showLicenseDialog("file:///android_asset/network.html", "用户协议");
        }
    }


    // Opens a QQ chat with the contact chosen in the share dialog
    public Runnable qqRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The chat URI is built at run time from selectedValue, so it uses the value
                // stored by the most recent option-2 selection.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + selectedValue;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // When no installed app handles the URI, startActivity throws
                // ActivityNotFoundException; the catch turns that into the not-installed toast.
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(hostActivity, "您还没有安装QQ，请先安装软件", Toast.LENGTH_SHORT).show();
            }
        }
    };

    // Launches the WeChat main screen
    public Runnable wechatRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                String packageName = "com.tencent.mm";
                String className = "com.tencent.mm.ui.LauncherUI";

                // The intent targets one launcher activity by explicit component. If that package
                // or class is missing, startActivity throws, and the catch shows the not-installed
                // toast.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cn = new ComponentName(packageName, className);

                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK opens the other app in its own task rather than on top of this app's
                // back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cn);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(hostActivity, "您还没有安装微信，请先安装软件", Toast.LENGTH_SHORT).show();
            }
        }
    };

}
