// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves.
package com.lidroid.xutils.db.sqlite;

/**
 * One SQL statement with its "?" arguments, in order.
 */
public class SqlInfo {
    private final String sql;
    private final Object[] bindArgs;

    public SqlInfo(String sql, Object... bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs == null ? new Object[0] : bindArgs;
    }

    public String getSql() {
        return sql;
    }

    public Object[] getBindArgs() {
        return bindArgs;
    }

    /**
     * The arguments as strings, the form SQLiteDatabase.rawQuery takes; null stays null.
     */
    public String[] getBindArgsAsStrings() {
        String[] args = new String[bindArgs.length];
        for (int i = 0; i < bindArgs.length; i++) {
            Object arg = bindArgs[i];
            if (arg instanceof Boolean) {
                args[i] = (Boolean) arg ? "1" : "0";
            } else {
                args[i] = arg == null ? null : String.valueOf(arg);
            }
        }
        return args;
    }
}
