/*
 * Five result hooks; SDKTest shows a failed login arriving with success false and an empty
 * userInfo string.
 */
package com.jh.game.sdk;

/**
 * The game's callback: SDK hands each channel answer on through it.
 */
public interface JHCallBack {
    void InitResults();

    void LoginResults(boolean success, String userInfo, int code, String msg);

    void LogoutResults();

    void PayResults(int payResult, String orderInfo, String extra);

    void ExitResults(boolean exit);
}
