package com.shizhefei.db.sql;

import com.shizhefei.db.table.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shizhefei DB library, which no registry serves: a SELECT on an entity's table.
 * Several where calls are joined with AND; orderBy's flag true means descending.
 */
public class FindSql<T> {
    private final Class<T> clazz;
    private final String columns;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<Object>();
    private String orderBy = "";
    private String limit = "";

    FindSql(Class<T> clazz, String columns) {
        this.clazz = clazz;
        this.columns = columns;
    }

    public FindSql<T> where(String column, String op, Object value) {
        where.append(where.length() == 0 ? " WHERE " : " AND ").append(Table.quote(column)).append(' ').append(op).append(" ?");
        args.add(value);
        return this;
    }

    public FindSql<T> orderBy(String column, boolean desc) {
        orderBy = " ORDER BY " + Table.quote(column) + (desc ? " DESC" : " ASC");
        return this;
    }

    public FindSql<T> limit(int count) {
        limit = " LIMIT " + count;
        return this;
    }

    public Class<T> getClazz() {
        return clazz;
    }

    public Sql getSql() {
        String sql = "SELECT " + columns + " FROM " + Table.quote(Table.get(clazz).name) + where + orderBy + limit;
        return new Sql(clazz, sql, args.toArray(), null);
    }
}
