/*
 * Profile tab: shows the login and membership state and a grid of icon shortcuts that lead to
 * reminders, privacy, feedback, settings and customer contact. onCreateView inflates the binding
 * first; onActivityCreated then registers for login events, fills the header, builds the grid and
 * sets the click handlers. Login and logout events rerun refreshUserInfo so the header follows the
 * account stored in AppConfig. A reminder time chosen in the popup is saved locally and then
 * posted to the server. Contact choices copy or store the contact and open WeChat or a QQ chat one
 * second later.
 */
package com.norsaza.mydays.ui.page.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.core.net.ApiCallback;
import com.app.core.net.ApiService;
import com.app.core.net.ApiUtil;
import com.app.core.net.RetrofitClient;
import com.app.common.net.UserHelper;
import app.data.AppConfig;
import com.app.common.ui.dialog.ContactDialog;
import page.navigation.FragmentNavigator;
import app.util.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.norsaza.mydays.R;
import com.norsaza.mydays.data.bean.EventBean;
import com.norsaza.mydays.data.bean.IconBean;
import com.norsaza.mydays.data.bean.BeanFactory.StringResultBean;
import com.norsaza.mydays.databinding.FragmentMyBinding;
import com.norsaza.mydays.ui.activity.SettingActivity;
import com.norsaza.mydays.ui.activity.VipActivity;
import com.norsaza.mydays.ui.adapter.IconAdapter;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;
import com.norsaza.mydays.ui.page.setting.BgFragment;
import com.norsaza.mydays.ui.page.setting.FeedbackFragment;
import com.norsaza.mydays.ui.page.setting.PreferFragment;
import com.norsaza.mydays.ui.page.setting.SafeFragment;
import com.norsaza.mydays.ui.view.NotifyPopup;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends TheDayBaseFragment {
    public FragmentMyBinding binding;
    /**
     * Rebuilt by initIcons; an item's index is the position handled by the click switch.
     */
    public ArrayList<IconBean> iconList = new ArrayList<>();
    /**
     * Last VIP_STATUS read by refreshUserInfo; empty until the first refresh.
     */
    public String vipStatus = "";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the binding used by the three setup calls below already
        // exists.
        super.onActivityCreated(savedInstanceState);

        // register for login state events
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        refreshUserInfo();
        initIcons();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        binding.tvVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The membership screen opens unless the label holds the text that refreshUserInfo
                // sets for FOREVER_VIP.
                if (!"永久有效".equals(binding.tvVip.getText().toString())) {
                    startActivity(new Intent(getContext(), VipActivity.class));
                }
            }
        });

        binding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar and nickname act only for a logged-out user, who is sent to login; a
                // tap while logged in does nothing.
                if (!UserHelper.isLoggedIn()) {
                    UserHelper.goLogin(MyFragment.this);
                    return;
                }
            }
        });

        binding.tvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserHelper.isLoggedIn()) {
                    UserHelper.goLogin(MyFragment.this);
                    return;
                }
            }
        });

        binding.layoutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Background and preference pages need a login; a logged-out user is sent to login
                // instead.
                if (UserHelper.isLoggedIn()) {
                    FragmentNavigator.getInstance().navigateWithoutFinish(MyFragment.this, BgFragment.class.getName(), null, false);
                } else {
                    UserHelper.goLogin(MyFragment.this);
                }
            }
        });

        binding.layoutPrefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelper.isLoggedIn()) {
                    FragmentNavigator.getInstance().navigateWithoutFinish(MyFragment.this, PreferFragment.class.getName(), null, false);
                } else {
                    UserHelper.goLogin(MyFragment.this);
                }
            }
        });

        // no action
        binding.layoutPlaceholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public final void initIcons() {
        // A view made again for the same fragment starts from an empty list.
        iconList.clear();
        iconList.add(new IconBean(R.drawable.txing, "提醒"));
        iconList.add(new IconBean(R.drawable.yinsi, "隐私设置"));
        iconList.add(new IconBean(R.drawable.icon_bangzhu, "帮助与反馈"));
        iconList.add(new IconBean(R.drawable.icon_shezhi, "设置"));
        iconList.add(new IconBean(R.drawable.icon_kefu, "联系客服"));

        IconAdapter adapter = new IconAdapter(iconList);
        // Four columns, so the five icons lay out as a row of four and a second row of one.
        binding.rvIcons.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvIcons.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Each case matches the order of the adds in iconList; reordering those adds
                // changes which action each icon runs.
                switch (position) {
                    case 0:
                        NotifyPopup popup = new NotifyPopup(hostActivity);
                        popup.setNotifyPopupInterface(new NotifyPopup.TimeSelectListener() {
                            @Override
                            public void onTimeSelected(String time) {
                                // The time is stored locally before the upload. It stays saved
                                // even when the request fails, because onError does nothing.
                                AppConfig.putString("NOTIFY_TIME", time);
                                uploadNotifyTime(time);
                            }
                        });
                        XPopup.Builder builder = new XPopup.Builder(hostActivity);
                        // The reminder popup closes only through its own controls, not by a tap
                        // outside it.
                        builder.dismissOnTouchOutside(false);
                        // asCustom gives the builder's settings to the popup, so it has to run
                        // before show.
                        builder.asCustom(popup);
                        popup.show();
                        break;
                    case 1:
                        FragmentNavigator.getInstance().navigateWithoutFinish(MyFragment.this, SafeFragment.class.getName(), null, false);
                        break;
                    case 2:
                        FragmentNavigator.getInstance().navigateWithoutFinish(MyFragment.this, FeedbackFragment.class.getName(), null, false);
                        break;
                    case 3:
                        startActivity(new Intent(getContext(), SettingActivity.class));
                        break;
                    case 4:
                        new ContactDialog(hostActivity, new ContactDialog.OnContactListener() {
                            @Override
                            public void onSelect(int type, String contact) {
                                // Type 1 copies the contact and opens WeChat after 1000 ms whether
                                // or not the copy worked; type 2 keeps the number for qqRunnable
                                // and opens QQ after 1000 ms; any other type does nothing.
                                if (type == 1) {
                                    if (copyText(contact)) {
                                        Toast.makeText(hostActivity, "复制成功", Toast.LENGTH_SHORT).show();
                                    }
                                    new Handler().postDelayed(wechatRunnable, 1000);
                                }
                                if (type == 2) {
                                    // Set before the delayed post because qqRunnable reads the
                                    // field when it runs, not when it is posted.
                                    qqNumber = contact;
                                    new Handler().postDelayed(qqRunnable, 1000);
                                }
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    // opens a QQ chat with qqNumber
    public Runnable qqRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // With no app to handle the mqqwpa scheme, startActivity throws and the catch
                // shows the install hint.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                Toast.makeText(hostActivity, "您还没有安装QQ，请先安装软件", Toast.LENGTH_SHORT).show();
            }
        }
    };

    // launches WeChat
    public Runnable wechatRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // An explicit component is used, so when WeChat is not installed startActivity
                // throws and the catch shows the install hint.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(hostActivity, "您还没有安装微信，请先安装软件", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Empty until the user picks a QQ contact; qqRunnable uses whatever value it holds when it
     * runs.
     */
    public String qqNumber = "";

    public final void refreshUserInfo() {
        // Read again on every refresh so login, logout and VIP changes saved in AppConfig show up.
        vipStatus = AppConfig.getString("VIP_STATUS");
        Log.e("asd", "setUserInfo: " + AppConfig.getString("ACCOUNT_ID"));
        if (UserHelper.isLoggedIn()) {
            binding.tvNickname.setText("" + AppConfig.getString("NICK_NAME"));
            binding.vipTag.setVisibility(View.VISIBLE);
            GlideImageLoader.getInstance().loadPhoto(getContext(), AppConfig.getString("HEAD_IMG"), binding.ivHead);
            binding.ivHead.setBackgroundResource(R.drawable.shape_head_vip_kuang);
            // An exact FOREVER_VIP match is tested first; any other status containing VIP, for
            // example YEAR_VIP, shows the expiry from VIP_TIME, and anything else falls to the
            // non-member look.
            if ("FOREVER_VIP".equals(vipStatus)) {
                binding.tvVip.setText("永久有效");
            } else {
                // The empty-string concatenation turns a null status into "null", which has no VIP
                // in it, so a missing status gives the non-member branch.
                if (("" + vipStatus).contains("VIP")) {
                    binding.tvVip.setText("会员有效期至" + AppConfig.getString("VIP_TIME"));
                } else {
                    binding.tvVip.setText("开通会员,尊享特权>");
                    binding.vipTag.setVisibility(View.GONE);
                    binding.ivHead.setBackgroundResource(R.drawable.shape_head_normal_kuang);
                }
            }
        } else {
            binding.vipTag.setVisibility(View.GONE);
            // The logged-out branch resets the image, since a photo loaded while logged in would
            // otherwise stay on the view.
            binding.ivHead.setImageResource(R.drawable.head_icon);
            binding.ivHead.setBackgroundResource(R.drawable.shape_head_normal_kuang);
            binding.tvNickname.setText("点击登录");
            binding.tvVip.setText("开通会员,尊享特权>");
        }
    }

    /**
     * Returns false when any step throws, for example when the clipboard service comes back null;
     * the caller then skips the success toast.
     */
    public final boolean copyText(String text) {
        try {
            ClipboardManager cmb = (ClipboardManager) hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            cmb.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final void uploadNotifyTime(String time) {
        // ApiUtil.params supplies the base body; accountId and notifyTime are added as strings,
        // and a missing value is sent as the text "null".
        JsonObject object = ApiUtil.params();
        object.addProperty("accountId", "" + AppConfig.getString("ACCOUNT_ID"));
        object.addProperty("notifyTime", "" + time);
        // The request is enqueued and runs asynchronously; onSuccess and onError are called later,
        // after uploadNotifyTime has returned.
        RetrofitClient.getInstance().create(ApiService.class).setNotifyTime(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString())).enqueue(new ApiCallback<StringResultBean>() {
            @Override
            public void onSuccess(Call<StringResultBean> call, StringResultBean response) {
                // Only a time the server took is reported as set.
                if ("true".equals(response.getResult())) {
                    showToast(getString(R.string.shezhichenggong));
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Delivered on the main thread, where refreshUserInfo can update the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEnd(EventBean.LoginEndBean bean) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(EventBean.OutLoginBean bean) {
        refreshUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy matches the registration check in onActivityCreated, so the
        // subscription lasts for the whole fragment instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
