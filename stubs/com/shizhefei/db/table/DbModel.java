package com.shizhefei.db.table;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the shizhefei DB library, which no registry serves: one result row by column name
 * (or alias), for queries that don't map onto an entity.
 */
public class DbModel {
    private final Map<String, String> values = new HashMap<String, String>();

    public void put(String column, String value) {
        values.put(column, value);
    }

    public int getInt(String column) {
        String value = values.get(column);
        return value == null ? 0 : Integer.parseInt(value);
    }
}
