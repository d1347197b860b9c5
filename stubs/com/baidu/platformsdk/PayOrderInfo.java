// Stand-in for the Baidu platform SDK's order: it keeps what the game sets.
package com.baidu.platformsdk;

public class PayOrderInfo {
    private String cooperatorOrderSerial;
    private String productName;
    private long totalPriceCent;
    private String extInfo;
    private String cpUid;

    public void setCooperatorOrderSerial(String cooperatorOrderSerial) { this.cooperatorOrderSerial = cooperatorOrderSerial; }

    public void setProductName(String productName) { this.productName = productName; }

    public String getProductName() { return productName; }

    public void setTotalPriceCent(long totalPriceCent) { this.totalPriceCent = totalPriceCent; }

    public long getTotalPriceCent() { return totalPriceCent; }

    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }

    public void setCpUid(String cpUid) { this.cpUid = cpUid; }

    @Override
    public String toString() {
        return "serial=" + cooperatorOrderSerial + " product=" + productName + " cents=" + totalPriceCent
                + " ext=" + extInfo + " cpUid=" + cpUid;
    }
}
