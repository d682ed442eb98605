package com.jh.exception;

/** Base of the checked exceptions of the jh libraries (network, downloads). */
public class JHException extends Exception {
    private static final long serialVersionUID = 1L;

    public JHException() {
        super();
    }

    public JHException(String message) {
        super(message);
    }

    public JHException(Throwable cause) {
        super(cause);
    }

    public JHException(String message, Throwable cause) {
        super(message, cause);
    }
}
