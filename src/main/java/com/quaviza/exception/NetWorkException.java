/*
 * Checked exception with a no-argument and a message constructor; getMessage returns the
 * superclass message unchanged.
 */
package com.quaviza.exception;

/**
 * 网络异常
 */
public class NetWorkException extends Exception {

    public NetWorkException() {
        super();
    }

    public NetWorkException(String message) {
        super(message);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
