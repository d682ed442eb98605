/*
 * Parses the string PayTask.pay returns by splitting it on semicolons and keeping the braced value
 * of each known key; parts with any other key are ignored.
 */
package com.quaviza.entity;

import android.text.TextUtils;

/**
 * Result of an Alipay payment as PayTask.pay returns it, "resultStatus={9000};memo={...};result={...}":
 * resultStatus ("9000" = paid), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // Null or empty input leaves all three fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // Must be tested before result: "resultStatus={...}" also starts with "result" and
            // would otherwise be stored as result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        // For "memo={ok}" the prefix is "memo={" and the value "ok"; a part without the braces
        // gives "" rather than null.
        return part.startsWith(prefix) && part.endsWith("}") ? part.substring(prefix.length(), part.length() - 1) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
