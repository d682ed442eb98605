// Stand-in for GreenDaoUpgradeHelper's MigrationHelper (io.github.yuweiguocn, JitPack only).
package com.github.yuweiguocn.library.greendao;

/**
 * Schema migration for greenDAO databases; DEBUG turns on its log output.
 */
public final class MigrationHelper {
    public static boolean DEBUG = false;

    private MigrationHelper() {
    }
}
