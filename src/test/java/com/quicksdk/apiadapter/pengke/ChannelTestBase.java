/*
 * Base for Robolectric channel tests that drive the adapters the way a host game would. Before
 * each test it resets the server and plugin classes and the SDK singletons through reflection,
 * builds an application and an activity, and registers QuickSDK notifiers that append each
 * callback to events as text. The helpers run the lifecycle, init, login and role reports, idling
 * the main looper in short rounds until an expected event or server state appears; initAndLogin
 * keeps the order lifecycle, init, login.
 */
package com.quicksdk.apiadapter.pengke;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.selrivik.channel.PkInit;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.tallevo.dxsuper.protocol.sdk.DXGameSDK;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the host's and the game's part as the example does: the stand-ins for the SDK server and
 * the plugin run in the application class loader (the sandbox's parent), and every job goes through
 * the adapters. Each test starts from new SDK singletons and the stand-ins' defaults.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ChannelTestBase {

    /** What the host's notifiers received, in order. */
    protected final List<String> events = new CopyOnWriteArrayList<>();
    protected Application app;
    protected Activity activity;

    @Before
    public void setUpChannel() throws Exception {
        server("start");
        server("setInitStatus", 0, 0);
        plugin("setPaid", false);
        plugin("setLoadFails", false);
        Connect.getInstance().setRealNameResult("", "");
        // Nulling the static instances makes the next getInstance build fresh SDK objects, and
        // clearing the init flag lets initialization run again in this test.
        reset(DXGameSDK.class, "mInstance", null);
        reset(PKGameSDK.class, "mInstance", null);
        reset(PkInit.class, "init", false);

        app = RuntimeEnvironment.getApplication();
        // Granted up front so a check for this permission passes without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // setup() takes the activity through create, start and resume before the adapters see it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each notifier records a fixed prefix plus its data; a login for user u1 named Ann
        // records "login success u1 Ann", which awaitEvent("login success") matches.
        QuickSDK.getInstance()
                .setInitNotifier(new InitNotifier() {
                    public void onSuccess() { events.add("init success"); }
                    public void onFailed(String message, String trace) { events.add("init failed " + message); }
                })
                .setLoginNotifier(new LoginNotifier() {
                    public void onSuccess(UserInfo user) { events.add("login success " + user.getUID() + " " + user.getUserName()); }
                    public void onCancel() { events.add("login cancel"); }
                    public void onFailed(String message, String trace) { events.add("login failed " + message); }
                })
                .setPayNotifier(new PayNotifier() {
                    public void onSuccess(String sdkOrderID, String cpOrderID, String extras) { events.add("pay success " + cpOrderID); }
                    public void onFailed(String cpOrderID, String message, String trace) { events.add("pay failed " + cpOrderID + " " + message); }
                })
                .setLogoutNotifier(new LogoutNotifier() {
                    public void onSuccess() { events.add("logout success"); }
                    public void onFailed(String message, String trace) { events.add("logout failed " + message); }
                })
                .setExitNotifier(new ExitNotifier() {
                    public void onSuccess() { events.add("exit success"); }
                    public void onFailed(String message, String trace) { events.add("exit failed " + message); }
                });
    }

    /** The application hooks, then the activity's, through ActivityAdapter; onRestart only if asked. */
    protected void runLifecycle(boolean restart) {
        ActivityAdapter adapter = ActivityAdapter.getInstance();
        // Application hooks come first, as on a device, with attachBaseContext before onCreate.
        adapter.onApplicationAttachBaseContext(app, app.getBaseContext());
        adapter.onApplicationCreate(app);
        adapter.onCreate(activity);
        adapter.onStart(activity);
        adapter.onResume(activity);
        adapter.onPause(activity);
        adapter.onStop(activity);
        if (restart) {
            adapter.onRestart(activity);
        }
    }

    protected void initAndLogin() throws Exception {
        runLifecycle(true);
        // Each step waits for its event, so a failed init stops the test before login is tried.
        SdkAdapter.getInstance().init(activity);
        awaitEvent("init success");
        UserAdapter.getInstance().login(activity);
        awaitEvent("login success");
    }

    protected static GameRoleInfo role(String id, String name) {
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID(id);
        role.setGameRoleName(name);
        role.setGameRoleLevel("12");
        role.setServerID("s1");
        role.setServerName("Server One");
        role.setGameBalance("300");
        role.setVipLevel("3");
        role.setPartyName("Dawn");
        return role;
    }

    protected static OrderInfo order(String cpOrderID, double amount) {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID(cpOrderID);
        order.setGoodsID("gem60");
        order.setGoodsName("60 gems");
        order.setAmount(amount);
        return order;
    }

    /** Reports the role and waits until the server stand-in keeps it. */
    protected String reportRole(GameRoleInfo role) throws Exception {
        UserAdapter.getInstance().setGameRoleInfo(activity, role, true);
        // Up to 300 rounds of at least 20 ms each, so roughly six seconds pass before giving up.
        for (int i = 0; i < 300; i++) {
            idle();
            // The server returns null until it has stored a role with this id.
            String kept = (String) server("getRole", role.getGameRoleID());
            if (kept != null) {
                // One more round lets callbacks queued by the same answer run before the caller
                // checks anything.
                idle();
                return kept;
            }
        }
        throw new AssertionError("role not kept: " + role.getGameRoleID());
    }

    /** Idles the main looper, where HTTP answers and plugin calls arrive, until the event comes. */
    protected void awaitEvent(String prefix) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            // The copy-on-write list iterates a snapshot, so events appended during the scan don't
            // throw; they are seen in the next round.
            for (String event : events) {
                if (event.startsWith(prefix)) {
                    return;
                }
            }
            idle();
        }
        // assertTrue with false always fails, listing every event seen so far in the message.
        assertTrue("no '" + prefix + "' in " + events, false);
    }

    /** Lets the pending HTTP calls and main-looper messages finish. */
    protected static void settle() throws InterruptedException {
        // 25 rounds of idle give at least 500 ms of sleep for background work.
        for (int i = 0; i < 25; i++) {
            idle();
        }
    }

    protected static void idle() throws InterruptedException {
        // Runs the main-looper messages that are due; the sleep then gives background HTTP threads
        // time to answer.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    protected Object server(String method, Object... args) throws Exception {
        return standIn("sdkserver.SdkServer", method, args);
    }

    protected Object plugin(String method, Object... args) throws Exception {
        return standIn("com.evnetix.dl.SdkDLApi", method, args);
    }

    private Object standIn(String className, String method, Object... args) throws Exception {
        // Loading through the parent loader reaches the class whose static state the code under
        // test shares, not a sandbox copy.
        Class<?> type = Class.forName(className, true, getClass().getClassLoader().getParent());
        for (java.lang.reflect.Method m : type.getMethods()) {
            // Matches on name and argument count only, taking the first such public method;
            // primitive arguments arrive boxed and invoke unboxes them.
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                // The null receiver means only static methods can be called.
                return m.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(className + "." + method);
    }

    private static void reset(Class<?> type, String field, Object value) throws Exception {
        // getDeclaredField finds only fields declared on that class itself; setAccessible opens
        // private ones, and set with a null target writes a static field.
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
