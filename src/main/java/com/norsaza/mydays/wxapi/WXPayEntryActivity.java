/*
 * Receives WeChat Pay results and confirms them with the server before granting VIP. onCreate
 * registers the API, observes the pay status from the view model and then passes the launching
 * intent to the SDK. onResp reacts to the result: success schedules a delayed status query through
 * the handler, while cancel or a common error ends at once. The observer settles the outcome.
 * Every final branch clears the shared AppConfig.pendingTitle, and success also stores
 * "FOREVER_VIP" under VIP_STATUS.
 */
package com.norsaza.mydays.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.PayInfoRequestViewModel;

import app.data.AppConfig;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    public IWXAPI api;
    public PayInfoRequestViewModel payViewModel;
    /**
     * Starts at 1 and counts status queries. With repeated unsettled results it reaches 2, then 3,
     * so at most three queries run before failure is reported.
     */
    public int retryCount = 1;

    /**
     * Each message, whatever its content, triggers one status query for the pending title.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            payViewModel.refundOrder(AppConfig.pendingTitle);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this.getApplicationContext(), null);
        api.registerApp(AppConfig.wechatAppId);

        // The view model is created before handleIntent runs, so the handler's delayed query
        // always finds it set.
        payViewModel = ViewModelProviders.of(this).get(PayInfoRequestViewModel.class);
        payViewModel.getPayStatus().observe(this, status -> {
            // SUCCESS is checked before the retry limit, so a success on the last query still
            // counts as success.
            if ("SUCCESS".equals(status)) {

                Toast.makeText(this.getApplicationContext(), this.getString(R.string.pay_success), Toast.LENGTH_SHORT).show();
                AppConfig.pendingTitle = null;

                AppConfig.putString("VIP_STATUS", "FOREVER_VIP");
            } else if ("FAIL".equals(status) || retryCount >= 3) {
                Toast.makeText(this.getApplicationContext(), this.getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
                AppConfig.pendingTitle = null;
            } else {
                retryCount++;
                payViewModel.refundOrder(AppConfig.pendingTitle);

                return;
            }
            finish();
        });

        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Drops a delayed status query that is still waiting so it does not run after the
            // activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the latest one, then lets the SDK
        // dispatch it to onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            switch (resp.errCode) {

                case BaseResp.ErrCode.ERR_OK: {
                    //支付成功，延迟请求服务器判断是否真的成功了
                    handler.sendEmptyMessageDelayed(0, 2000);

                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this.getApplicationContext(), this.getString(R.string.pay_cancel), Toast.LENGTH_SHORT)
                            .show();
                    AppConfig.pendingTitle = null;
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    Toast.makeText(this.getApplicationContext(), this.getString(R.string.pay_config_error), Toast.LENGTH_SHORT)
                            .show();
                    AppConfig.pendingTitle = null;
                    finish();
                    break;
                // Other error codes leave pendingTitle unchanged and the activity open.
                default:
                    break;
            }
        }
    }
}
