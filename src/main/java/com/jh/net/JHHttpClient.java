/*
 * Sends one POST with a JSON body and reads the whole answer as UTF-8 text, opening a new
 * connection per call and disconnecting it in the finally block. Timeouts default to 15 seconds
 * and are read when request runs, so setters must be called before it. An encoding failure becomes
 * JHUnsupportedEncodingException; a network failure or a non-2xx status becomes JHNetIOException.
 */
package com.jh.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Posts a text body to a URL and returns the answer as text (UTF-8), over HttpURLConnection. */
public class JHHttpClient {
    private static final String CHARSET = "UTF-8";
    private int connectTimeout = 15000;
    private int readTimeout = 15000;

    public void setConnectTimeout(int millis) {
        this.connectTimeout = millis;
    }

    public void setReadTimeout(int millis) {
        this.readTimeout = millis;
    }

    /**
     * POSTs params (JSON text) to url.
     *
     * @return the answer's body
     * @throws JHUnsupportedEncodingException when params cannot be encoded
     * @throws JHNetIOException               when the request fails or the status is not 2xx
     */
    public String request(String url, String params) throws JHUnsupportedEncodingException, JHNetIOException {
        byte[] body;
        try {
            // A null params sends an empty body rather than failing.
            body = (params == null ? "" : params).getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new JHUnsupportedEncodingException(e);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=" + CHARSET);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int status = connection.getResponseCode();
            // For example, 204 passes, while 304 or 404 throws before the body is read.
            // JHNetIOException is not an IOException, so the catch below does not wrap it again.
            if (status < 200 || status >= 300) {
                throw new JHNetIOException("HTTP " + status + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Reads in 4 KB chunks until the stream ends, so the whole answer is held in memory
            // before decoding.
            byte[] chunk = new byte[4096];
            int len;
            while ((len = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, len);
            }
            in.close();
            return buffer.toString(CHARSET);
        } catch (IOException e) {
            throw new JHNetIOException(e);
        } finally {
            // Runs after a success, an error status and an IO failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
