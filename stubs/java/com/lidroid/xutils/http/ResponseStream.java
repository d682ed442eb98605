// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves.
package com.lidroid.xutils.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The body of a reply from HttpUtils.sendSync; closing it ends the connection.
 */
public class ResponseStream extends InputStream {
    private final HttpURLConnection connection;
    private final InputStream body;
    private final int statusCode;

    public ResponseStream(HttpURLConnection connection, InputStream body, int statusCode) {
        this.connection = connection;
        this.body = body;
        this.statusCode = statusCode;
    }

    public String getContentType() {
        return connection.getContentType();
    }

    /**
     * The reply body itself, without the connection handling.
     */
    public InputStream getBaseStream() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Reads the rest of the body as UTF-8 text and closes the stream.
     */
    public String readString() throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = body.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } finally {
            close();
        }
    }

    @Override
    public int read() throws IOException {
        return body.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return body.read(buffer, offset, length);
    }

    @Override
    public int available() throws IOException {
        return body.available();
    }

    @Override
    public void close() throws IOException {
        try {
            body.close();
        } finally {
            connection.disconnect();
        }
    }
}
