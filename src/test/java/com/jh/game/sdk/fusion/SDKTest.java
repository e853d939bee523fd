/*
 * Checks SDK's routing in both directions with StubChannel: game calls must reach the channel, and
 * the channel's answers must come back to the JHCallBack, which writes each answer into results as
 * one string. Every test starts from setUp, which rewires the SDK.Get() instance with a fresh
 * stub, the activity and the listener. Validation tests read Robolectric's latest toast and then
 * check that neither the channel nor the game saw anything.
 */
package com.jh.game.sdk.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jh.game.sdk.JHCallBack;
import com.jh.game.sdk.activity.StateActivity;
import com.jh.game.sdk.data.JHUserInfo;
import com.jh.game.sdk.data.PayParams;
import com.jh.game.sdk.data.UserExtraData;
import com.jh.game.sdk.plugin.IActivityCallback;
import com.jh.game.sdk.stub.StubChannel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDKTest {
    /**
     * One complete old-style role; tests derive faulty cases from it by string replace, such as
     * removing "power":9 or making the zone name the literal text null, which is refused like a
     * missing value.
     */
    private static final String ROLE = "{\"rolename\":\"Hero\",\"roleid\":\"r1\",\"zoneid\":1,\"zonename\":\"Z1\","
            + "\"balancename\":\"gold\",\"balancenum\":5,\"rolelevel\":3,\"vip\":0,\"power\":9,\"type\":\"enter\"}";
    /**
     * Each callback adds one line; a pay answer is the result code, the order JSON and the extra,
     * joined with spaces.
     */
    private final List<String> results = new ArrayList<>();
    private final JHCallBack game = new JHCallBack() {
        public void InitResults() { results.add("init"); }
        public void LoginResults(boolean ok, String info, int code, String msg) { results.add(ok + " " + info + " " + code); }
        public void LogoutResults() { results.add("logout"); }
        public void PayResults(int result, String order, String extra) { results.add(result + " " + order + " " + extra); }
        public void ExitResults(boolean exit) { results.add("exit " + exit); }
    };
    /**
     * Holds whatever the SetCallBack listener was handed; null means the listener was never
     * called.
     */
    private IActivityCallback handedToGame;
    private Activity activity;
    private StubChannel channel;
    private SDK sdk;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        channel = new StubChannel(10, "ch", "Game");
        sdk = SDK.Get();
        sdk.user = channel;
        sdk.pay = channel;
        sdk.iActivityCallback = channel;
        // Most tests never call Init, so the activity is also put on SDK here.
        sdk.activity = activity;
        sdk.SetCallBack(game, cb -> handedToGame = cb);
    }

    @Test
    public void initAsksTheChannelAndAnswersTheGame() {
        // The stub's init both registers itself, which reaches the listener, and answers, which
        // adds "init".
        sdk.Init(activity, game);
        assertEquals(List.of("init"), results);
        assertSame(channel, handedToGame);
    }

    @Test
    public void loginGivesUidAndName() throws Exception {
        sdk.Login();
        // Splitting on spaces picks the userInfo JSON as token 1 only while that JSON holds no
        // space; the Uid is the stub's random UUID, so only non-emptiness is checked.
        JSONObject info = new JSONObject(results.get(0).split(" ")[1]);
        assertTrue(results.get(0).startsWith("true "));
        assertEquals("guest", info.getString("UserName"));
        assertFalse(info.getString("Uid").isEmpty());
    }

    @Test
    public void payReachesTheChannelAndItsAnswerTheGame() {
        sdk.Pay(order());
        // The stub answers PLAY_FAIL with the CP order id and a null JH order id; SDK wraps the id
        // as {"CPOrder":"cp-1"}, and the null extra prints as null.
        assertEquals(List.of(SDK.PLAY_FAIL + " {\"CPOrder\":\"cp-1\"} null"), results);
    }

    @Test
    public void logoutAndExit() {
        sdk.Logout();
        sdk.Exit();
        // The order of the list proves the order of the answers.
        assertEquals(List.of("logout", "exit true"), results);
    }

    @Test
    public void oldRoleReportSubmitsTheParsedRole() {
        sdk.OldUserGameInfo(ROLE);
        UserExtraData data = channel.lastExtraData;
        // Each JSON key lands in its field, for example zoneid 1, balancenum 5, rolelevel 3, vip 0
        // and power 9, and type becomes roleType.
        assertEquals("Hero r1 1 Z1 gold 5 3 0 9 enter", data.getRoleName() + " " + data.getRoleId() + " " + data.getZoneId()
                + " " + data.getZoneName() + " " + data.getBalanceName() + " " + data.getBalanceNumber() + " "
                + data.getRoleLevel() + " " + data.getVip() + " " + data.getPower() + " " + data.getRoleType());
    }

    @Test
    public void roleReportSubmitsTheInfo() {
        JHUserInfo info = role();
        sdk.UserGameInfo("levelUp", info);
        assertEquals("levelUp", channel.lastRoleType);
        // assertSame proves the very object reached the channel, not an equal one.
        assertSame(info, channel.lastUserInfo);
    }

    @Test
    public void lifecycleIsForwarded() {
        // Calls and names are paired by index, and after each call lastEvent must name that exact
        // method, so a call forwarded to the wrong method fails at its own index.
        Runnable[] calls = {sdk::onCreate, sdk::onStart, sdk::onResume, sdk::onPause, sdk::onStop, sdk::onRestart,
                sdk::onDestroy, () -> sdk.onNewIntent(new Intent()), () -> sdk.onActivityResult(1, 0, null),
                sdk::onBackPressed, () -> sdk.onRequestPermissionResult(1, new String[0], new int[0])};
        String[] names = {"onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy",
                "onNewIntent", "onActivityResult", "onBackPressed", "onRequestPermissionResult"};
        for (int i = 0; i < calls.length; i++) {
            calls[i].run();
            assertEquals(names[i], channel.lastEvent);
        }
    }

    @Test
    public void channelCallbackIsHandedToTheGameOnlyWithAListener() {
        // First, with setUp's listener, the callback reaches the game; then SetCallBack with null
        // removes the listener, and the same call hands nothing on.
        sdk.setActivityCallback(channel);
        assertSame(channel, handedToGame);
        handedToGame = null;
        sdk.SetCallBack(game, null);
        sdk.setActivityCallback(channel);
        assertNull(handedToGame);
    }

    @Test
    public void channelQuestions() {
        // All four answers come from the stub: channel "ch", its supported list, the name "Game"
        // and a fixed false for the dialog flag.
        assertEquals("ch", sdk.GetChannel());
        assertTrue(sdk.Support("pay"));
        assertFalse(sdk.Support("share"));
        assertEquals("Game", sdk.getGameName());
        assertFalse(sdk.getOpenDialog());
    }

    @Test
    public void openStateShowsTheProtocolPage() {
        // Type 1, the stub's appId 10 and channel "ch" all show up as query parameters of the
        // loaded address.
        sdk.OpenState(activity, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        StateActivity page = Robolectric.buildActivity(StateActivity.class, started).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://pay.api.sdkvendor.example/protocol/detail?appId=10&channel=ch&type=1",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void payStopsAtAMissingField() {
        PayParams noLevel = order();
        // -1 is PayParams' unset level.
        noLevel.setRoleLevel(-1);
        sdk.Pay(noLevel);
        assertEquals("RoleLevel 不能为空", ShadowToast.getTextOfLatestToast());
        PayParams noVip = order();
        noVip.setVip(null);
        sdk.Pay(noVip);
        assertEquals("vip 不能为空", ShadowToast.getTextOfLatestToast());
        // Neither stopped order reached the channel, because the stub would have answered and so
        // added a line.
        assertTrue(results.isEmpty());
    }

    @Test
    public void oldRoleReportStopsAtBadJsonOrAMissingKey() {
        // Three separate failures, each checked by its own toast: unparseable text, a missing key,
        // and the string null as a value.
        sdk.OldUserGameInfo("not json");
        assertEquals("角色信息上报失败，JSON数据有误", ShadowToast.getTextOfLatestToast());
        sdk.OldUserGameInfo(ROLE.replace("\"power\":9,", ""));
        assertEquals("power 不能为空", ShadowToast.getTextOfLatestToast());
        sdk.OldUserGameInfo(ROLE.replace("\"Z1\"", "\"null\""));
        assertEquals("zonename 不能为空", ShadowToast.getTextOfLatestToast());
        // None of the failing reports reached submitExtraData.
        assertNull(channel.lastExtraData);
    }

    @Test
    public void roleReportStopsAtAnAbsentInt() {
        JHUserInfo info = role();
        // -1000 is the absent marker, and one such field is enough to drop the whole report.
        info.setBalanceNumber(-1000);
        sdk.UserGameInfo("levelUp", info);
        assertEquals("BalanceNumber 不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(channel.lastUserInfo);
    }

    @Test
    public void failedLoginAndNullOrderIds() {
        // Called directly, as a channel would: a login failure gives false, an empty userInfo and
        // code 7, and the msg is left out of the line.
        sdk.LoginFailCallBack(7, "denied");
        // With a null CP order id, only the JH id appears in the JSON; the expected "0" shows that
        // PLAY_SUCCESS is 0 and that the extra x passes through.
        sdk.PayCallBack(SDK.PLAY_SUCCESS, null, "jh-1", "x");
        assertEquals(List.of("false  7", "0 {\"JHOrder\":\"jh-1\"} x"), results);
    }

    /**
     * A complete valid order; tests clear one field of it to reach a check.
     */
    private static PayParams order() {
        PayParams p = new PayParams();
        p.setRoleName("Hero");
        p.setServerName("Z1");
        p.setRoleLevel(3);
        p.setRoleId("r1");
        p.setServerId("1");
        p.setProductId("p1");
        p.setProductName("Gems");
        p.setProductDesc("60 gems");
        p.setOrderID("cp-1");
        p.setVip("0");
        return p;
    }

    /**
     * A role with every int set away from -1000, so the report passes the checks.
     */
    private static JHUserInfo role() {
        JHUserInfo i = new JHUserInfo();
        i.setRoleName("Hero");
        i.setRoleId("r1");
        i.setZoneId(1);
        i.setZoneName("Z1");
        i.setBalanceName("gold");
        i.setBalanceNumber(5);
        i.setRoleLevel(3);
        i.setVip(0);
        i.setPower(9);
        return i;
    }
}
