/*
 * Drives the SDK end to end in one Robolectric test. It starts the server class by reflection and
 * registers QuickSDK notifiers that record every callback. It then replays an application and
 * activity lifecycle through ActivityAdapter and runs init, login, role report, pay, logout and
 * exit in that order. The answers list is shared by the notifiers and await, and each step waits
 * until the running count of answers reaches its place in the sequence, so steps cannot be
 * reordered or removed without changing the counts.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.pengke.ActivityAdapter;
import com.quicksdk.apiadapter.pengke.PayAdapter;
import com.quicksdk.apiadapter.pengke.SdkAdapter;
import com.quicksdk.apiadapter.pengke.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's and the game's part, under Robolectric as the Android host: starts the SDK
 * server stand-in, drives every job through the adapters and prints what each notifier receives.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Every notifier and the role report append here. await compares the size with a cumulative
     * count, so the nth step's answer is the nth entry.
     */
    private final List<String> answers = new ArrayList<>();

    @Test
    public void run() throws Exception {
        // The server stand-in runs outside the sandbox, in the application class loader.
        Class<?> server = Class.forName("sdkserver.SdkServer", true, getClass().getClassLoader().getParent());
        // Invoked with a null target, so start is a static method. It runs before any adapter call
        // is made.
        server.getMethod("start").invoke(null);

        Application app = RuntimeEnvironment.getApplication();
        // Grants the permission in the sandboxed application up front, so a check for it finds it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Each setter returns the QuickSDK instance, which lets all five notifiers be set in one
        // chain.
        QuickSDK.getInstance()
                .setInitNotifier(new InitNotifier() {
                    public void onSuccess() { answer("init: success"); }
                    public void onFailed(String message, String trace) { answer("init: failed " + message); }
                })
                .setLoginNotifier(new LoginNotifier() {
                    public void onSuccess(UserInfo user) {
                        answer("login: success uid=" + user.getUID() + " name=" + user.getUserName() + " token=" + user.getToken());
                    }
                    public void onCancel() { answer("login: cancelled"); }
                    public void onFailed(String message, String trace) { answer("login: failed " + message); }
                })
                .setPayNotifier(new PayNotifier() {
                    public void onSuccess(String sdkOrderID, String cpOrderID, String extras) { answer("pay: paid " + cpOrderID); }
                    // A failed payment still adds an answer, so await(4) returns on failure as
                    // well as on success.
                    public void onFailed(String cpOrderID, String message, String trace) { answer("pay: not paid, order " + cpOrderID + ": " + message); }
                })
                .setLogoutNotifier(new LogoutNotifier() {
                    public void onSuccess() { answer("logout: success"); }
                    public void onFailed(String message, String trace) { answer("logout: failed " + message); }
                })
                .setExitNotifier(new ExitNotifier() {
                    public void onSuccess() { answer("exit: success"); }
                    public void onFailed(String message, String trace) { answer("exit: failed " + message); }
                });

        // setup() takes the real activity through create, start and resume before the adapter
        // calls begin.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAdapter lifecycle = ActivityAdapter.getInstance();
        lifecycle.onApplicationAttachBaseContext(app, app.getBaseContext());
        lifecycle.onApplicationCreate(app);
        lifecycle.onCreate(activity);
        lifecycle.onStart(activity);
        lifecycle.onResume(activity);
        // Pause, stop, restart, start and resume simulate a trip to the background and back. The
        // activity is left resumed for the SDK calls that follow.
        lifecycle.onPause(activity);
        lifecycle.onStop(activity);
        lifecycle.onRestart(activity);
        lifecycle.onStart(activity);
        lifecycle.onResume(activity);

        SdkAdapter.getInstance().init(activity);
        // Init's answer, success or failure, is the first entry.
        await(1);
        UserAdapter.getInstance().login(activity);
        // Login success, cancel or failure makes the second entry.
        await(2);

        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("r1001");
        role.setGameRoleName("Aria");
        role.setGameRoleLevel("12");
        role.setServerID("s1");
        role.setServerName("Server One");
        role.setGameBalance("300");
        role.setVipLevel("3");
        role.setPartyName("Dawn");
        UserAdapter.getInstance().setGameRoleInfo(activity, role, true);
        String kept = null;
        // Polls up to 500 times, each round idling the looper and sleeping 20 ms, so at most about
        // ten seconds. It stops as soon as the server returns a non-null role for r1001. If it
        // never does, the line below records null and no error is thrown.
        for (int i = 0; i < 500 && kept == null; i++) {
            idle();
            kept = (String) server.getMethod("getRole", String.class).invoke(null, "r1001");
        }
        // This is the third entry, so the payment's answer is awaited as the fourth.
        answer("role report: kept by the server as " + kept);

        OrderInfo order = new OrderInfo();
        // The current time in milliseconds makes the order id differ on each run.
        order.setCpOrderID("cp-" + System.currentTimeMillis());
        order.setGoodsID("gem60");
        order.setGoodsName("60 gems");
        order.setAmount(6.0);
        order.setExtrasParams("example");
        PayAdapter.getInstance().pay(activity, order, role);
        await(4);

        UserAdapter.getInstance().logout(activity);
        await(5);
        SdkAdapter.getInstance().exit(activity);
        await(6);
    }

    private void answer(String text) {
        answers.add(text);
        System.out.println(text);
    }

    /**
     * Idles the main looper, where the SDK's HTTP answers and plugin calls arrive, until the
     * notifiers have given that many answers.
     */
    private void await(int count) throws InterruptedException {
        // Up to 500 rounds of about 20 ms each. For example, during await(4) the size stays at 3
        // until the pay notifier fires.
        for (int i = 0; i < 500 && answers.size() < count; i++) {
            idle();
        }
        // The message lists every answer so far, which shows the step at which the flow stalled.
        if (answers.size() < count) {
            throw new AssertionError("no answer after " + answers);
        }
    }

    private void idle() throws InterruptedException {
        // Runs the tasks already queued on the main looper. The sleep gives other threads time to
        // post more before the next round.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }
}
