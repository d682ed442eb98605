/*
 * Holds a purchase result: an id kept as catid, a weixin string, an order type and a from_id.
 */
package com.quaviza.pay.entity;

public class BuyResultMsg {
    public String catid;
    public int order_type;
    public String weixin;
    public int from_id;

    public BuyResultMsg(String id, String weixin) {
        this.catid = id;
        this.weixin = weixin;
    }

    public BuyResultMsg() {
    }

}
