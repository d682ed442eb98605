// Stand-in for MobTech MobPush (com.mob.pushsdk), which no registry serves.
package com.mob.pushsdk;

/**
 * Push registration. No push service is behind this build: the alias is only remembered.
 */
public class MobPush {
    private static volatile String alias;

    private MobPush() {
    }

    public static void setAlias(String value) {
        alias = value;
    }

    public static String getAlias() {
        return alias;
    }
}
