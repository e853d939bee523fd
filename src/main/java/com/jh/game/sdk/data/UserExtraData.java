/*
 * Adds one string, roleType, which OldUserGameInfo fills from the JSON "type" key, for example
 * "enter" in SDKTest.
 */
package com.jh.game.sdk.data;

/**
 * Role data reported through the old JSON form: the JHUserInfo fields and the role type.
 */
public class UserExtraData extends JHUserInfo {
    private String roleType;

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }
}
