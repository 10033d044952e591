/*
 * Tests buying VIP against the test server. vipPage logs in, opens the VIP page from the home
 * title bar and waits for the price; pay opens the pay sheet and confirms one channel. Server
 * orders record their channel, whether they are paid and how many times they were queried. The
 * order query starts either from message 0 on the fragment's handler or from WeChat's result
 * delivered to WXPayEntryActivity. Each test checks the query count, VIP_STATUS in AppConfig and
 * the toasts shown.
 */
package com.norsaza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsaza.mydays.ui.page.base.ContainerActivity;
import com.norsaza.mydays.ui.page.setting.BgFragment;
import com.norsaza.mydays.ui.page.setting.QuickVipFragment;
import com.norsaza.mydays.ui.page.setting.VipFragment;
import com.norsaza.mydays.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.base.ui.popup.PayChannelPopup;
import app.data.AppConfig;

/** Buying VIP: product, pay sheet, order, the unpaid billing stand-ins, the order query, the gates. */
@RunWith(RobolectricTestRunner.class)
public class VipTest extends AppTestBase {

    /** Logged in as the mobile, from home's diamond to the VIP page showing the price. */
    static VipFragment vipPage(FragmentActivity[] holder, String mobile) {
        loggedIn(mobile);
        FragmentActivity main = launchToMain();
        AccountTest.home(main).binding.titleBar.vipButton.performClick();
        // The array hands the opened activity back to the caller together with the fragment.
        holder[0] = opened(main);
        VipFragment vip = (VipFragment) shownFragment(holder[0]);
        // The price button only becomes visible once the product is loaded.
        assertTrue(waitFor(() -> vip.binding.tvTitle.getVisibility() == View.VISIBLE));
        return vip;
    }

    static void pay(VipFragment vip, boolean alipay) {
        // The price button opens the pay sheet kept in payDialog.
        vip.binding.tvTitle.performClick();
        idle();
        PayChannelPopup sheet = (PayChannelPopup) vip.payDialog;
        assertTrue(sheet.isShow());
        (alipay ? sheet.binding.tvAlipay : sheet.binding.tvWechat).performClick();
        sheet.binding.btnConfirm.performClick();
    }

