package com.quaviza.http;

/**
 * What a RequestCallBack receives on success: the parsed Data as result, the envelope (paging, msg ...) and
 * whether the answer came from the Volley cache.
 */
public class ResponseInfo<T> {
    public T result;
    public ResponseEntity responseEntity;
    public boolean resultFormCache;

    public ResponseInfo(ResponseEntity responseEntity) {
        this(null, responseEntity, false);
    }

    public ResponseInfo(T result, ResponseEntity responseEntity, boolean resultFormCache) {
        this.result = result;
        this.responseEntity = responseEntity;
        this.resultFormCache = resultFormCache;
    }
}
