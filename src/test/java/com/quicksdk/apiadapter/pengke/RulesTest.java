/*
 * Drives the channel into its refusals and branches, and checks where each one surfaces: as a
 * notifier answer in events, as a toast, or as state in the server or the adapters. The server
 * refusals come from SdkServer: an empty access_token at user/login, an unreported role_id at
 * order/create and an unissued token at user/uprole. Tests that expect no notifier answer call
 * settle() and read the latest toast. They also check events.size(), so a refusal that wrongly
 * reached a notifier fails the test.
 */
package com.quicksdk.apiadapter.pengke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnetix.gamesdk.inner.SdkHostApi;
import com.quicksdk.net.Connect;
import com.selrivik.pksuper.protocol.utils.PkGameManager;
import com.tallevo.dxsuper.protocol.utils.DxGameManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules, branches and error paths that the jobs rest on.
 */
public class RulesTest extends ChannelTestBase {

    @Test
    public void pluginThatFailsToLoadReachesTheInitNotifierAsAFailure() throws Exception {
        // SdkDLApi.loadAllPlugin then returns false, which the channel turns into an init failure
        // carrying its load-failure message.
        plugin("setLoadFails", true);
        runLifecycle(true);
        SdkAdapter.getInstance().init(activity);
        awaitEvent("init ");
        assertEquals("init failed 加载插件失败，请重新打开应用再次尝试！", events.get(0));
    }

    @Test
    public void serverRefusalsReachTheGame() throws Exception {
        initAndLogin();
        // user/login: the plugin signs in with an empty token, DX's server refuses it.
        SdkHostApi.loginSuccess("{\"mem_id\":\"m1\",\"uid\":\"m1\",\"user_token\":\"\"}");
        awaitEvent("login failed");
        assertEquals("login failed 登录失败.", events.get(2));
        // The server's msg shows as a toast, while the game gets the channel's own failure text.
        assertEquals("access_token is empty", ShadowToast.getTextOfLatestToast());

        // order/create: a role that was never reported.
        PayAdapter.getInstance().pay(activity, order("cp-norole", 6), role("r-never", "Aria"));
        // settle rather than awaitEvent, because this refusal stops the payment with a toast and
        // no pay answer.
        settle();
        assertEquals("role is not reported", ShadowToast.getTextOfLatestToast());

        // user/uprole: a token that the server didn't issue.
        PkGameManager.getInstance().setToken("stale");
        // The replaced token was never added to the server's issued set, so user/uprole refuses
        // it.
        UserAdapter.getInstance().setGameRoleInfo(activity, role("r-stale", "Aria"), true);
        settle();
        assertEquals("token is invalid", ShadowToast.getTextOfLatestToast());
        assertNull(server("getRole", "r-stale"));
        // The three answers are init, login success and the failed sign-in above; neither later
        // refusal reached a notifier.
        assertEquals(3, events.size());
    }

    @Test
    public void blankRoleNameIsUndefineAndNotReported() throws Exception {
        initAndLogin();
        UserAdapter.getInstance().setGameRoleInfo(activity, role("r-blank", "  "), true);
        // A name of only spaces counts as blank and is replaced before any report.
        assertEquals("undefine", CheckGameRoleInfo.getGameRoleName());
        settle();
        // The blank-name role is never posted, so the server keeps nothing under r-blank.
        assertNull(server("getRole", "r-blank"));
    }

    @Test
    public void payInputChecksReachThePayNotifier() throws Exception {
        initAndLogin();
        reportRole(role("r-check", "Aria"));
        PayAdapter.getInstance().pay(activity, order("cp-zero", 0), role("r-check", "Aria"));
        // Amount 0 fails before any request, so its answer is in events at once, with no wait.
        assertEquals("pay failed cp-zero amount is null", events.get(2));
        PayAdapter.getInstance().pay(activity, order("cp-nolevel", 6), levelless(role("r-check", "Aria")));
        // Only the prefix is checked; the message for the empty level is left open.
        assertTrue(events.get(3).startsWith("pay failed cp-nolevel"));
    }

    @Test
    public void unreachableServerAtEitherOrderCreationFailsThePayment() throws Exception {
        initAndLogin();
        reportRole(role("r-down", "Aria"));
        // Kept so both URLs can be put back. DX's URL is restored with PK's address, which works
        // because both layers post to the one server port.
        String address = PkGameManager.getInstance().getApiUrl();
        // Nothing listens on port 1 here, so PK's order creation fails with a connection error.
        PkGameManager.getInstance().setApiUrl("http://localhost:1/");
        PayAdapter.getInstance().pay(activity, order("cp-pkdown", 6), role("r-down", "Aria"));
        awaitEvent("pay ");
        PkGameManager.getInstance().setApiUrl(address);
        DxGameManager.getInstance().setApiUrl("http://localhost:1/");
        PayAdapter.getInstance().pay(activity, order("cp-dxdown", 6), role("r-down", "Aria"));
        // Waits for the fourth answer itself, since index 2 already starts with "pay ". The bound
        // of 300 rounds keeps a missing answer from hanging the test.
        for (int i = 0; i < 300 && events.size() < 4; i++) {
            idle();
        }
        DxGameManager.getInstance().setApiUrl(address);
        assertTrue(events.get(2).startsWith("pay failed cp-pkdown"));
        assertTrue(events.get(3).startsWith("pay failed cp-dxdown"));
    }

