package com.jh.game.sdk.data;

/**
 * Role data reported through the old JSON form; serverName holds that JSON.
 */
public class UserExtraData {
    private String serverName;

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
