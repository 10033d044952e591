package com.norsaza.mydays;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.data.AppConfig;
import common.util.SpHelper;
import server.MyDaysServer;

/**
 * Runs the app as Android does (its Application, then the activities it starts) against the
 * replacement server on a free port of this machine, and acts as a user: taps, answers prompts.
 */
public abstract class AppTestBase {
    protected static MyDaysServer server;
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = MyDaysServer.start(0);
        System.setProperty("mydays.server", server.url());
    }

    /** Points the app's requests at a closed port (the server out of reach), or back at the server. */
    protected static void serverReachable(boolean reachable) {
        String url = server.url();
        if (!reachable) {
            try (ServerSocket closed = new ServerSocket(0)) {
                url = "http://127.0.0.1:" + closed.getLocalPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(OkGo.SERVER_PROPERTY, url);
        OkGo.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshProcessState() {
        // AppConfig keeps its values in statics, which outlive one test's app in Robolectric.
        AppConfig.initialized = false;
        AppConfig.valueCache.clear();
        controllers.clear();
    }

    /**
     * Robolectric keeps one main looper for all tests: answers still on their way belong to this
     * test, so they arrive and run now (three quiet looks in a row), not in the next test's app.
     */
    @After
    public void settleRequests() {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        int[] quiet = {0};
        waitFor(() -> (quiet[0] = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet[0] + 1 : 0) >= 3);
    }

    /** An installed app whose user has agreed to the terms and granted the permissions asked. */
    protected static void agreed() {
        SpHelper.getInstance().put("FIRST_DIALOG", true, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_COARSE_LOCATION");
    }

    /** As agreed(), and logged in on the server as the mobile; returns the account id. */
    protected static String loggedIn(String mobile) {
        agreed();
        post("/mydays/account/sendVerifyCode", "{\"mobile\":\"" + mobile + "\",\"appName\":\"MYDAYS\"}");
        JsonObject login = post("/mydays/account/loginByMobile", "{\"mobile\":\"" + mobile
                + "\",\"verifyCode\":\"" + server.lastCode(mobile) + "\"}").getAsJsonObject("result");
        SpHelper.getInstance().put("ACCOUNT_ID", login.get("accountId").getAsString(), true);
        SpHelper.getInstance().put("TOKEN", login.get("token").getAsString(), true);
        SpHelper.getInstance().put("MOBILE", mobile, true);
        return login.get("accountId").getAsString();
    }

    /** Posts JSON to the replacement server as the app's client does; returns the answer. */
    protected static JsonObject post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher activity of the manifest, started with the launcher intent. */
    protected static FragmentActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity named by the intent, as Android would. */
    @SuppressWarnings("unchecked")
    protected static FragmentActivity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.put(controller.get(), controller);
            idle();
            return (FragmentActivity) controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity that the given one started last, running. */
    protected static FragmentActivity next(Activity from) {
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        if (started != null && started.getComponent() == null) {
            throw new IllegalStateException("no activity of the app for " + started);
        }
        return started == null ? null : start(started);
    }

    /** Goes back from the activity shown over another: it closes, and the one under it shows again. */
    protected static void backTo(Activity under, Activity shown) {
        controllers.get(under).pause().stop();
        shown.onBackPressed();
        controllers.get(shown).pause().stop().destroy();
        controllers.get(under).restart().resume();
        idle();
    }

    /** Waits for the activity that the given one starts next, and runs it. */
    protected static FragmentActivity opened(Activity from) {
        if (!waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null)) {
            throw new AssertionError("nothing was opened from " + from);
        }
        return next(from);
    }

    /** Goes from the launcher through the start gate to the main screen (the home tab). */
    protected static FragmentActivity launchToMain() {
        FragmentActivity main = opened(launch());
        if (!(shownFragment(main) instanceof com.norsaza.mydays.ui.page.main.MainFragment)) {
            throw new AssertionError("not the main screen: " + shownFragment(main));
        }
        return main;
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main thread run, and the server answer, until the condition holds (10 s at most). */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Answers the last runtime-permission prompt of the activity, granting or denying all. */
    protected static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // The prompt was an activity start; it is answered now.
        Shadows.shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    protected static Fragment shownFragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view of the tree whose text is the given one. */
    protected static boolean clickText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Makes the account a paying one: an order that the server is told is paid (a test's call). */
    protected static void paidVip(String accountId) {
        String orderId = post("/mydays/order/create", "{\"accountId\":\"" + accountId
                + "\",\"productId\":\"P_FOREVER\"}").get("result").getAsString();
        server.markOrderPaid(orderId);
    }
}
