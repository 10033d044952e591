/*
 * Shows the membership screen (member or non-member header plus a grid of benefit icons) and
 * drives a one-product purchase through Alipay or WeChat. Control runs through
 * PayInfoRequestViewModel's LiveData. The product list picks the "FOREVER" product. The channel
 * popup stores payType and creates an order, whose reply is routed by payType to the Alipay or
 * WeChat parameter request. Those replies start the SDK call. After an Alipay success,
 * verifyHandler asks for the pay status, and the status observer marks the user VIP or retries.
 * The WeChat path instead sets needRefresh, so onResume redraws the header.
 */
package com.norsaza.mydays.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.PayInfoRequestViewModel;
import com.norsaza.mydays.data.bean.EventBean;
import com.norsaza.mydays.data.bean.IconBean;
import com.norsaza.mydays.data.bean.PayResult;
import com.norsaza.mydays.data.bean.ResultFactory;
import com.norsaza.mydays.databinding.ActivityVipBinding;
import com.norsaza.mydays.ui.adapter.IconAdapter;
import com.norsaza.mydays.ui.page.base.BaseActivity;

import app.data.AppConfig;
import com.app.common.net.UserHelper;
import app.core.base.ui.popup.PayChannelPopup;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VipActivity extends BaseActivity {
    public ActivityVipBinding binding;
    /**
     * Set by the channel popup: 100 routes the order to Alipay and 200 to WeChat; any other value
     * creates an order but starts no payment.
     */
    public int payType = 0;
    /**
     * Set true only after a WeChat pay request is sent; onResume consumes it to redraw the header
     * once the user returns.
     */
    public boolean needRefresh;
    // the first verification request counts as attempt 1
    public int verifyRetryCount = 1;

    // verifies the order shortly after Alipay reports success
    public Handler verifyHandler = new Handler() {
        // The message content is ignored; any message triggers one status query, whose answer
        // arrives in the getPayStatus observer.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            payInfoViewModel.queryPayStatus("");
        }
    };

    /**
     * Assigned in onCreate; the handler and all observers go through it.
     */
    public PayInfoRequestViewModel payInfoViewModel;
    /**
     * Set by the product list observer to the first product of type "FOREVER"; showPayDialog reads
     * its price and id from here.
     */
    public ResultFactory.ProductResult selectedProduct;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip);

        binding.titleBar.tvTitle.setText("会员中心");
        binding.titleBar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These two calls touch only the binding and AppConfig, so they can run before the
        // ViewModel is obtained.
        refreshVipStatus();
        initIconList();

        payInfoViewModel = ViewModelProviders.of(this).get(PayInfoRequestViewModel.class);

        // Observers are attached before fetchProductList at 90, so the first product list result
        // reaches them.
        observeViewModel();

        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPayDialog();
            }
        });

        payInfoViewModel.fetchProductList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (verifyHandler != null) {
            // Drops a pending delayed verification, so no status query is started after the
            // activity is destroyed.
            verifyHandler.removeCallbacksAndMessages(null);
        }
    }

    public final void payAlipay(String orderInfo) {
        // The Alipay call is subscribed on the io scheduler, and its result map is handled on the
        // main thread, where toasts and the handler are used.
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            PayTask task = new PayTask(activity);
            Map<String, String> result = task.payV2(orderInfo, true);
            emitter.onNext(result);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultMap -> {
            PayResult payResult = new PayResult(resultMap);

            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();

            // Only status "9000" takes the success branch; the server is then asked for the order
            // status 2000 ms later via verifyHandler, and every other status just shows the
            // failure toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                verifyHandler.sendEmptyMessageDelayed(0, 2000);
                dismissLoading();
            } else {
                showToast(getString(R.string.pay_fail));
            }
        });
    }

    public final void payWechat(String orderInfo) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp(AppConfig.wechatAppId);

        // lowest WeChat API level that supports payment
        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            showToast(getString(R.string.please_update_wechat));
            return;
        }

        try {
            JSONObject json = new JSONObject(orderInfo);
            // A reply containing "retcode" carries no payment fields, so no request is sent; a
            // missing key or bad JSON throws and also leaves needRefresh false.
            if (!json.has("retcode")) {
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("packageValue");
                req.sign = json.getString("sign");
                // Set before sendReq so that onResume refreshes the header when the user comes
                // back from WeChat.
                needRefresh = true;
                api.sendReq(req);
            } else {
                needRefresh = false;
            }
        } catch (Exception e) {
            needRefresh = false;
        }
    }

    public final void refreshVipStatus() {
        if (UserHelper.isLoggedIn()) {
            Object vipStatus = AppConfig.getString("VIP_STATUS");
            // Concatenating with "" turns null into "null", which lacks "VIP", so a missing status
            // shows the non-member header; "FOREVER_VIP", written after a verified payment,
            // matches.
            if (("" + vipStatus).contains("VIP")) {
                binding.layoutVipHeader.setBackgroundResource(R.drawable.open_vip_bg);
                binding.tvUserType.setText("尊敬的会员用户");
                binding.tvVipDesc.setText("会员到期时间:" + AppConfig.getString("VIP_TIME"));
                // Skips the non-member defaults below.
                return;
            }
        }

        binding.layoutVipHeader.setBackgroundResource(R.drawable.normal_vip_bg);
        binding.tvUserType.setText("普通用户");
        binding.tvVipDesc.setText("您尚未开通会员权益");
    }

    public final void initIconList() {
        List<IconBean> iconList = new ArrayList<>();
        iconList.add(new IconBean(R.drawable.zhuomzujian, "桌面小组件"));
        iconList.add(new IconBean(R.drawable.gongnengwuxianzhi, "功能无限制"));
        iconList.add(new IconBean(R.drawable.sujuanquan, "数据更安全"));
        iconList.add(new IconBean(R.drawable.yuanchuangzujian, "原创设计"));
        iconList.add(new IconBean(R.drawable.gexhzuj, "个性化设置"));
        iconList.add(new IconBean(R.drawable.wuguangg, "纯净无广告"));

        IconAdapter adapter = new IconAdapter(iconList);
        // Six fixed entries in three columns give two rows.
        binding.rvVipRights.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.rvVipRights.setAdapter(adapter);
    }

    public final void showPayDialog() {
        PayChannelPopup payDialog = new PayChannelPopup(activity);
        // The popup title is the selected product's discount price formatted by price_pay;
        // choosing a channel stores its code and creates an order, answered in the getOrderStatus
        // observer.
        payDialog.bindData(getString(R.string.price_pay, selectedProduct.getDiscountPrice()), new PayChannelPopup.OnPayChannelListener() {
            @Override
            public void onSelect(int type) {
                payType = type;
                payInfoViewModel.createOrder(selectedProduct.getProductId());
            }

            @Override
            public void onDismiss() {
            }
        });

        com.lxj.xpopup.XPopup.Builder popup = new com.lxj.xpopup.XPopup.Builder(activity);
        popup.dismissOnTouchOutside(false);
        // asCustom applies the builder's settings, here no dismissal on outside touch, to
        // payDialog before show.
        popup.asCustom(payDialog);
        payDialog.show();
    }

    public final void observeViewModel() {
        payInfoViewModel.getProductList().observe(this, list -> {
            // A null or empty list shows the product failure toast; a list without a "FOREVER"
            // entry changes nothing on screen.
            if (null != list && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ResultFactory.ProductResult product = list.get(i);
                    if (product.getType().equals("FOREVER")) {
                        binding.tvBuy.setText("¥" + product.getDiscountPrice() + " /年");
                        binding.tvBuy.setVisibility(View.VISIBLE);
                        selectedProduct = product;
                        break;
                    }
                }
            } else {
                showToast(getString(R.string.create_product_fail));
            }
        });

        payInfoViewModel.getOrderStatus().observe(this, orderInfo -> {
            // Empty order replies are ignored with no message; for WeChat the order info is first
            // kept in AppConfig.pendingTitle.
            if (!TextUtils.isEmpty(orderInfo)) {
                if (payType == 100) {
                    payInfoViewModel.payByAlipay(orderInfo);
                } else if (payType == 200) {
                    AppConfig.pendingTitle = orderInfo;
                    payInfoViewModel.payByWechat(orderInfo);
                }
            }
        });

        payInfoViewModel.getAlipayResult().observe(this, aliOrder -> {
            // A non-empty string is the signed order for the Alipay SDK; an empty one means order
            // creation failed.
            if (!TextUtils.isEmpty(aliOrder)) {
                payAlipay(aliOrder);
            } else {
                showToast(getString(R.string.create_order_fail));
            }
        });

        payInfoViewModel.getWechatResult().observe(this, wechatOrder -> {
            // A non-empty string is the JSON that payWechat parses into a PayReq.
            if (!TextUtils.isEmpty(wechatOrder)) {
                payWechat(wechatOrder);
            } else {
                showToast(getString(R.string.create_order_fail));
            }
        });

        payInfoViewModel.getPayStatus().observe(this, payResult -> {
            // On "SUCCESS", VIP_STATUS is stored as "FOREVER_VIP" so refreshVipStatus shows the
            // member header, and a VipBean is posted on the default EventBus for other
            // subscribers.
            if ("SUCCESS".equals(payResult)) {
                showToast(getString(R.string.pay_success));
                UserHelper.onPaySuccess();

                AppConfig.putString("VIP_STATUS", "FOREVER_VIP");
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean.VipBean());

                refreshVipStatus();
            } else if ("FAIL".equals(payResult)) {
                new AlertDialog.Builder(activity)
                        .setTitle(getString(R.string.order_verify_fail))
                        .setMessage(getString(R.string.order_verify_fail_msg))
                        .setPositiveButton(getString(R.string.fine), null)
                        .setNegativeButton(getString(R.string.cancel), null)
                        .create()
                        .show();
            } else {
                // Any answer other than SUCCESS or FAIL re-queries at once. With the count
                // starting at 1, the second and third queries raise it to 2 and 3, and a third
                // undecided answer fails 3 < 3 and shows the dialog.
                if (verifyRetryCount < 3) {
                    verifyRetryCount++;
                    payInfoViewModel.queryPayStatus("");
                } else {
                    new AlertDialog.Builder(activity)
                            .setTitle(getString(R.string.order_verify_fail))
                            .setMessage(getString(R.string.order_verify_fail_msg))
                            .setPositiveButton(getString(R.string.fine), null)
                            .setNegativeButton(getString(R.string.cancel), null)
                            .create()
                            .show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needRefresh) {
            // Cleared first, so each WeChat request causes only one refresh.
            needRefresh = false;
            refreshVipStatus();
        }
    }
}
