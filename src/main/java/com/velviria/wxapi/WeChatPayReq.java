package com.velviria.wxapi;

import com.google.gson.annotations.SerializedName;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * The order the server returns for a WeChat payment (customer_getwxorderinfo): status 1 means the
 * account is bound and the request can go to WeChat at once; the rest are the fields of the
 * WeChat SDK's PayReq.
 */
public class WeChatPayReq {
    public int status;
    @SerializedName(value = "appId", alternate = {"appid"})
    public String appId;
    @SerializedName(value = "partnerId", alternate = {"partnerid"})
    public String partnerId;
    @SerializedName(value = "prepayId", alternate = {"prepayid"})
    public String prepayId;
    @SerializedName(value = "packageValue", alternate = {"package"})
    public String packageValue;
    @SerializedName(value = "nonceStr", alternate = {"noncestr"})
    public String nonceStr;
    @SerializedName(value = "timeStamp", alternate = {"timestamp"})
    public String timeStamp;
    public String sign;

    public PayReq toPayReq() {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        return req;
    }
}
