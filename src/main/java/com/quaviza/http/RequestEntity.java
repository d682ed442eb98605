package com.quaviza.http;

import com.quaviza.http.restapi.httpmodel.ReqEntity;

/**
 * Body of one RPC call sent by JVolleyUtils: the same fields as the Retrofit ReqEntity (Method, Params, UID,
 * Token, ApTime, Sign ...).
 */
public class RequestEntity extends ReqEntity {

    @Override
    public String toString() {
        return "RequestEntity{method=" + method + ", uid=" + uid + ", apTime=" + apTime + ", version=" + version
                + ", apVersion=" + apVersion + ", channel=" + Channel + "}";
    }
}
