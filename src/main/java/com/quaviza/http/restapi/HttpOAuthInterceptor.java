/*
 * Passes each OkHttp request through unchanged; decryptData AES-decrypts with RetrofitService's
 * key, using the same call shape as UltimateRequest.
 */
package com.quaviza.http.restapi;

import com.quaviza.utils.Aes;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpOAuthInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request);
    }

    protected String decryptData(String src) {
        return Aes.desEncrypt(src, RetrofitService.getInstance().decodeKey, "");
    }

}
