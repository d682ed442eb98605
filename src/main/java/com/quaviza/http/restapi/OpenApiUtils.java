/*
 * Calls an essay-correction web service with hand-built form POSTs over HttpURLConnection, outside
 * the Retrofit stack. getWriteCorrectExplain reads a cached access token and its expiry from
 * SPUtil. When the cache is blank or expired it fetches and stores a new token through
 * getPiGaiToken, then passes the token to rapidExperience. Both network calls go through
 * syncRequest, which blocks the calling thread until the reply is read or a timeout hits, so
 * callers must run them off the Android main thread.
 */
package com.quaviza.http.restapi;

import android.text.TextUtils;

import com.quaviza.entity.PiGaiToken;
import com.evbedor.lib.utils.StreamUtil;
import com.quaviza.utils.SPUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * description:开放api，直接使用url连接服务器
 */
public class OpenApiUtils {

    /***
     * 获取作文详情的轻批改版
     * @param title 要批改的标题
     * @param comcontent 要批改的内容
     */
    public static String getWriteCorrectExplain(String title, String comcontent) {
        String write_token = SPUtil.get("write_token", "");
        long write_token_end = SPUtil.get("write_token_end", 0L);
        // The expiry is an absolute epoch time in milliseconds, as built by getPiGaiToken, so it
        // is compared directly with the current time; isEmpty also treats a stored literal "null"
        // as missing.
        if (isEmpty(write_token) || write_token_end <= new Date().getTime()) {
            //token为空或token过期
            PiGaiToken piGaiToken = getPiGaiToken();
            // When the fetch fails, the cache is left as it was and the old, possibly blank, token
            // is still sent.
            if (piGaiToken != null) {
                SPUtil.put("write_token", piGaiToken.getAccess_token());
                // At this point getExpires_in already holds the absolute expiry time, not the
                // lifetime in seconds.
                SPUtil.put("write_token_end", Long.valueOf(piGaiToken.getExpires_in()));
                write_token = piGaiToken.getAccess_token();
            }
        }
        return rapidExperience(write_token, title, comcontent);

    }

    /**
     * 拿到改写作文的说明
     */
    public static String rapidExperience(String pig_token, String title, String comcontent) {
        // Title and content are URL-encoded as form values, and the token is appended as is; a
        // blank reply from syncRequest becomes null.
        String str = syncRequest("https://api.pigai.org/essays/rapid_experience",
                "title=" + encodeParam(title) + "&comcontext=" + encodeParam(comcontent) + "&scope=all_json&access_token=" + pig_token);
        return TextUtils.isEmpty(str) ? null : str;
    }

    /**
     * 对表单参数进行URL编码
     */
    private static String encodeParam(String value) {
        // String.valueOf turns a null value into the text "null" before encoding, and the catch
        // sends the raw text if encoding is refused.
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * 获取pigai的Token
     */
    public static PiGaiToken getPiGaiToken() {
        String result = syncRequest("https://api.pigai.org/oauth2/access_token",
                "grant_type=client_credentials&client_id=YOUR_CLIENT_ID&" +
                        "client_secret=YOUR_CLIENT_SECRET");
        // A blank reply, from a network error or an HTTP error status, yields null.
        if (TextUtils.isEmpty(result)) {
            return null;
        } else {
            PiGaiToken tk = new PiGaiToken();
            try {
                JSONObject json = new JSONObject(result);
                tk.setAccess_token(json.getString("access_token"));
                tk.setExpires_in(json.getLong("expires_in"));
                // Converts the relative lifetime into an absolute expiry: with expires_in 7200 and
                // the clock at N ms, the calendar moves 7200 seconds ahead and expires_in becomes
                // N + 7,200,000.
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                calendar.setTimeInMillis((new Date()).getTime());
                calendar.add(Calendar.SECOND, (int) tk.getExpires_in());
                tk.setExpires_in(calendar.getTimeInMillis());
                tk.setScope(json.getString("scope"));
            } catch (Exception e) {
                // Any missing or mistyped access_token, expires_in or scope field makes the whole
                // result null.
                return null;
            }
            return tk;
        }
    }

    /**
     * 同步发送POST请求
     */
    public static String syncRequest(String httpUrl, String params) {
        // Holds the text read so far; on any exception that text, usually empty, is returned
        // trimmed instead of throwing.
        String str = "";
        BufferedReader br = null;
        OutputStream os = null;
        URL url;
        HttpURLConnection con = null;
        try {
            // Only spaces in the URL are escaped; the form parameters travel in the body, not in
            // the URL.
            url = new URL(httpUrl.replace(" ", "%20").trim());
            con = (HttpURLConnection) url.openConnection();
            con.setDoOutput(true); //POST请求
            con.setRequestMethod("POST");
            con.setRequestProperty("Charset", "UTF-8");
            con.setReadTimeout(10000);
            con.setConnectTimeout(5000);
            con.setInstanceFollowRedirects(true);
            os = con.getOutputStream();
            // The body is the already-encoded form string, written as UTF-8 bytes.
            byte[] paramBytes = params.getBytes(StandardCharsets.UTF_8);
            os.write(paramBytes);
            os.close();
            // For a 4xx or 5xx status getInputStream throws, so error bodies are never read and
            // the catch returns an empty string.
            InputStreamReader streamReader =new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8);
            br = new BufferedReader(streamReader);
            String inputLine;
            while ((inputLine = br.readLine()) != null) {
                // Lines are rejoined with newlines, and the final trim drops the trailing one.
                str += inputLine + "\n";
            }
            br.close();
            streamReader.close();
            con.disconnect();
            return str.trim();
        } catch (Exception e) {
            return str.trim();
        } finally {
            // Covers the exception path, where the closes and the disconnect above were skipped.
            StreamUtil.close(os, br);
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * True for null, empty, only spaces (for example "   " becomes "" once spaces are removed) or
     * the literal text "null"; trim also drops other leading or trailing whitespace.
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str) || str.replace(" ", "").trim().length() < 1 || str.equals("null");
    }
}
