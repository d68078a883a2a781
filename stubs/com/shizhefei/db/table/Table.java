/*
 * Table.get builds one Table per class and caches it, so the column list is fixed at first use.
 * Fields are gathered from the class up through its superclasses. sqlType both picks a column's
 * SQL type and decides whether the field is a column at all. If several fields carry @Id, the last
 * one found becomes the key. SqlFactory and DBExecutor read name, columns, id and autoIncrement
 * directly.
 */
package com.shizhefei.db.table;

import android.database.Cursor;

import com.shizhefei.db.annotations.Id;
import com.shizhefei.db.annotations.Transient;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shizhefei DB library, which no registry serves: the table an entity class maps
 * to, named after the class. Its columns are the fields of the class and its superclasses, leaving
 * out static and @Transient ones and types SQLite can't hold.
 */
public class Table {
    private static final Map<Class<?>, Table> tables = new HashMap<Class<?>, Table>();

    public final String name;
    public final List<Field> columns = new ArrayList<Field>();
    public Field id;
    public boolean autoIncrement;

    public static synchronized Table get(Class<?> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            table = new Table(clazz);
            tables.put(clazz, table);
        }
        return table;
    }

    private Table(Class<?> clazz) {
        name = clazz.getSimpleName();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Transient.class)
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                columns.add(field);
                Id key = field.getAnnotation(Id.class);
                if (key != null) {
                    id = field;
                    autoIncrement = key.autoIncrement();
                }
            }
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == long.class || type == short.class || type == byte.class || type == boolean.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    public static String quote(String column) {
        return "\"" + column + "\"";
    }

    public String createSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
        for (int i = 0; i < columns.size(); i++) {
            Field field = columns.get(i);
            sb.append(i == 0 ? "" : ", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            if (field == id) {
                sb.append(autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        return sb.append(')').toString();
    }

    public Object value(Object entity, Field field) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes the key SQLite gave an inserted row back into its entity. */
    public void setId(Object entity, long rowId) {
        try {
            Class<?> type = id.getType();
            if (type == int.class || type == Integer.class) {
                id.set(entity, (int) rowId);
            } else {
                id.set(entity, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Builds an entity from the cursor's current row; columns without a field are ignored. */
    public <T> T read(Cursor cursor, Class<T> clazz) {
        try {
            // The entity needs a no-argument constructor, otherwise getDeclaredConstructor throws
            // and the error comes back wrapped in a RuntimeException.
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Field field : columns) {
                int i = cursor.getColumnIndex(field.getName());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> type = field.getType();
                Object value;
                if (type == String.class) {
                    value = cursor.getString(i);
                } else if (type == int.class || type == Integer.class) {
                    value = cursor.getInt(i);
                } else if (type == long.class || type == Long.class) {
                    value = cursor.getLong(i);
                } else if (type == short.class || type == Short.class) {
                    value = cursor.getShort(i);
                } else if (type == byte.class || type == Byte.class) {
                    value = (byte) cursor.getInt(i);
                } else if (type == boolean.class || type == Boolean.class) {
                    // Booleans are stored as INTEGER, since DatabaseUtils binds a Boolean as 1 or
                    // 0, and any nonzero value read back here becomes true.
                    value = cursor.getInt(i) != 0;
                } else if (type == float.class || type == Float.class) {
                    value = cursor.getFloat(i);
                } else if (type == double.class || type == Double.class) {
                    value = cursor.getDouble(i);
                } else {
                    value = cursor.getBlob(i);
                }
                field.set(entity, value);
            }
            return entity;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
