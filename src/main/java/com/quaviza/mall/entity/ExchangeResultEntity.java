/*
 * Holds an exchange reply's status code and message, with msg starting empty instead of null.
 */
package com.quaviza.mall.entity;

public class ExchangeResultEntity {
    public int status;
    public String msg = "";
}
