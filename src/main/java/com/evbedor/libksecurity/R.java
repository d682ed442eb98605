package com.evbedor.libksecurity;

public final class R {
    private R() {
    }
}
