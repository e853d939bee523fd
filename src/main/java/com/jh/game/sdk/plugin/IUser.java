/*
 * SDK's Support, getGameName and getOpenDialog answer with this interface's values, per SDKTest,
 * and getAppId supplies the appId in the address that OpenState's page loads.
 */
package com.jh.game.sdk.plugin;

import com.jh.game.sdk.data.JHUserInfo;
import com.jh.game.sdk.data.UserExtraData;

/**
 * The channel's account side. It answers through SDK's *CallBack methods.
 */
public interface IUser {
    void init();

    void login();

    void logout();

    void exit();

    void submitExtraData(UserExtraData data);

    void submitUserInfo(String roleType, JHUserInfo info);

    boolean isSupportMethod(String method);

    int getAppId();

    String getGameName();

    boolean getOpenDialog();
}
