/*
 * This is SetCallBack's second argument; when it is null, SDK.setActivityCallback hands nothing
 * on.
 */
package com.jh.game.sdk.plugin;

/**
 * The game's lifecycle listener: it is given the channel's lifecycle callback.
 */
public interface LifeCycleCallBack {
    void setActivityCallback(IActivityCallback iActivityCallback);
}
