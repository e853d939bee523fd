/*
 * Stand-in for a channel's sign-in and billing SDK, which is not rebuilt here. It answers the
 * calls that SDK makes through SDK.Get(), as a channel does, and never takes a payment.
 */
package com.jh.game.sdk.stub;

import android.content.Intent;

import com.jh.game.sdk.data.JHUserInfo;
import com.jh.game.sdk.data.PayParams;
import com.jh.game.sdk.data.UserExtraData;
import com.jh.game.sdk.fusion.SDK;
import com.jh.game.sdk.plugin.IActivityCallback;
import com.jh.game.sdk.plugin.IPay;
import com.jh.game.sdk.plugin.IUser;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class StubChannel implements IUser, IPay, IActivityCallback {
    private static final List<String> SUPPORTED = Arrays.asList("init", "login", "logout", "exit", "pay");
    private final int appId;
    private final String channel;
    private final String gameName;
    private final String userId = UUID.randomUUID().toString();
    public UserExtraData lastExtraData;
    public String lastRoleType;
    public JHUserInfo lastUserInfo;
    public String lastEvent;

    public StubChannel(int appId, String channel, String gameName) {
        this.appId = appId;
        this.channel = channel;
        this.gameName = gameName;
    }

    @Override
    public void init() {
        SDK.Get().setActivityCallback(this);
        SDK.Get().InitCallBack();
    }

    @Override
    public void login() {
        SDK.Get().LoginSuccessCallBack(userId, "guest");
    }

    @Override
    public void logout() {
        SDK.Get().LogoutCallBack();
    }

    @Override
    public void exit() {
        SDK.Get().ExitCallBack(true);
    }

    /** Answers unpaid: no payment service stands behind this stand-in. */
    @Override
    public void pay(PayParams params) {
        SDK.Get().PayCallBack(SDK.PLAY_FAIL, params.getOrderID(), null, null);
    }

    @Override
    public void submitExtraData(UserExtraData data) {
        lastExtraData = data;
    }

    @Override
    public void submitUserInfo(String roleType, JHUserInfo info) {
        lastRoleType = roleType;
        lastUserInfo = info;
    }

    @Override
    public boolean isSupportMethod(String method) {
        return SUPPORTED.contains(method);
    }

    @Override
    public int getAppId() {
        return appId;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getGameName() {
        return gameName;
    }

    @Override
    public boolean getOpenDialog() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lastEvent = "onActivityResult";
    }

    @Override
    public void onCreate() {
        lastEvent = "onCreate";
    }

    @Override
    public void onStart() {
        lastEvent = "onStart";
    }

    @Override
    public void onPause() {
        lastEvent = "onPause";
    }

    @Override
    public void onResume() {
        lastEvent = "onResume";
    }

    @Override
    public void onNewIntent(Intent intent) {
        lastEvent = "onNewIntent";
    }

    @Override
    public void onStop() {
        lastEvent = "onStop";
    }

    @Override
    public void onDestroy() {
        lastEvent = "onDestroy";
    }

    @Override
    public void onRestart() {
        lastEvent = "onRestart";
    }

    @Override
    public void onBackPressed() {
        lastEvent = "onBackPressed";
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        lastEvent = "onRequestPermissionResult";
    }
}
