/*
 * Declares two custom permission name strings that share the app's package prefix.
 */
package com.velviria;

public final class Manifest {
    public static final class permission {
        public static final String ALARM_PROVIDER_PERMISSION = "com.velviria.permission.ALARM_PROVIDER";
        public static final String JPUSH_MESSAGE_PERMISSION = "com.velviria.permission.JPUSH_MESSAGE";
    }
}
