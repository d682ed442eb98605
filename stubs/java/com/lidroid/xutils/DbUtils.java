// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small object store on one SQLite database file. Each entity class has one table (see
 * {@link Table}); its non-static fields of simple types are the columns, and its {@link Id} field
 * (or a field named "id"/"_id") the primary key. Tables are made on the first save. One instance is
 * kept per database name.
 */
public class DbUtils {
    private static final String TAG = "DbUtils";
    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();
    private static final Map<Class<?>, EntityInfo> ENTITIES = new HashMap<>();

    private final SQLiteDatabase database;
    private final Set<String> knownTables = Collections.synchronizedSet(new HashSet<>());
    private volatile boolean debug;

    /**
     * Called when a database is opened with a version other than the one it was left at.
     */
    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName) {
        return create(context, dbName, 1, null);
    }

    /**
     * Opens (or makes) the database file dbName. When it was left at another version the listener
     * upgrades it; without a listener its tables are dropped and made again on use.
     */
    public static DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        DbUtils db;
        synchronized (INSTANCES) {
            db = INSTANCES.get(dbName);
            if (db == null || !db.database.isOpen()) {
                db = new DbUtils(context.getApplicationContext() != null
                        ? context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null)
                        : context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
                INSTANCES.put(dbName, db);
            }
        }
        synchronized (db) {
            int oldVersion = db.database.getVersion();
            if (oldVersion != dbVersion) {
                if (oldVersion != 0) {
                    if (listener != null) {
                        listener.onUpgrade(db, oldVersion, dbVersion);
                    } else {
                        db.dropTables();
                    }
                }
                db.database.setVersion(dbVersion);
            }
        }
        return db;
    }

    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // ---- writing ----

    /**
     * Inserts the entity, or replaces the row with its key. An auto-increment key still 0 gets the
     * new row id written back.
     */
    public void saveOrUpdate(Object entity) throws DbException {
        if (entity == null) return;
        EntityInfo info = entityInfo(entity.getClass());
        createTableIfNotExist(entity.getClass());
        write(info, entity);
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) return;
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                saveOrUpdate(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private void write(EntityInfo info, Object entity) throws DbException {
        try {
            ContentValues values = new ContentValues();
            Object idValue = info.id.field.get(entity);
            boolean newAutoId = info.autoIncrement && (idValue == null || ((Number) idValue).longValue() == 0);
            for (ColumnInfo column : info.columns.values()) {
                if (column == info.id && newAutoId) continue;
                column.put(values, column.field.get(entity));
            }
            if (debug) Log.d(TAG, "REPLACE INTO " + info.table + " " + values);
            long rowId = database.replaceOrThrow(quote(info.table), null, values);
            if (newAutoId) {
                if (info.id.field.getType() == int.class || info.id.field.getType() == Integer.class) {
                    info.id.field.set(entity, (int) rowId);
                } else {
                    info.id.field.set(entity, rowId);
                }
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        } catch (RuntimeException e) {
            throw new DbException(e.getMessage(), e);
        }
    }

    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        EntityInfo info = entityInfo(entityType);
        if (!tableExists(info.table)) return;
        execute(new SqlInfo("DELETE FROM " + quote(info.table) + " WHERE " + quote(info.id.name) + " = ?", idValue));
    }

    public void delete(Object entity) throws DbException {
        if (entity == null) return;
        EntityInfo info = entityInfo(entity.getClass());
        try {
            deleteById(entity.getClass(), info.id.field.get(entity));
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public void delete(Class<?> entityType, WhereBuilder where) throws DbException {
        EntityInfo info = entityInfo(entityType);
        if (!tableExists(info.table)) return;
        String sql = "DELETE FROM " + quote(info.table);
        if (where != null && !where.isEmpty()) {
            sql += " WHERE " + where.getClause();
        }
        execute(new SqlInfo(sql, where == null ? new Object[0] : where.getArgs().toArray()));
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    // ---- reading ----

    /**
     * Every stored entity of the type; an empty list when none was ever saved.
     */
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        EntityInfo info = entityInfo(selector.getEntityType());
        List<T> result = new ArrayList<>();
        // With no table yet, this stub returns an empty list, while xUtils 2 returns null from
        // findAll in that case.
        if (!tableExists(info.table)) return result;
        try (Cursor cursor = execQuery(selector.toSqlInfo(info.table, false))) {
            while (cursor.moveToNext()) {
                result.add((T) info.fromCursor(cursor));
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        EntityInfo info = entityInfo(selector.getEntityType());
        if (!tableExists(info.table)) return null;
        try (Cursor cursor = execQuery(selector.toSqlInfo(info.table, true))) {
            return cursor.moveToFirst() ? (T) info.fromCursor(cursor) : null;
        }
    }

    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        EntityInfo info = entityInfo(entityType);
        return findFirst(Selector.from(entityType).where(info.id.name, "=", idValue));
    }

    // ---- plain SQL ----

    public void execNonQuery(String sql) throws DbException {
        execute(new SqlInfo(sql));
    }

    public void execNonQuery(SqlInfo sqlInfo) throws DbException {
        execute(sqlInfo);
    }

    /**
     * Runs a query; the caller closes the cursor.
     */
    public Cursor execQuery(SqlInfo sqlInfo) throws DbException {
        if (debug) Log.d(TAG, sqlInfo.getSql());
        try {
            return database.rawQuery(sqlInfo.getSql(), sqlInfo.getBindArgsAsStrings());
        } catch (RuntimeException e) {
            throw new DbException(e.getMessage(), e);
        }
    }

    private void execute(SqlInfo sqlInfo) throws DbException {
        if (debug) Log.d(TAG, sqlInfo.getSql());
        try {
            database.execSQL(sqlInfo.getSql(), sqlInfo.getBindArgs());
        } catch (RuntimeException e) {
            throw new DbException(e.getMessage(), e);
        }
    }

    // ---- tables ----

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        EntityInfo info = entityInfo(entityType);
        if (knownTables.contains(info.table)) return;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(info.table)).append(" (");
        boolean first = true;
        for (ColumnInfo column : info.columns.values()) {
            if (!first) sql.append(", ");
            first = false;
            sql.append(quote(column.name)).append(' ').append(column.sqlType);
            if (column == info.id) {
                sql.append(info.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        sql.append(')');
        execNonQuery(sql.toString());
        knownTables.add(info.table);
    }

    private boolean tableExists(String table) throws DbException {
        if (knownTables.contains(table)) return true;
        try (Cursor cursor = execQuery(new SqlInfo("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", table))) {
            boolean exists = cursor.moveToFirst() && cursor.getInt(0) > 0;
            if (exists) knownTables.add(table);
            return exists;
        }
    }

    private void dropTables() {
        List<String> tables = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)) {
            while (cursor.moveToNext()) tables.add(cursor.getString(0));
        }
        for (String table : tables) {
            database.execSQL("DROP TABLE IF EXISTS " + quote(table));
        }
        knownTables.clear();
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    // ---- entity mapping ----

    private static EntityInfo entityInfo(Class<?> type) throws DbException {
        synchronized (ENTITIES) {
            EntityInfo info = ENTITIES.get(type);
            if (info == null) {
                info = new EntityInfo(type);
                ENTITIES.put(type, info);
            }
            return info;
        }
    }

    private static final class EntityInfo {
        final Class<?> type;
        final String table;
        final LinkedHashMap<String, ColumnInfo> columns = new LinkedHashMap<>();
        final ColumnInfo id;
        final boolean autoIncrement;

        EntityInfo(Class<?> type) throws DbException {
            this.type = type;
            Table tableAnnotation = type.getAnnotation(Table.class);
            table = tableAnnotation != null && !tableAnnotation.name().isEmpty()
                    ? tableAnnotation.name() : type.getName().replace('.', '_');
            ColumnInfo idColumn = null;
            ColumnInfo namedId = null;
            List<Class<?>> hierarchy = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                hierarchy.add(0, c);
            }
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Transient.class)) continue;
                    String sqlType = sqlType(field.getType());
                    if (sqlType == null) continue;
                    field.setAccessible(true);
                    String name = field.getName();
                    Id idAnnotation = field.getAnnotation(Id.class);
                    Column column = field.getAnnotation(Column.class);
                    if (idAnnotation != null && !idAnnotation.column().isEmpty()) {
                        name = idAnnotation.column();
                    } else if (column != null && !column.column().isEmpty()) {
                        name = column.column();
                    }
                    ColumnInfo info = new ColumnInfo(name, field, sqlType);
                    columns.put(name, info);
                    if (idAnnotation != null) {
                        idColumn = info;
                    } else if ("id".equals(field.getName()) || "_id".equals(field.getName())) {
                        namedId = info;
                    }
                }
            }
            id = idColumn != null ? idColumn : namedId;
            if (id == null) {
                throw new DbException("no @Id field (or field named id) in " + type.getName());
            }
            Class<?> idType = id.field.getType();
            boolean integral = idType == int.class || idType == Integer.class
                    || idType == long.class || idType == Long.class;
            autoIncrement = integral && !id.field.isAnnotationPresent(NoAutoIncrement.class);
        }

        Object fromCursor(Cursor cursor) throws DbException {
            try {
                Object entity = newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    ColumnInfo column = columns.get(cursor.getColumnName(i));
                    if (column != null) {
                        column.field.set(entity, column.read(cursor, i));
                    }
                }
                return entity;
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new DbException("cannot read " + type.getName() + ": " + e, e);
            }
        }

        /**
         * The no-argument constructor, or else the shortest one given zero values; the stored
         * columns are set afterwards.
         */
        private Object newInstance() throws ReflectiveOperationException {
            Constructor<?> best = null;
            // Any constructor will do here: the one with the fewest parameters is picked and
            // filled with zero values, whatever its access. xUtils 2 instead builds each row's
            // entity with the class's no-argument constructor.
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                if (best == null || constructor.getParameterCount() < best.getParameterCount()) {
                    best = constructor;
                }
            }
            if (best == null) throw new InstantiationException(type.getName());
            best.setAccessible(true);
            Class<?>[] parameterTypes = best.getParameterTypes();
            Object[] args = new Object[parameterTypes.length];
            for (int i = 0; i < args.length; i++) {
                args[i] = zero(parameterTypes[i]);
            }
            return best.newInstance(args);
        }
    }

    private static final class ColumnInfo {
        final String name;
        final Field field;
        final String sqlType;

        ColumnInfo(String name, Field field, String sqlType) {
            this.name = name;
            this.field = field;
            this.sqlType = sqlType;
        }

        void put(ContentValues values, Object value) {
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Character) {
                values.put(name, value.toString());
            } else if (value instanceof java.util.Date) {
                values.put(name, ((java.util.Date) value).getTime());
            } else if (value instanceof byte[]) {
                values.put(name, (byte[]) value);
            } else if (value instanceof Double || value instanceof Float) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(name, ((Number) value).longValue());
            } else {
                values.put(name, value.toString());
            }
        }

        Object read(Cursor cursor, int index) {
            Class<?> t = field.getType();
            if (cursor.isNull(index)) {
                return t.isPrimitive() ? zero(t) : null;
            }
            if (t == String.class) return cursor.getString(index);
            if (t == int.class || t == Integer.class) return cursor.getInt(index);
            if (t == long.class || t == Long.class) return cursor.getLong(index);
            if (t == short.class || t == Short.class) return cursor.getShort(index);
            if (t == byte.class || t == Byte.class) return (byte) cursor.getInt(index);
            if (t == boolean.class || t == Boolean.class) return cursor.getInt(index) != 0;
            if (t == double.class || t == Double.class) return cursor.getDouble(index);
            if (t == float.class || t == Float.class) return cursor.getFloat(index);
            if (t == char.class || t == Character.class) {
                String s = cursor.getString(index);
                return s == null || s.isEmpty() ? (t.isPrimitive() ? (char) 0 : null) : s.charAt(0);
            }
            if (t == byte[].class) return cursor.getBlob(index);
            if (t == java.sql.Date.class) return new java.sql.Date(cursor.getLong(index));
            if (t == java.util.Date.class) return new java.util.Date(cursor.getLong(index));
            return null;
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class
                || t == java.util.Date.class || t == java.sql.Date.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    private static Object zero(Class<?> t) {
        if (!t.isPrimitive()) return null;
        if (t == boolean.class) return false;
        if (t == char.class) return (char) 0;
        if (t == byte.class) return (byte) 0;
        if (t == short.class) return (short) 0;
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        return 0d;
    }
}
