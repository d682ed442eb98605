package com.quaviza.entity;

/**
 * Plain status answer of the server: status 1 = done.
 */
public class ResStatus extends BaseEntity {
    private int status;

    public int getStatus() {
        return status;
    }
}
