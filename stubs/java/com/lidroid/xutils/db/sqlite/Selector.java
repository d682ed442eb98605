// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * A SELECT over one entity class: where, order, limit and offset. Values are bound as arguments.
 */
public class Selector {
    private final Class<?> entityType;
    private final WhereBuilder where = WhereBuilder.b();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;
    private int offset = 0;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String column, String op, Object value) {
        where.and(column, op, value);
        return this;
    }

    /**
     * Conditions can only be joined with AND; xUtils' Selector also offers or() for OR conditions.
     */
    public Selector and(String column, String op, Object value) {
        where.and(column, op, value);
        return this;
    }

    public Selector orderBy(String column, boolean desc) {
        orderBy.add(column + (desc ? " DESC" : " ASC"));
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /**
     * The statement for the given table; "first" caps it at one row.
     */
    public SqlInfo toSqlInfo(String table, boolean first) {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(table).append('"');
        if (!where.isEmpty()) {
            sql.append(" WHERE ").append(where.getClause());
        }
        if (!orderBy.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(", ", orderBy));
        }
        int rows = first ? 1 : limit;
        if (rows >= 0 || offset > 0) {
            sql.append(" LIMIT ").append(rows).append(" OFFSET ").append(offset);
        }
        return new SqlInfo(sql.toString(), where.getArgs().toArray());
    }
}
