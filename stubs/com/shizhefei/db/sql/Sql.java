package com.shizhefei.db.sql;

/**
 * Stand-in for the shizhefei DB library, which no registry serves: one SQL statement with its
 * bind args, the entity class whose table it touches, and, for an insert with an autoIncrement
 * key, the entity that gets the new key back.
 */
public class Sql {
    public final Class<?> clazz;
    public final String sql;
    public final Object[] args;
    public final Object inserted;

    public Sql(Class<?> clazz, String sql, Object[] args, Object inserted) {
        this.clazz = clazz;
        this.sql = sql;
        this.args = args;
        this.inserted = inserted;
    }
}
