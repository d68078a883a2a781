package com.shizhefei.db.sql;

import com.shizhefei.db.table.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shizhefei DB library, which no registry serves: builds the statements on an
 * entity's table. Values always go as bind args.
 */
public class SqlFactory {

    /** Without columns every column is read; a column may be an expression such as "count(*) as num". */
    public static <T> FindSql<T> find(Class<T> clazz, String... columns) {
        String select = "*";
        if (columns.length > 0) {
            select = columns[0];
            for (int i = 1; i < columns.length; i++) {
                select += ", " + columns[i];
            }
        }
        return new FindSql<T>(clazz, select);
    }

    /** An autoIncrement key is left out, and SQLite's new key is written back when it runs. */
    public static Sql insert(Object entity) {
        Table table = Table.get(entity.getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> args = new ArrayList<Object>();
        for (Field field : table.columns) {
            if (field == table.id && table.autoIncrement) {
                continue;
            }
            names.append(names.length() == 0 ? "" : ", ").append(Table.quote(field.getName()));
            marks.append(marks.length() == 0 ? "?" : ", ?");
            args.add(table.value(entity, field));
        }
        String sql = "INSERT INTO " + Table.quote(table.name) + " (" + names + ") VALUES (" + marks + ")";
        return new Sql(entity.getClass(), sql, args.toArray(), table.autoIncrement ? entity : null);
    }

    public static Sql updateById(Object entity) {
        Table table = Table.get(entity.getClass());
        StringBuilder sets = new StringBuilder();
        List<Object> args = new ArrayList<Object>();
        for (Field field : table.columns) {
            if (field != table.id) {
                sets.append(sets.length() == 0 ? "" : ", ").append(Table.quote(field.getName())).append(" = ?");
                args.add(table.value(entity, field));
            }
        }
        args.add(table.value(entity, table.id));
        String sql = "UPDATE " + Table.quote(table.name) + " SET " + sets + " WHERE " + Table.quote(table.id.getName()) + " = ?";
        return new Sql(entity.getClass(), sql, args.toArray(), null);
    }

    public static Sql deleteById(Class<?> clazz, Object id) {
        Table table = Table.get(clazz);
        String sql = "DELETE FROM " + Table.quote(table.name) + " WHERE " + Table.quote(table.id.getName()) + " = ?";
        return new Sql(clazz, sql, new Object[]{id}, null);
    }

    public static Sql deleteAll(Class<?> clazz) {
        return new Sql(clazz, "DELETE FROM " + Table.quote(Table.get(clazz).name), new Object[0], null);
    }
}