    private static com.quicksdk.entity.GameRoleInfo levelless(com.quicksdk.entity.GameRoleInfo role) {
        // Changes the given role in place and returns it; an empty level makes pay's level check
        // fail.
        role.setGameRoleLevel("");
        return role;
    }

    @Test
    public void dxRefusesPayUntilEveryLifecycleHookRanWhenGameStatusIsOne() throws Exception {
        // switch_status 0 and game_status 1 make DX check the lifecycle hooks before paying.
        server("setInitStatus", 0, 1);
        runLifecycle(false);
        SdkAdapter.getInstance().init(activity);
        awaitEvent("init success");
        UserAdapter.getInstance().login(activity);
        awaitEvent("login success");
        reportRole(role("r-status", "Aria"));
        PayAdapter.getInstance().pay(activity, order("cp-norestart", 6), role("r-status", "Aria"));
        settle();
        assertEquals("请检查生命周期接入", ShadowToast.getTextOfLatestToast());
        // The refusal shows only as a toast; events still holds just the init and login answers.
        assertEquals(2, events.size());

        // onRestart was the hook left out; after it, DX lets the payment reach billing, which
        // refuses it as unpaid.
        ActivityAdapter.getInstance().onRestart(activity);
        PayAdapter.getInstance().pay(activity, order("cp-restarted", 6), role("r-status", "Aria"));
        awaitEvent("pay ");
        assertEquals("pay failed cp-restarted 支付失败.", events.get(2));
    }

    @Test
    public void switchStatusOnePaysThroughPkSwitchPayPastDx() throws Exception {
        // game_status 1 without onRestart would stop a payment in DX: PkSwitchPay goes straight to
        // the punk SDK, so the billing still answers.
        server("setInitStatus", 1, 1);
        runLifecycle(false);
        SdkAdapter.getInstance().init(activity);
        awaitEvent("init success");
        UserAdapter.getInstance().login(activity);
        awaitEvent("login success");
        reportRole(role("r-switch", "Aria"));
        // The billing is set to pay, so reaching it gives a success answer.
        plugin("setPaid", true);
        PayAdapter.getInstance().pay(activity, order("cp-switch", 6), role("r-switch", "Aria"));
        awaitEvent("pay ");
        assertEquals("pay success cp-switch", events.get(2));
    }

    @Test
    public void realNameAndAgeOfTheSignInCheckSetTheAdultAndAgeRule() throws Exception {
        // Connect's sign-in check reports realName "1" and age "25" for every later sign-in until
        // this is changed.
        Connect.getInstance().setRealNameResult("1", "25");
        initAndLogin();
        assertTrue(ExtendAdapter.getInstance().isAdultChannel());
        assertEquals(25, ExtendAdapter.getInstance().getAgeChannel());
        // The game's UserInfo gets "18", not 25, for a verified adult, while getAgeChannel keeps
        // the exact age.
        assertEquals("18", UserAdapter.getInstance().getUserInfo(activity).getAge());
        // An account switch reads the age as login does.
        ExtendAdapter.getInstance().setAgeChannel(0);
        // Because the age was set to 0 just before, reading 25 afterwards shows the switch itself
        // read the age again.
        UserAdapter.getInstance().switchAccountSuccessed(activity, "u2", "n2", "t2");
        assertEquals(25, ExtendAdapter.getInstance().getAgeChannel());
        assertEquals("18", UserAdapter.getInstance().getUserInfo(activity).getAge());

        // Unverified, with an age that is not a number: the result is not adult, with age 0 on
        // both sides.
        Connect.getInstance().setRealNameResult("0", "unknown");
        UserAdapter.getInstance().login(activity);
        // Waits for a third answer in events, bounded to 300 idle rounds.
        for (int i = 0; i < 300 && events.size() < 3; i++) {
            idle();
        }
        assertFalse(ExtendAdapter.getInstance().isAdultChannel());
        assertEquals(0, ExtendAdapter.getInstance().getAgeChannel());
        assertEquals("0", UserAdapter.getInstance().getUserInfo(activity).getAge());
    }
}
