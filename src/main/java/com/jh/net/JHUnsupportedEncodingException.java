package com.jh.net;

import com.jh.exception.JHException;

/** The parameters of a {@link JHHttpClient} request could not be encoded in the wanted charset. */
public class JHUnsupportedEncodingException extends JHException {
    private static final long serialVersionUID = 1L;

    public JHUnsupportedEncodingException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
