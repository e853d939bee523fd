/*
 * Mutable order record that the game fills, SDK.Pay checks, and the channel's IPay.pay receives.
 * Every field but roleLevel is a string and starts null. The tests show Pay checking fields before
 * the channel is asked: a null vip or an unset roleLevel stops it with a toast naming that field,
 * and the game gets no PayResults.
 */
package com.jh.game.sdk.data;

/**
 * An order that the game hands to SDK.Pay. roleLevel starts at -1, which Pay reads as unset.
 */
public class PayParams {
    private String roleName;
    private String serverName;
    /**
     * Unlike JHUserInfo's -1000, the unset marker here is -1, so a level of -1 is refused just
     * like an unset one.
     */
    private int roleLevel = -1;
    private String roleId;
    private String serverId;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * The tests show this id coming back to the game inside PayResults as {"CPOrder":"cp-1"}, and
     * the stub's pay hands it back unchanged.
     */
    private String orderID;
    /**
     * vip is a string here, unlike the int vip of JHUserInfo; the example passes "2".
     */
    private String vip;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        // Joins every field in declaration order, and null fields print as the text null.
        return "PayParams{"
                + "roleName=" + roleName
                + ", serverName=" + serverName
                + ", roleLevel=" + roleLevel
                + ", roleId=" + roleId
                + ", serverId=" + serverId
                + ", productId=" + productId
                + ", productName=" + productName
                + ", productDesc=" + productDesc
                + ", orderID=" + orderID
                + ", vip=" + vip + "}";
    }
}
