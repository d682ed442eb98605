package com.prinoria.sdk.common.http;

/** Why a request of a {@link TaskEntity} failed. */
public class ErrorMsg {
    public String errorMessage;
}
