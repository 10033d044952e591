/*
 * Sells a single product through a payment-channel popup, paying by Alipay or WeChat and then
 * confirming the payment with the server. On view creation it fetches the product list. The first
 * product opens the popup. The chosen channel is kept in payAction while an order is created, and
 * the order-status observer then requests the parameters for that channel. Alipay runs its SDK on
 * a background thread and, on success, schedules a delayed server status query through the
 * handler. WeChat hands off to the WeChat app and relies on pendingPayCheck being checked again in
 * onResume. A confirmed payment stores the VIP flag in AppConfig, updates the shared login state
 * and navigates back, and onDestroy reports the outcome to analytics.
 */
package com.norsaza.mydays.ui.page.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.AccountRequestViewModel;
import com.norsaza.mydays.bridge.request.PayInfoRequestViewModel;
import com.norsaza.mydays.bridge.status.setting.VipViewModel;
import com.norsaza.mydays.data.bean.PayResult;
import com.norsaza.mydays.data.bean.ResultFactory;
import com.norsaza.mydays.databinding.FragmentQuickVipBinding;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;
import com.umeng.analytics.MobclickAgent;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import app.core.base.ui.popup.PayChannelPopup;
import page.navigation.FragmentNavigator;

import app.data.AppConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QuickVipFragment extends TheDayBaseFragment {
    // 获取订单信息 - 支付宝
    private static final int GET_ALIPAY_ORDER = 100;
    // 获取订单信息 - 微信
    private static final int GET_WECHAT_ORDER = 200;
    /**
     * Limit for the verify loop: with verifyRetryCount starting at 1, a status that is neither
     * SUCCESS nor FAIL is queried again at counts 1 and 2, and at 3 the failure dialog appears
     * instead, so the server is asked three times in all.
     */
    private static final int PAY_RETRY_COUNT = 3;

    public FragmentQuickVipBinding binding;

    public VipViewModel vipViewModel;
    public PayInfoRequestViewModel payInfoViewModel;
    public AccountRequestViewModel accountViewModel;

    /**
     * Only the pay-status observer increments this count; nothing else in this fragment changes
     * it.
     */
    public int verifyRetryCount = 1;

    /**
     * Holds the channel code that the popup passes to onSelect. The order-status observer compares
     * it with GET_ALIPAY_ORDER and GET_WECHAT_ORDER, so any other value, including the initial 0,
     * makes it ignore the order.
     */
    public int payAction = 0;
    /**
     * Set only when a WeChat pay request was actually sent, so onResume checks the VIP status once
     * when the user returns from WeChat.
     */
    public boolean pendingPayCheck;
    public BasePopupView payDialog;
    public ResultFactory.ProductResult product;
    /**
     * The message's what and content are ignored: any message triggers a server pay-status query.
     * payByAlipay posts one two seconds after a successful SDK result, and onDestroy clears any
     * that are still pending.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 向服务端查询订单支付状态
            payInfoViewModel.queryPayStatus("");
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vipViewModel = ViewModelProviders.of(this).get(VipViewModel.class);
        payInfoViewModel = ViewModelProviders.of(this).get(PayInfoRequestViewModel.class);
        accountViewModel = ViewModelProviders.of(this).get(AccountRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_vip, container, false);
        binding = FragmentQuickVipBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setViewModel(vipViewModel);
        binding.setEventHandler(new ClickHandler());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Routes the created order to the channel chosen in the popup. For WeChat the value is
        // also stored in AppConfig.pendingTitle first. Empty values are dropped without any
        // message.
        payInfoViewModel.getOrderStatus().observe(this, value -> {
            if (!TextUtils.isEmpty(value)) {
                if (payAction == GET_ALIPAY_ORDER) {
                    payInfoViewModel.payByAlipay(value);
                } else if (payAction == GET_WECHAT_ORDER) {
                    AppConfig.pendingTitle = value;
                    payInfoViewModel.payByWechat(value);
                }
            }
        });

        // A non-empty result is the order string handed to the Alipay SDK, and "alipay" is
        // recorded in vipPrice as the pay way for the analytics event sent from onDestroy.
        payInfoViewModel.getAlipayResult().observe(this, value -> {
            if (!TextUtils.isEmpty(value)) {
                payByAlipay(value);
                vipViewModel.vipPrice.set("alipay");
            } else {
                // 支付宝支付接口调用出错，就需要弹出toast提示
                showToast(getString(R.string.create_order_fail));
            }
        });

        // A non-empty result is the JSON of pay parameters that payByWechat parses, and "wxpay" is
        // recorded as the pay way for analytics.
        payInfoViewModel.getWechatResult().observe(this, value -> {
            if (!TextUtils.isEmpty(value)) {
                payByWechat(value);
                vipViewModel.vipPrice.set("wxpay");
            } else {
                // 微信支付接口调用出错，就需要弹出toast提示
                showToast(getString(R.string.create_order_fail));
            }
        });

        // Server verdict. SUCCESS stores the permanent VIP status, refreshes the account, marks
        // the purchase for analytics and leaves the page. FAIL, or reaching the retry limit, shows
        // a dialog whose buttons only close it. Any other value queries the server again
        // immediately.
        payInfoViewModel.getPayStatus().observe(this, value -> {
            if ("SUCCESS".equals(value)) {
                showToast(getString(R.string.pay_success));
                accountViewModel.fetchAccountInfo();
                AppConfig.putString("VIP_STATUS", "FOREVER_VIP");
                vipViewModel.vipSelected.set(true);
                sharedViewModel.loginFlag.setValue(true);
                dismissPayDialog();
                FragmentNavigator.getInstance().goBack(this);
            } else if ("FAIL".equals(value) || verifyRetryCount >= PAY_RETRY_COUNT) {
                new AlertDialog.Builder(hostActivity)
                        .setTitle(getString(R.string.order_verify_fail))
                        .setMessage(getString(R.string.order_verify_fail_msg))
                        .setPositiveButton(getString(R.string.fine), null)
                        .setNegativeButton(getString(R.string.cancel), null)
                        .create()
                        .show();
            } else {
                verifyRetryCount++;
                payInfoViewModel.queryPayStatus("");
            }
        });

        // Only the first product is used: its discount price and id feed showPayDialog and the
        // order request.
        payInfoViewModel.getProductList().observe(this, value -> {
            if (value != null && value.size() > 0) {
                // 拿到当前的商品
                product = value.get(0);
                showPayDialog();
            } else {
                showToast(getString(R.string.create_product_fail));
            }
        });

        // Starts the whole flow; no channel can be chosen until this list arrives and opens the
        // popup.
        payInfoViewModel.fetchProductList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the check so the refresh runs once for each return from
        // WeChat. The popup closes only if AppConfig already holds FOREVER_VIP at this moment.
        if (pendingPayCheck) {
            // 跳转到微信后，从界面返回，需要主动刷新用户信息
            accountViewModel.fetchAccountInfo();
            pendingPayCheck = false;
            if (AppConfig.getString("VIP_STATUS").equals("FOREVER_VIP")) {
                vipViewModel.vipSelected.set(true);
                sharedViewModel.loginFlag.setValue(true);
                dismissPayDialog();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Reports only when vipTitle is non-empty. A selected VIP adds the pay way and the price
        // that showPayDialog stored in vipDesc; otherwise the event carries only the source and
        // is_payed false.
        if (!TextUtils.isEmpty(vipViewModel.vipTitle.get())) {
            Map<String, Object> event = new HashMap<>();
            if (vipViewModel.vipSelected.get()) {
                event.put("pay_from", vipViewModel.vipTitle.get());
                event.put("is_payed", true);
                event.put("pay_way", vipViewModel.vipPrice.get());
                event.put("pay_count", vipViewModel.vipDesc.get());
            } else {
                event.put("pay_from", vipViewModel.vipTitle.get());
                event.put("is_payed", false);
            }

            MobclickAgent.onEventObject(getContext(), "pay_result", event);
        }
    }

    /**
     * Runs the blocking payV2 call on an io thread and handles its result map on the main thread.
     * A success result does not grant VIP here: it closes the popup and leaves confirmation to the
     * delayed server query.
     */
    public final void payByAlipay(final String orderInfo) {
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            // 支付宝支付放在子线程中完成
            PayTask alipay = new PayTask(hostActivity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            emitter.onNext(result);
        }).subscribeOn(Schedulers.io())      // 放在后台线程中完成
                .observeOn(AndroidSchedulers.mainThread())  // 结果回到主线程中处理
                .subscribe(payResult -> {
                    PayResult payResults = new PayResult(payResult);
                    payResults.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResults.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 2秒后向服务端查询订单状态
                        handler.sendEmptyMessageDelayed(0, 2 * 1000);
                        // 支付成功后，关闭支付dialog
                        dismissPayDialog();
                    } else {
                        // In debug builds the toast also appends the string form of the PayResult.
                        if (isDebug()) {
                            showToast(getString(R.string.pay_fail) + payResults);
                        } else {
                            showToast(getString(R.string.pay_fail));
                        }
                    }
                });
    }

    /**
     * Parses the server's JSON into a PayReq and opens the WeChat app. No outcome comes back to
     * this method, so pendingPayCheck makes onResume check the VIP status again after the user
     * comes back.
     */
    public final void payByWechat(String value) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(hostActivity.getApplicationContext(), null); //初始化微信api
        iwxapi.registerApp(AppConfig.wechatAppId); //注册appid
        // Below this supported-API level no request is sent and the user is asked to update
        // WeChat.
        boolean isPaySupported = iwxapi.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            showToast(getString(R.string.please_update_wechat));
            return;
        }
        // 跳转到微信支付界面进行支付
        try {
            String obj = value;
            JSONObject jsonObject = new JSONObject(obj);
            String retCode = "retcode"; //存在时表示下单出错
            // Both an error response and a missing field, which makes getString throw, leave
            // pendingPayCheck false, so onResume does nothing afterwards.
            if (!jsonObject.has(retCode)) {
                PayReq request = new PayReq();
                request.appId = jsonObject.getString("appid");
                request.partnerId = jsonObject.getString("partnerid");
                request.prepayId = jsonObject.getString("prepayid");
                request.nonceStr = jsonObject.getString("noncestr");
                request.timeStamp = jsonObject.getString("timestamp");
                request.packageValue = jsonObject.getString("packageValue");
                request.sign = jsonObject.getString("sign");
                pendingPayCheck = true;
                iwxapi.sendReq(request); //调起微信APP的支付方法
            } else {
                pendingPayCheck = false;
            }
        } catch (Exception e) {
            pendingPayCheck = false;
        }
    }

    /**
     * Does nothing if the popup was never shown or is already closed.
     */
    public final void dismissPayDialog() {
        if (payDialog != null && payDialog.isShow()) {
            payDialog.dismiss();
        }
    }

    /**
     * Runs each time the product list arrives. The local payDialog shadows the field, and the
     * field receives the shown popup at the end so dismissPayDialog can close it. Touches outside
     * do not close the popup, and its own dismiss leaves the whole page.
     */
    public final void showPayDialog() {
        PayChannelPopup payDialog = new PayChannelPopup(hostActivity);
        vipViewModel.vipDesc.set("" + product.getDiscountPrice());
        payDialog.bindData(getString(R.string.price_pay, product.getDiscountPrice()), new PayChannelPopup.OnPayChannelListener() {
            @Override
            public void onSelect(int payType) {
                payAction = payType;
                payInfoViewModel.createOrder(product.getProductId());
            }

            @Override
            public void onDismiss() {
                FragmentNavigator.getInstance().goBack(QuickVipFragment.this);
            }
        });

        XPopup.Builder builder = new XPopup.Builder(hostActivity);
        builder.dismissOnTouchOutside((Boolean) false);
        builder.asCustom(payDialog);
        this.payDialog = payDialog.show();
    }

    public class ClickHandler {
    }
}
