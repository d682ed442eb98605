package com.jh.common.bean;

import com.jh.common.app.application.AppSystem;
import com.jh.net.JHHttpClient;

/** The shared objects the jh libraries work with once the application is up. */
public class ContextDTO {

    /** Thrown when a library asks for them before the application was created. */
    public static class UnInitiateException extends Exception {
        private static final long serialVersionUID = 1L;

        public UnInitiateException(String message) {
            super(message);
        }
    }

    /** A new HTTP client for one request. */
    public static JHHttpClient getWebClient() throws UnInitiateException {
        if (AppSystem.getInstance().getContext() == null) {
            throw new UnInitiateException("the application is not created yet");
        }
        return new JHHttpClient();
    }
}
