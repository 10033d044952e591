/*
 * Drives the profile, VIP, settings, agreement and cancellation screens against the test server,
 * starting each activity from the intent that the previous one recorded. Each test logs in by
 * calling the server directly, launches to main and opens the my page. It then clicks views and
 * either builds the next activity from its recorded intent or feeds a result back through answer.
 * Effects are checked both on the server's account record and in AppConfig. Order matters: answer
 * consumes a pending for-result start, so the click that starts one must come before its answer.
 */
package com.norsaza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.norsaza.mydays.ui.activity.AccountCancellationActivity;
import com.norsaza.mydays.ui.activity.SettingActivity;
import com.norsaza.mydays.ui.activity.UpdateUserInfoActivity;
import com.norsaza.mydays.ui.activity.UserInfoActivity;
import com.norsaza.mydays.ui.activity.VipActivity;
import com.norsaza.mydays.ui.activity.WebXieyiActivity;
import com.norsaza.mydays.ui.page.base.ContainerActivity;
import com.norsaza.mydays.ui.page.main.MyFragment;
import com.norsaza.mydays.ui.view.NotifyPopup;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import app.data.AppConfig;

/** The other version's account screens, started as Android starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountScreensTest extends AppTestBase {

    /**
     * The FRAGMENT_NAME extra carries MyFragment's class name, and callers cast the container's
     * shown fragment to MyFragment. Each call builds a fresh activity, which is how the profile
     * test checks that edits survive a new start.
     */
    static FragmentActivity myPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("FRAGMENT_NAME", MyFragment.class.getName());
        return start(intent);
    }

    /**
     * Takes the next pending for-result start off the activity's record and delivers the result to
     * it. It then idles the looper so the result handler's work has run before the caller asserts.
     */
    static void answer(Activity from, int resultCode, Intent data) {
        Intent asked = Shadows.shadowOf(from).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(from).receiveResult(asked, resultCode, data);
        idle();
    }

    /**
     * The nickname starts empty because the account was made only by the login calls, which set no
     * name.
     */
    @Test
    public void theProfileShowsAndEditsTheNicknameAndTheAvatar() throws Exception {
        String mobile = "13800000030";
        String accountId = loggedIn(mobile);
        launchToMain();
        FragmentActivity my = myPage();
        MyFragment page = (MyFragment) shownFragment(my);
        assertEquals("", page.binding.tvNickname.getText().toString());
        assertEquals("开通会员,尊享特权>", page.binding.tvVip.getText().toString());

        // clickItem climbs from the label to the clickable list item. Settings is then built from
        // the intent that the my page recorded.
        assertTrue(AccountTest.clickItem(page.binding.rvIcons, "设置"));
        SettingActivity settings = (SettingActivity) Robolectric.buildActivity(SettingActivity.class,
                Shadows.shadowOf(my).getNextStartedActivity()).setup().get();
        settings.binding.rlUserInfo.performClick();
        UserInfoActivity info = (UserInfoActivity) next(settings);
        assertEquals("(暂不支持修改)" + mobile, info.binding.tvMobile.getText().toString());

        // The nickname: edited on its own page, kept on the server and shown on return.
        info.binding.tvNickname.performClick();
        // Peeking leaves this for-result start pending, so the answer further down can consume it
        // and deliver RESULT_OK to the info page.
        Intent edit = Shadows.shadowOf(info).peekNextStartedActivityForResult().intent;
        UpdateUserInfoActivity update = (UpdateUserInfoActivity) start(edit);
        update.binding.etNickname.setText("小满");
        update.binding.tvSave.performClick();
        // Saving waits on the server, so the activity finishes later; waitFor pumps the looper
        // until isFinishing is true.
        assertTrue(waitFor(update::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(update).getResultCode());
        assertEquals("小满", server.account(accountId).nickName);
        // No data intent is passed: the info page must show the new nickname from the OK result
        // alone.
        answer(info, Activity.RESULT_OK, null);
        assertEquals("小满", info.binding.tvNickname.getText().toString());

        // The avatar: picked, cropped square, uploaded, then set on the account.
        File picked = new File(info.getCacheDir(), "picked.png");
        // A 40×30 image is wider than it is tall, so the square crop has real work to do.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picked);
        info.binding.imgHead.performClick();
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo("picked.png", Uri.fromFile(picked), picked.getPath(), "image/png", picked.length()));
        // This answers the picker start that the head-image click made, with the photo list under
        // EasyPhotos.RESULT_PHOTOS.
        answer(info, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        // After the pick, the info page starts the cropper for a result; peeking keeps that start
        // pending for the answer below.
        Intent crop = Shadows.shadowOf(info).peekNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // Setting up the cropper must by itself leave RESULT_OK. Its result code and intent are
        // then passed back to the info page unchanged.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(cropper).getResultCode());
        answer(info, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());
        // Upload and account update run off the main thread, so the server record is polled.
        assertTrue(waitFor(() -> server.account(accountId).headImg != null));
        // The stored head image is a URL on the test server under /files/head/, so the file was
        // uploaded before the account was updated.
        assertTrue(server.account(accountId).headImg.startsWith(server.url() + "/files/head/"));
        // The local HEAD_IMG value is set separately from the server record, so it gets its own
        // wait.
        assertTrue(waitFor(() -> server.account(accountId).headImg.equals(AppConfig.getString("HEAD_IMG"))));

        // A new start of the profile keeps both.
        FragmentActivity again = myPage();
        assertEquals("小满", ((MyFragment) shownFragment(again)).binding.tvNickname.getText().toString());
    }

    @Test
    public void theVipSettingsAgreementAndCancellationScreensWork() {
        String accountId = loggedIn("13800000031");
        // The account is put into a pending cancellation on the server before launch, so the
        // cancellation screen later has one to withdraw.
        post("/mydays/account/cancel", "{\"accountId\":\"" + accountId + "\"}");
        launchToMain();
        FragmentActivity my = myPage();
        MyFragment page = (MyFragment) shownFragment(my);

        // The VIP page: the lifetime product from the server, unpaid through Alipay.
        page.binding.tvVip.performClick();
        VipActivity vip = (VipActivity) Robolectric.buildActivity(VipActivity.class,
                Shadows.shadowOf(my).getNextStartedActivity()).setup().get();
        // The buy button's visibility is awaited, not asserted at once, because it changes only
        // after the page's server request returns.
        assertTrue(waitFor(() -> vip.binding.tvBuy.getVisibility() == View.VISIBLE));
        assertEquals("普通用户", vip.binding.tvUserType.getText().toString());

        // Settings: each row has its label; the agreement pages.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each row's first child is cast to TextView and must have non-empty text; a row starting
        // with another view type would fail with ClassCastException.
        for (ViewGroup row : new ViewGroup[]{settings.binding.rlUserInfo, settings.binding.rlAgreementTypeOne,
                settings.binding.rlAgreementTypeTwo, settings.binding.rlShare, settings.binding.rlClearCache}) {
            assertTrue(((TextView) row.getChildAt(0)).getText().length() > 0);
        }
        settings.binding.rlAgreementTypeOne.performClick();
        WebXieyiActivity agreement = (WebXieyiActivity) next(settings);
        assertEquals("file:///android_asset/network.html", Shadows.shadowOf(agreement.webView).getLastLoadedUrl());
        settings.binding.rlAgreementTypeTwo.performClick();
        WebXieyiActivity privacy = (WebXieyiActivity) next(settings);
        assertEquals("file:///android_asset/privacy.html", Shadows.shadowOf(privacy.webView).getLastLoadedUrl());

        // Withdrawing the pending cancellation.
        assertEquals("CANCELLING", server.account(accountId).status);
        AccountCancellationActivity cancellation = Robolectric.buildActivity(AccountCancellationActivity.class).setup().get();
        cancellation.findViewById(R.id.tv_close).performClick();
        assertTrue(waitFor(cancellation::isFinishing));
        assertEquals("NORMAL", server.account(accountId).status);
        // Withdrawing also empties the server's list of pending cancellations.
        assertTrue(server.cancellations().isEmpty());

        // Logout from the settings page ends the session on the server too.
        settings.binding.logout.performClick();
        idle();
        // Logout asks first; only the positive button of the latest dialog ends the session.
        AccountTest.click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // The token is cleared on the server asynchronously, hence the poll.
        assertTrue(waitFor(() -> server.account(accountId).token == null));
        assertEquals("", AppConfig.getString("ACCOUNT_ID"));
        assertEquals(View.GONE, settings.binding.logout.getVisibility());

        // Logged out, a reminder time is kept here but refused by the server: no success is shown.
        assertTrue(AccountTest.clickItem(page.binding.rvIcons, "提醒"));
        idle();
        NotifyPopup popup = ShareHistoryTest.find(latestDialog().getWindow().getDecorView(), NotifyPopup.class);
        popup.binding.tvConfirm.performClick();
        // settleRequests lets the refused request finish, and idle runs its callback, before the
        // toast is read.
        settleRequests();
        idle();
        // Confirming without touching the picker stores 09:00 locally even though the server
        // refuses.
        assertEquals("09:00", AppConfig.getString("NOTIFY_TIME"));
        assertNotEquals(my.getString(R.string.shezhichenggong), ShadowToast.getTextOfLatestToast());
    }
}
