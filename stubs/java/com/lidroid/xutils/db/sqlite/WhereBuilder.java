// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * A WHERE clause: parts joined with AND, values kept apart as "?" arguments.
 */
public class WhereBuilder {
    private final StringBuilder clause = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    /**
     * Adds "column op ?" with value as its argument.
     */
    public WhereBuilder and(String column, String op, Object value) {
        appendJoin();
        clause.append(column).append(' ').append(op).append(" ?");
        args.add(value);
        return this;
    }

    /**
     * Adds a ready-made SQL expression as it is.
     */
    public WhereBuilder expr(String expr) {
        appendJoin();
        clause.append('(').append(expr).append(')');
        return this;
    }

    private void appendJoin() {
        if (clause.length() > 0) {
            clause.append(" AND ");
        }
    }

    public boolean isEmpty() {
        return clause.length() == 0;
    }

    public String getClause() {
        return clause.toString();
    }

    public List<Object> getArgs() {
        return args;
    }
}
