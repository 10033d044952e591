/*
 * Runs the premium upgrade page: it lists four feature rows, fetches products and shows a price
 * button for the "FOREVER" product, and pays for it through Alipay or WeChat. A click opens the
 * channel sheet, and the chosen channel is kept in payMode. createOrder then feeds the order
 * observer, which requests the matching order info, and that observer starts the payment SDK.
 * Alipay success schedules a delayed status query through the handler. WeChat sets
 * awaitingPayReturn, which onResume uses to refresh the account. The status observer accepts the
 * purchase, shows a failure dialog, or re-queries up to a limit, and onDestroy reports the outcome
 * to analytics.
 */
package com.norsaza.mydays.ui.page.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.AccountRequestViewModel;
import com.norsaza.mydays.bridge.request.PayInfoRequestViewModel;
import com.norsaza.mydays.bridge.status.setting.VipViewModel;
import com.norsaza.mydays.data.bean.PayResult;
import com.norsaza.mydays.data.bean.ResultFactory;
import com.norsaza.mydays.databinding.AdapterVipBinding;
import com.norsaza.mydays.databinding.FragmentVipBinding;
import com.norsaza.mydays.ui.adapter.SimpleBaseBindingAdapter;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;
import com.umeng.analytics.MobclickAgent;

import app.data.AppConfig;
import page.navigation.FragmentNavigator;
import app.core.base.ui.popup.PayChannelPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VipFragment extends TheDayBaseFragment {
    public VipViewModel vipViewModel;
    public PayInfoRequestViewModel payViewModel;
    public AccountRequestViewModel accountViewModel;
    public FragmentVipBinding binding;
    public SimpleBaseBindingAdapter<VipViewModel.VipFunction, AdapterVipBinding> functionAdapter;
    public BasePopupView payDialog;
    /**
     * Set only by the product list observer when a product of type "FOREVER" arrives, and it stays
     * null until then.
     */
    public ResultFactory.ProductResult product;
    /**
     * Written by the channel sheet's onSelect and read by the order observer: 100 starts Alipay,
     * 200 starts WeChat, and any other value starts no payment.
     */
    public int payMode = 0;
    /**
     * Counts status answers that are neither "SUCCESS" nor "FAIL". From 1 it goes to 2 and then 3,
     * so two extra queries are sent before the dialog shows. It is never reset.
     */
    public int verifyRetries = 1;
    /**
     * True only between sending a WeChat pay request and the next onResume, which clears it.
     */
    public boolean awaitingPayReturn;
    /**
     * Every message, whatever its what, triggers one pay status query; launchAlipay uses it for a
     * delayed check.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            payViewModel.queryPayStatus("");
        }
    };

    /**
     * Bound as the layout's presenter; a click does nothing once the stored status is
     * "FOREVER_VIP".
     */
    public class UpgradeHandler {
        public void onUpgradeClick() {
            if (!AppConfig.getString("VIP_STATUS")
                    .equals("FOREVER_VIP")
            ) {
                showPayDialog(product);
            }
        }
    }

    public final void showPayDialog(ResultFactory.ProductResult product) {
        PayChannelPopup customSheet = new PayChannelPopup(hostActivity);
        // The discount price stored in vipDesc is later reported as "pay_count" in onDestroy.
        vipViewModel.vipDesc.set(product.getDiscountPrice() + "");

        customSheet.bindData(getString(R.string.price_pay, product.getDiscountPrice()), new PayChannelPopup.OnPayChannelListener() {
            @Override
            public void onSelect(int selection) {
                payMode = selection;
                // The product id is sent here; the payment itself starts only when the order
                // observer receives an order id.
                payViewModel.createOrder(product.getProductId());
            }

            @Override
            public void onDismiss() {
            }
        });
        XPopup.Builder builder =
                new XPopup.Builder(hostActivity);
        builder.dismissOnTouchOutside(false);
        builder.asCustom(customSheet);
        // Kept so dismissPayDialog can close the sheet after a payment is confirmed.
        payDialog = customSheet.show();
    }

    public final void launchAlipay(String orderInfo) {
        // payV2 runs on an io thread, and its result map is handled on the main thread, where
        // toasts and the handler may be used.
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> emitter.onNext(new PayTask(hostActivity).payV2(orderInfo, true)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    PayResult payResult = new PayResult(result);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" takes this path. Confirmation still comes from the status
                    // query the handler sends 2000 ms later, not from this result.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        handler.sendEmptyMessageDelayed(0, 2000);
                        dismissPayDialog();
                    } else {
                        // The SDK memo is appended to the toast only in debug builds.
                        showToast(getString(R.string.pay_fail) + (isDebug() ? payResult.getMemo() : ""));
                    }
                });
    }


    public final void launchWechatPay(String orderInfo) {
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(hostActivity.getApplicationContext(), null);
        wxAPI.registerApp(AppConfig.wechatAppId);
        boolean isPaySupported =
                wxAPI.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        // An installed WeChat whose API level is below the pay level gets a toast, and no request
        // is sent.
        if (!isPaySupported) {
            showToast(getString(R.string.please_update_wechat));
            return;
        }
        try {
            JSONObject json = new JSONObject(orderInfo);
            // Order info containing "retcode" sends no pay request; otherwise all seven fields
            // must exist, or getString throws and the catch clears the flag.
            if (json.has("retcode")) {
                awaitingPayReturn = false;
            } else {
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("packageValue");
                req.sign = json.getString("sign");
                // Set before sendReq so that returning from the WeChat app makes onResume refresh
                // the account.
                awaitingPayReturn = true;
                wxAPI.sendReq(req);
            }
        } catch (Exception e) {
            awaitingPayReturn = false;
        }
    }

    public final void dismissPayDialog() {
        if (payDialog != null && payDialog.isShow()) {
            payDialog.dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vipViewModel =
                ViewModelProviders.of(this).get(VipViewModel.class);
        payViewModel =
                ViewModelProviders.of(this)
                        .get(PayInfoRequestViewModel.class);
        accountViewModel =
                ViewModelProviders.of(this)
                        .get(AccountRequestViewModel.class);
        boolean isForever = AppConfig.getString("VIP_STATUS").equals("FOREVER_VIP");
        // vipAgreed is the inverse of the stored lifetime status.
        vipViewModel.vipAgreed.set(!isForever);
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_vip, container, false);
        // Binds the view inflated just above; the presenter gives the layout its click handler.
        binding = FragmentVipBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setViewModel(vipViewModel);
        binding.setPresenter(new UpgradeHandler());
        return view;
    }

    @Override
    public void onDestroy() {
        // 组件上报
        super.onDestroy();
        if (handler != null) {
            // Drops a pending delayed status query so it cannot run after the fragment is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        // Nothing is reported when vipTitle is empty.
        if (TextUtils.isEmpty(vipViewModel.vipTitle.get())) return;
        Map<String, Object> params = new HashMap<>();
        // vipSelected becomes true after a confirmed purchase. Only then are the channel ("alipay"
        // or "wxpay", held in vipPrice) and the price from vipDesc added.
        if (vipViewModel.vipSelected.get()) {
            params.put("pay_from", vipViewModel.vipTitle.get());
            params.put("is_payed", true);
            params.put("pay_way", vipViewModel.vipPrice.get());
            params.put("pay_count", vipViewModel.vipDesc.get());
        } else {
            params.put("pay_from", vipViewModel.vipTitle.get());
            params.put("is_payed", false);
        }
        MobclickAgent.onEventObject(getContext(), "pay_result", params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the stored status right away. If it is already "FOREVER_VIP", the page marks the
        // purchase, raises loginFlag, closes the sheet and goes back.
        if (awaitingPayReturn) {
            accountViewModel.fetchAccountInfo();
            awaitingPayReturn = false;
            if (AppConfig.getString("VIP_STATUS").equals("FOREVER_VIP")) {
                vipViewModel.vipSelected.set(true);
                sharedViewModel.loginFlag.setValue(true);
                dismissPayDialog();
                FragmentNavigator.getInstance().goBack(this);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(getString(R.string.gaojiban));
        binding.titleBar.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.titleBar.ivBack.setOnClickListener(view1 ->
                FragmentNavigator.getInstance().goBack(this)
        );
        functionAdapter =
                new SimpleBaseBindingAdapter<VipViewModel.VipFunction, AdapterVipBinding>(
                        getContext(),
                        R.layout.adapter_vip
                ) {
                    @Override
                    public void onBindItem(
                            AdapterVipBinding binding,
                            VipViewModel.VipFunction item,
                            RecyclerView.ViewHolder holder
                    ) {
                        // getCode supplies the icon resource, and getPrice and getDuration serve
                        // as the start and end of the highlighted range. Both must lie within the
                        // title, or setSpan throws.
                        binding.ivIcon.setImageResource(item.getCode());
                        String val = item.getTitle();
                        SpannableStringBuilder stylizedTitle = new SpannableStringBuilder(val);
                        // The end index is exclusive: the first row's range (0, 2) colours
                        // characters 0 and 1.
                        stylizedTitle.setSpan(
                                new ForegroundColorSpan(0xFFE8B627),
                                item.getPrice(),
                                item.getDuration(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        );
                        binding.tvContent.setText(stylizedTitle);
                    }
                };
        binding.recyclerView.setAdapter(functionAdapter);
        payViewModel.getProductList().observe(this, products -> {
            // An empty or null list shows a toast and leaves the price button hidden.
            if (products == null || products.size() <= 0) {
                showToast(getString(R.string.create_product_fail));
                return;
            }
            for (int i = 0; i < products.size(); i++) {
                ResultFactory.ProductResult productResult = products.get(i);
                // The first "FOREVER" product wins; a price of 68 would give the label "¥68 升级".
                if (productResult.getType().equals("FOREVER")) {
                    binding.tvTitle.setText("¥" + productResult.getDiscountPrice() + " 升级");
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    product = productResult;
                    break;
                }
            }
        });
        payViewModel.getOrderStatus().observe(this, orderId -> {
            if (!TextUtils.isEmpty(orderId)) {
                if (payMode == 100) {
                    payViewModel.payByAlipay(orderId);
                }
                if (payMode == 200) {
                    // For WeChat, the order id is also stored in AppConfig.pendingTitle before the
                    // order info is requested.
                    AppConfig.pendingTitle = orderId;
                    payViewModel.payByWechat(orderId);
                }
            }
        });
        payViewModel.getAlipayResult().observe(this, orderInfo -> {
            if (!TextUtils.isEmpty(orderInfo)) {
                launchAlipay(orderInfo);
                // The channel name stored here is reported as "pay_way" in onDestroy.
                vipViewModel.vipPrice.set("alipay");
            } else {
                showToast(getString(R.string.create_order_fail));
            }
        });
        payViewModel.getWechatResult().observe(this, orderInfo -> {
            if (!TextUtils.isEmpty(orderInfo)) {
                launchWechatPay(orderInfo);
                vipViewModel.vipPrice.set("wxpay");
            } else {
                showToast(getString(R.string.create_order_fail));
            }
        });
        payViewModel.getPayStatus().observe(this, result -> {
            if ("SUCCESS".equals(result)) {
                showToast(getString(R.string.pay_success));
                accountViewModel.fetchAccountInfo();
                // Persisting the status makes later visits skip the product fetch and ignore
                // upgrade clicks.
                AppConfig.putString("VIP_STATUS", "FOREVER_VIP");
                vipViewModel.vipSelected.set(true);
                sharedViewModel.loginFlag.setValue(true);
                FragmentNavigator.getInstance().goBack(this);
            } else if ("FAIL".equals(result)) {
                new AlertDialog.Builder(hostActivity)
                        .setTitle(getString(R.string.order_verify_fail))
                        .setMessage(getString(R.string.order_verify_fail_msg))
                        .setPositiveButton(getString(R.string.fine), null)
                        .setNegativeButton(getString(R.string.cancel), null)
                        .create()
                        .show();
            } else {
                // Any other answer re-queries until verifyRetries reaches 3, and after that it
                // shows the same dialog as "FAIL".
                if (verifyRetries < 3) {
                    verifyRetries++;
                    payViewModel.queryPayStatus("");
                } else {
                    new AlertDialog.Builder(hostActivity)
                            .setTitle(getString(R.string.order_verify_fail))
                            .setMessage(getString(R.string.order_verify_fail_msg))
                            .setPositiveButton(getString(R.string.fine), null)
                            .setNegativeButton(getString(R.string.cancel), null)
                            .create()
                            .show();
                }
            }
        });
        // Each row pairs an icon and a tip string with the start and end of its highlighted
        // characters.
        List<VipViewModel.VipFunction> vipFuncs = new ArrayList<>();
        vipFuncs.add(
                new VipViewModel.VipFunction(R.drawable.vip_add, getString(R.string.vip_tip1), 0, 2)
        );
        vipFuncs.add(
                new VipViewModel.VipFunction(R.drawable.vip_font, getString(R.string.vip_tip2), 5, 7)
        );
        vipFuncs.add(
                new VipViewModel.VipFunction(R.drawable.vip_lock, getString(R.string.vip_tip3), 7, 11)
        );
        vipFuncs.add(
                new VipViewModel.VipFunction(R.drawable.vip_good, getString(R.string.vip_tip4), 10, 13)
        );
        functionAdapter.setItems(vipFuncs);
        functionAdapter.notifyDataSetChanged();
        // Lifetime members never fetch products, so the price button stays hidden for them.
        if (!AppConfig.getString("VIP_STATUS")
                .equals("FOREVER_VIP")
        ) {
            payViewModel.fetchProductList();
        }
    }
}
