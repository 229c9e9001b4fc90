package com.weldatra.sdk.host;

/** Stand-in for the SDK's order: the fields the game sets, listed by toString for the log. */
public class OrderInfo {
    private String productName, productDesc, extendInfo, serverName, roleName, gameServerId;
    private int amount;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    @Override
    public String toString() {
        return "OrderInfo{productName=" + productName + ", productDesc=" + productDesc + ", amount=" + amount
                + ", extendInfo=" + extendInfo + ", serverName=" + serverName + ", roleName=" + roleName
                + ", gameServerId=" + gameServerId + "}";
    }
}
