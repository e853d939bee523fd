/*
 * SDK.GetChannel answers with getChannel; SDKTest expects the stub's "ch".
 */
package com.jh.game.sdk.plugin;

import com.jh.game.sdk.data.PayParams;

/**
 * The channel's payment side. It answers through SDK.PayCallBack.
 */
public interface IPay {
    void pay(PayParams params);

    String getChannel();
}
