/*
 * Runs each job a game asks of the channel (init, login, role report, pay, logout and exit)
 * through SdkAdapter, UserAdapter and PayAdapter, then checks what comes back on the game's
 * notifiers. Every test but the exit one first runs the lifecycle and init, most of them through
 * initAndLogin, because the later jobs need the plugin and both servers ready. Answers land in
 * events in arrival order, so after init and login the next answer sits at index 2.
 */
package com.quicksdk.apiadapter.pengke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivik.channel.PkApplication;

import org.junit.Test;

/**
 * One test a job, each through the adapters as the example joins them.
 */
public class JobsTest extends ChannelTestBase {

    @Test
    public void lifecycleHooksReachTheChannelAndDxListeners() throws Exception {
        runLifecycle(true);
        // PkApplication's listener, registered by the application hooks, took the activity.
        assertSame(activity, PkApplication.mActivity);
        // With game_status 1, DX pays only once every hook has reached it through PK.
        server("setInitStatus", 0, 1);
        SdkAdapter.getInstance().init(activity);
        awaitEvent("init success");
        UserAdapter.getInstance().login(activity);
        awaitEvent("login success");
        // The role is reported before paying because the server's order/create refuses a role_id
        // it never kept.
        reportRole(role("r-life", "Aria"));
        PayAdapter.getInstance().pay(activity, order("cp-life", 6), role("r-life", "Aria"));
        // Billing pays only after setPaid(true), so reaching it shows as a failure for cp-life,
        // while a DX refusal leaves no pay answer at all. Getting this answer is therefore what
        // proves every hook arrived.
        awaitEvent("pay failed cp-life");
    }

    @Test
    public void initReachesThePluginAndComesBackToTheInitNotifier() throws Exception {
        runLifecycle(true);
        SdkAdapter.getInstance().init(activity);
        // Waiting on the prefix "init " lets a failure also end the wait, so the assertion below
        // shows its text.
        awaitEvent("init ");
        assertEquals("init success", events.get(0));
    }

    @Test
    public void loginSignsInThePluginAccountThroughBothServers() throws Exception {
        // The plugin signs in player001 unless punk.account names another account. DX's server
        // answers pu_player001 and user_player001, and PK's, given pu_player001, answers
        // pu_pu_player001 and user_pu_player001.
        initAndLogin();
        // DX's server derives its user from the plugin account, PK's from DX's user.
        assertEquals("login success pu_pu_player001 user_pu_player001", events.get(1));
        // The UID the game sees is PK's publish_user_id, not the plugin account.
        assertEquals("pu_pu_player001", UserAdapter.getInstance().getUserInfo(activity).getUID());
    }

    @Test
    public void roleReportIsKeptByTheServer() throws Exception {
        initAndLogin();
        // SdkServer.upRole keeps every field as a string and an absent field as "", so level and
        // vip compare as text.
        JsonObject kept = JsonParser.parseString(reportRole(role("r-report", "Aria"))).getAsJsonObject();
        assertEquals("Aria", kept.get("role_name").getAsString());
        assertEquals("12", kept.get("role_level").getAsString());
        assertEquals("3", kept.get("vip").getAsString());
    }

    @Test
    public void payReachesTheBillingWhichRefusesUnlessTheTestPays() throws Exception {
        initAndLogin();
        reportRole(role("r-pay", "Aria"));
        PayAdapter.getInstance().pay(activity, order("cp-unpaid", 6), role("r-pay", "Aria"));
        awaitEvent("pay ");
        assertEquals("pay failed cp-unpaid 支付失败.", events.get(2));

        // Only after this does SdkDLApi.showPay call paymentSuccess instead of paymentError.
        plugin("setPaid", true);
        PayAdapter.getInstance().pay(activity, order("cp-paid", 6), role("r-pay", "Aria"));
        awaitEvent("pay success");
        assertEquals("pay success cp-paid", events.get(3));
    }

    @Test
    public void logoutReachesThePluginAndTheLogoutNotifier() throws Exception {
        initAndLogin();
        UserAdapter.getInstance().logout(activity);
        awaitEvent("logout ");
        assertEquals("logout success", events.get(2));
        assertNull(UserAdapter.getInstance().getUserInfo(activity));
    }

    @Test
    public void exitReachesTheExitNotifier() {
        // Exit needs no lifecycle or init. Its answer arrives before exit returns, so events is
        // read without waiting and holds only that answer.
        SdkAdapter.getInstance().exit(activity);
        assertEquals("exit success", events.get(0));
        assertTrue(events.size() == 1);
    }
}
