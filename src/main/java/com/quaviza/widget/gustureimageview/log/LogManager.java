/*
 * Holds one static Logger, LoggerDefault at first, which setLogger swaps for all later getLogger
 * callers.
 */
package com.quaviza.widget.gustureimageview.log;

public final class LogManager {
    private static Logger logger = new LoggerDefault();

    public static void setLogger(Logger logger) {
        LogManager.logger = logger;
    }

    public static Logger getLogger() {
        return logger;
    }
}
