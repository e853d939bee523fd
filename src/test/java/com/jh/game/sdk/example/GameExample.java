/*
 * Drives one whole game session through SDK against the stub channel and prints each answer
 * instead of asserting. After wiring the stub as the user, pay and lifecycle side, it runs init
 * and login, reports a role in two ways, places one order and then the same order without a
 * product id, asks channel questions, forwards a resume, opens the protocol page, and ends with
 * logout and exit. SetCallBack comes before Init so the listener is in place when the stub's init
 * registers itself.
 */
package com.jh.game.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jh.game.sdk.JHCallBack;
import com.jh.game.sdk.activity.StateActivity;
import com.jh.game.sdk.data.JHUserInfo;
import com.jh.game.sdk.data.PayParams;
import com.jh.game.sdk.fusion.SDK;
import com.jh.game.sdk.stub.StubChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The game's part: run with `mvn -B test -Dtest=GameExample`. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StubChannel channel = new StubChannel(10, "demo", "Demo Game");
        // The stub's answers go through SDK.Get() too, so they reach this game only because that
        // call gives the same instance that is wired here.
        SDK sdk = SDK.Get();
        // One object fills all three roles, so its public last* fields show what SDK passed on.
        sdk.user = channel;
        sdk.pay = channel;
        sdk.iActivityCallback = channel;
        JHCallBack game = new JHCallBack() {
            public void InitResults() { System.out.println("InitResults"); }
            public void LoginResults(boolean ok, String info, int code, String msg) {
                System.out.println("LoginResults " + ok + " " + info + " " + code + " " + msg);
            }
            public void LogoutResults() { System.out.println("LogoutResults"); }
            public void PayResults(int result, String order, String extra) {
                System.out.println("PayResults " + result + " " + order + " " + extra);
            }
            public void ExitResults(boolean exit) { System.out.println("ExitResults " + exit); }
        };
        sdk.SetCallBack(game, cb -> System.out.println("channel lifecycle callback: " + cb.getClass().getSimpleName()));
        // The stub's init registers itself as the lifecycle callback, which reaches the listener,
        // and then answers InitResults.
        sdk.Init(activity, game);
        sdk.Login();

        JHUserInfo role = new JHUserInfo();
        role.setRoleName("Hero");
        role.setRoleId("r1");
        role.setZoneId(1);
        role.setZoneName("Zone 1");
        role.setBalanceName("gold");
        role.setBalanceNumber(500);
        role.setRoleLevel(12);
        role.setVip(2);
        role.setPower(3400);
        // The stub only records this call, so the print below reads back what reached the channel;
        // every int was set, because a -1000 would stop the report.
        sdk.UserGameInfo("levelUp", role);
        System.out.println("submitUserInfo " + channel.lastRoleType + " " + channel.lastUserInfo.getRoleName());
        // This is the same role as lower-case JSON keys, and "type" becomes the role type of the
        // UserExtraData the channel gets.
        sdk.OldUserGameInfo("{\"rolename\":\"Hero\",\"roleid\":\"r1\",\"zoneid\":1,\"zonename\":\"Zone 1\","
                + "\"balancename\":\"gold\",\"balancenum\":500,\"rolelevel\":12,\"vip\":2,\"power\":3400,\"type\":\"enterServer\"}");
        System.out.println("submitExtraData " + channel.lastExtraData.getRoleType() + " " + channel.lastExtraData.getZoneName());

        PayParams order = new PayParams();
        order.setRoleName("Hero");
        order.setServerName("Zone 1");
        order.setRoleLevel(12);
        order.setRoleId("r1");
        order.setServerId("1");
        order.setProductId("gems60");
        order.setProductName("60 gems");
        order.setProductDesc("A pouch of gems");
        order.setOrderID("cp-1001");
        order.setVip("2");
        // The stub never charges, so this prints PayResults with the fail code,
        // {"CPOrder":"cp-1001"} and a null extra.
        sdk.Pay(order);
        // Reusing the order with productId cleared exercises the missing-field path, and the line
        // after prints the latest toast shown.
        order.setProductId(null);
        sdk.Pay(order);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        // Support("share") is false because "share" is not in the stub's list.
        System.out.println("GetChannel " + sdk.GetChannel() + ", Support(login) " + sdk.Support("login")
                + ", Support(share) " + sdk.Support("share"));
        sdk.onResume();
        System.out.println("channel saw " + channel.lastEvent);

        // OpenState only starts StateActivity through an intent, which Robolectric records without
        // running it, so the next lines build the activity from that intent to see the page it
        // loaded.
        sdk.OpenState(activity, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        StateActivity page = Robolectric.buildActivity(StateActivity.class, started).setup().get();
        // The WebView is the sole child of the content frame because StateActivity sets it as the
        // content view.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("StateActivity loaded " + shadowOf(web).getLastLoadedUrl());

        sdk.Logout();
        sdk.Exit();
    }
}
