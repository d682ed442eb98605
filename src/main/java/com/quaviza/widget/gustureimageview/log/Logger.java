/*
 * Logging contract with one method per priority, each with an optional Throwable. The int result
 * mirrors what the backing log call returns.
 */
package com.quaviza.widget.gustureimageview.log;

public interface Logger {
    int verbose(String tag, String msg);

    int verbose(String tag, String msg, Throwable tr);

    int debug(String tag, String msg);

    int debug(String tag, String msg, Throwable tr);

    int info(String tag, String msg);

    int info(String tag, String msg, Throwable tr);

    int warning(String tag, String msg);

    int warning(String tag, String msg, Throwable tr);

    int error(String tag, String msg);

    int error(String tag, String msg, Throwable tr);
}
