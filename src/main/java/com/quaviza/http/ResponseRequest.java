package com.quaviza.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;

/**
 * Plain POST of a request JSON whose answer is delivered as the bare envelope (ResponseEntity), for the
 * blocking JVolleyUtils.sendSync calls; decrypting and token handling are left to the caller.
 */
public class ResponseRequest extends JsonRequest<ResponseEntity> {
    private final Gson gson = new Gson();

    public ResponseRequest(String url, String requestBody, Response.Listener<ResponseEntity> listener,
                           Response.ErrorListener errorListener) {
        super(Method.POST, url, requestBody, listener, errorListener);
    }

    @Override
    protected Response<ResponseEntity> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            ResponseEntity entity = gson.fromJson(json, ResponseEntity.class);
            if (entity == null) {
                return Response.error(new UltimateError(JVolleyUtils.PARSE_ERROR));
            }
            return Response.success(entity, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
