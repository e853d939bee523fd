/*
 * Plain holder for one role's report. Strings start null and the five int fields start at the
 * -1000 marker, so a game must set every int it means to send.
 */
package com.jh.game.sdk.data;

/**
 * Role info that the game hands to SDK.UserGameInfo. The int fields start at -1000, which
 * UserGameInfo reads as absent.
 */
public class JHUserInfo {
    private String roleName;
    private String roleId;
    /**
     * Because -1000 doubles as the absent marker, a zone, balance, level, vip or power that truly
     * equals -1000 cannot be reported.
     */
    private int zoneId = -1000;
    private String zoneName;
    private String balanceName;
    /**
     * SDKTest sets only this field back to -1000 and sees the whole report dropped, so the channel
     * receives nothing at all.
     */
    private int balanceNumber = -1000;
    private int roleLevel = -1000;
    private int vip = -1000;
    private int power = -1000;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public int getZoneId() {
        return zoneId;
    }

    /**
     * No range check is made here; any int is stored, the -1000 marker included.
     */
    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getBalanceName() {
        return balanceName;
    }

    public void setBalanceName(String balanceName) {
        this.balanceName = balanceName;
    }

    public int getBalanceNumber() {
        return balanceNumber;
    }

    public void setBalanceNumber(int balanceNumber) {
        this.balanceNumber = balanceNumber;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }
}
