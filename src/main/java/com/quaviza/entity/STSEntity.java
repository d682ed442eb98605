/*
 * Holds a temporary access key pair, security token, expiration string and status code.
 */
package com.quaviza.entity;

public class STSEntity {

    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String Expiration;
    public int StatusCode;
}
