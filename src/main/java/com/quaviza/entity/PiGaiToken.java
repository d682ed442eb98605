package com.quaviza.entity;

/**
 * Access token of the essay-correction service: the token, when it expires and its scope.
 */
public class PiGaiToken {
    private String access_token;
    private long expires_in;
    private String scope;

    public PiGaiToken() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
