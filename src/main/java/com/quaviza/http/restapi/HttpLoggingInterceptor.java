/*
 * Logs each OkHttp exchange to logcat at a level read once per call. NONE passes the request
 * straight through. BASIC logs the request line with the body size and the response line with the
 * elapsed time. HEADERS adds every header plus END markers, and BODY also logs the request and
 * response bodies. The level is volatile, so setLevel called from another thread affects later
 * calls without locking.
 */
package com.quaviza.http.restapi;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * OkHttp interceptor that logs requests and responses to logcat (tag "OkHttp") in as much detail as its
 * Level asks: nothing, the request/response lines, also the headers, or also the bodies.
 */
public class HttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {NONE, BASIC, HEADERS, BODY}

    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor setLevel(Level level) {
        // A null level is stored as NONE, so intercept never compares against null.
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Copied into a local so that one call uses a single level even if setLevel runs
        // mid-request.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        RequestBody requestBody = request.body();
        // The byte count appears only at BASIC; contentLength can be -1 when the body's size is
        // unknown.
        log("--> " + request.method() + ' ' + request.url()
                + (requestBody != null && !logHeaders ? " (" + requestBody.contentLength() + "-byte body)" : ""));
        if (logHeaders) {
            logHeaders(request.headers());
            if (logBody && requestBody != null) {
                Buffer buffer = new Buffer();
                // The body is written into a separate Buffer so its text can be logged before the
                // chain sends the request.
                requestBody.writeTo(buffer);
                log(buffer.readString(charset(requestBody.contentType())));
            }
            log("--> END " + request.method());
        }

        long start = System.nanoTime();
        Response response;
        try {
            // The timer starts after request logging, so tookMs covers only the network exchange
            // and later interceptors.
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        ResponseBody responseBody = response.body();
        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
            if (logBody && responseBody != null) {
                BufferedSource source = responseBody.source();
                // request(Long.MAX_VALUE) buffers the whole response body. Reading from a clone of
                // that buffer leaves the bytes in place, so the caller still receives the full
                // body.
                source.request(Long.MAX_VALUE);
                log(source.getBuffer().clone().readString(charset(responseBody.contentType())));
            }
            log("<-- END HTTP");
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static Charset charset(MediaType contentType) {
        // Falls back to UTF-8 when there is no content type or the content type names no charset.
        Charset charset = contentType == null ? null : contentType.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }

    private static void log(String message) {
        Log.d(TAG, message);
    }
}