    static boolean toast(String text) {
        // Only the start of the latest toast is compared, so a toast that carries more text still
        // matches.
        return waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(text));
    }

    static void later(int seconds) {
        // Moves the main looper's clock ahead by the given seconds, which runs the delayed
        // messages that fall due within that time.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The pay result as WeChat hands it to the app's entry activity (through the SDK's own sender). */
    static FragmentActivity wechatReports(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        // send returns true once it has handed over the intent; Robolectric records the intent
        // rather than starting the activity.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // The recorded intent is taken here and started by hand with start().
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // WeChat marks the intents it sends with its token.
        started.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return start(started);
    }

    @Test
    public void buyingFromTheDiamondEndsUnpaidAndVipStaysLocked() {
        FragmentActivity[] page = new FragmentActivity[1];
        VipFragment vip = vipPage(page, "13800000020");
        // The price comes from the server's product.
        assertEquals("¥28.00 升级", vip.binding.tvTitle.getText().toString());

        pay(vip, true);
        // The Alipay attempt ends with the pay_fail toast, yet the order is already created on the
        // server.
        assertTrue(toast(page[0].getString(R.string.pay_fail)));
        String alipayOrder = server.lastOrderId();
        assertEquals("ALIPAY", server.order(alipayOrder).payChannel);

        pay(vip, false);
        // The WeChat attempt ends with the please_update_wechat toast after its order is created.
        assertTrue(toast(page[0].getString(R.string.please_update_wechat)));
        String wechatOrder = server.lastOrderId();
        assertEquals("WECHAT_PAY", server.order(wechatOrder).payChannel);
        // The WeChat order id is kept in AppConfig.pendingTitle for the result that arrives later.
        assertEquals(wechatOrder, AppConfig.pendingTitle);

        assertFalse(server.order(alipayOrder).paid || server.order(wechatOrder).paid);
        assertEquals("NORMAL", AppConfig.getString("VIP_STATUS"));
        assertFalse(page[0].isFinishing());
    }

    @Test
    public void anUnpaidOrderIsQueriedThreeTimesThenTheFailureDialogShows() {
        FragmentActivity[] page = new FragmentActivity[1];
        VipFragment vip = vipPage(page, "13800000021");
        pay(vip, true);
        assertTrue(toast(page[0].getString(R.string.pay_fail)));
        String orderId = server.lastOrderId();

        // The query Alipay's success would start; the server says the order is not paid.
        vip.handler.sendEmptyMessage(0);
        // The failure dialog appears after the queries report the order as unpaid.
        assertTrue(waitFor(() -> latestDialog() instanceof androidx.appcompat.app.AlertDialog && latestDialog().isShowing()));
        Dialog failed = latestDialog();
        assertEquals(page[0].getString(R.string.order_verify_fail_msg),
                ((android.widget.TextView) failed.findViewById(android.R.id.message)).getText().toString());
        // Three seconds let any queries still delayed run, and the count settles at three.
        later(3);
        assertEquals(3, server.order(orderId).queries);
        assertEquals("NORMAL", AppConfig.getString("VIP_STATUS"));

        // A query still waiting when the page goes is dropped.
        vip.handler.sendEmptyMessageDelayed(0, 2000);
        // The page is removed before the delayed query comes due.
        page[0].getSupportFragmentManager().beginTransaction().remove(vip).commitNow();
        later(3);
        // The count stays at three, so the removed page sent no query.
        assertEquals(3, server.order(orderId).queries);
    }

    @Test
    public void aPaidOrderMakesTheAccountVipAndOpensTheGates() {
        FragmentActivity[] page = new FragmentActivity[1];
        VipFragment vip = vipPage(page, "13800000022");
        pay(vip, true);
        assertTrue(toast(page[0].getString(R.string.pay_fail)));
        // The order is marked paid before the query, so this time the server reports success.
        assertTrue(server.markOrderPaid(server.lastOrderId()));
        vip.handler.sendEmptyMessage(0);
        assertTrue(toast(page[0].getString(R.string.pay_success)));
        assertEquals("FOREVER_VIP", AppConfig.getString("VIP_STATUS"));
        // The VIP page closes on success.
        assertTrue(page[0].isFinishing());

        FragmentActivity main = launchToMain();
        assertEquals("FOREVER_VIP", AppConfig.getString("VIP_STATUS"));
        // The diamond button is hidden once the account is VIP.
        assertEquals(View.GONE, AccountTest.home(main).binding.titleBar.vipButton.getVisibility());
        AccountTest.home(main).binding.titleBar.menuButton.performClick();
        FragmentActivity settings = opened(main);
        // Waits because the settings list may not be laid out when the page opens.
        assertTrue(waitFor(() -> AccountTest.clickItem(shownFragment(settings).getView(), settings.getString(R.string.gaojiban))));
        assertEquals("您已经是vip了", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountTest.clickItem(shownFragment(settings).getView(), settings.getString(R.string.bizhi)));
        BgFragment bg = (BgFragment) shownFragment(opened(settings));
        // The background page is enabled for a VIP account.
        assertTrue(bg.viewModel.enabled.get());
    }

    @Test
    public void theSettingsItemOpensTheVipPageWhileNotVip() {
        loggedIn("13800000023");
        FragmentActivity main = launchToMain();
        AccountTest.home(main).binding.titleBar.menuButton.performClick();
        FragmentActivity settings = opened(main);
        assertTrue(waitFor(() -> AccountTest.clickItem(shownFragment(settings).getView(), settings.getString(R.string.gaojiban))));
        VipFragment vip = (VipFragment) shownFragment(opened(settings));
        assertTrue(waitFor(() -> vip.binding.tvTitle.getVisibility() == View.VISIBLE));
    }

    @Test
    public void weChatsResultMakesTheAppQueryTheOrder() {
        FragmentActivity[] page = new FragmentActivity[1];
        VipFragment vip = vipPage(page, "13800000024");
        pay(vip, false);
        assertTrue(toast(page[0].getString(R.string.please_update_wechat)));
        String orderId = server.lastOrderId();

        // A successful result from WeChat starts the query; three seconds later all three queries
        // found the order unpaid, so pay_fail shows and the entry activity closes.
        FragmentActivity entry = wechatReports(BaseResp.ErrCode.ERR_OK);
        later(3);
        assertTrue(toast(entry.getString(R.string.pay_fail)));
        assertTrue(entry.isFinishing());
        assertEquals(3, server.order(orderId).queries);
        assertEquals("NORMAL", AppConfig.getString("VIP_STATUS"));

        // The second round queries the same order, which is now paid.
        server.markOrderPaid(orderId);
        entry = wechatReports(BaseResp.ErrCode.ERR_OK);
        later(3);
        assertTrue(toast(entry.getString(R.string.pay_success)));
        assertEquals("FOREVER_VIP", AppConfig.getString("VIP_STATUS"));
    }

    @Test
    public void quickVipOpensTheSheetByItselfAndAnUnpaidOrderLeavesVipAsItWas() {
        loggedIn("13800000025");
        // ContainerActivity shows the fragment named in FRAGMENT_NAME.
        FragmentActivity page = start(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("FRAGMENT_NAME", QuickVipFragment.class.getName()));
        QuickVipFragment quick = (QuickVipFragment) shownFragment(page);
        // The quick page opens the pay sheet itself, without a tap.
        assertTrue(waitFor(() -> quick.payDialog != null && quick.payDialog.isShow()));
        PayChannelPopup sheet = (PayChannelPopup) quick.payDialog;
        assertEquals(page.getString(R.string.price_pay, "28.00"), sheet.binding.tvPayTitle.getText().toString());
        String vipBefore = AppConfig.getString("VIP_STATUS");

        sheet.binding.tvAlipay.performClick();
        sheet.binding.btnConfirm.performClick();
        assertTrue(toast(page.getString(R.string.pay_fail)));
        String orderId = server.lastOrderId();
        quick.handler.sendEmptyMessage(0);
        // The queries stop at three, and the order is still unpaid.
        assertTrue(waitFor(() -> server.order(orderId).queries == 3));
        assertFalse(server.order(orderId).paid);
        assertEquals(vipBefore, AppConfig.getString("VIP_STATUS"));
    }
}
