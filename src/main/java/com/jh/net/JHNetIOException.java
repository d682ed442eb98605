package com.jh.net;

import com.jh.exception.JHException;

/** A request of {@link JHHttpClient} failed on the network or got an error status. */
public class JHNetIOException extends JHException {
    private static final long serialVersionUID = 1L;

    public JHNetIOException(String message) {
        super(message);
    }

    public JHNetIOException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
