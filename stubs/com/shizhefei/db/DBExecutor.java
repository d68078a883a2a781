/*
 * Every public write builds its statements with SqlFactory and passes them to execute, and every
 * read goes through query, so an entity's table exists before its first statement. The created set
 * makes each CREATE TABLE run once per executor. Tables are created before the transaction begins,
 * so a failing CREATE throws out of execute instead of returning false.
 */
package com.shizhefei.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import com.shizhefei.db.sql.FindSql;
import com.shizhefei.db.sql.Sql;
import com.shizhefei.db.sql.SqlFactory;
import com.shizhefei.db.table.DbModel;
import com.shizhefei.db.table.Table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the shizhefei DB library's executor, which no registry serves: only the members this
 * app calls, on an android.database.sqlite database. Each entity's table is created on first use.
 * Writes run in one transaction and return false (printing the error) when it fails.
 */
public class DBExecutor {
    private final SQLiteDatabase db;
    private final Set<Class<?>> created = new HashSet<Class<?>>();

    public DBExecutor(Context context, String dbName) {
        db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    private synchronized void createTable(Class<?> clazz) {
        if (created.add(clazz)) {
            db.execSQL(Table.get(clazz).createSql());
        }
    }

    private static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            DatabaseUtils.bindObjectToProgram(program, i + 1, args[i]);
        }
    }

    public boolean execute(Sql... sqls) {
        for (Sql sql : sqls) {
            createTable(sql.clazz);
        }
        db.beginTransaction();
        try {
            for (Sql sql : sqls) {
                SQLiteStatement statement = db.compileStatement(sql.sql);
                try {
                    bind(statement, sql.args);
                    if (sql.inserted != null) {
                        Table.get(sql.clazz).setId(sql.inserted, statement.executeInsert());
                    } else {
                        statement.executeUpdateDelete();
                    }
                } finally {
                    statement.close();
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
    }

    public boolean insert(Object entity) {
        return execute(SqlFactory.insert(entity));
    }

    public boolean insertAll(List<?> list) {
        Sql[] sqls = new Sql[list.size()];
        for (int i = 0; i < sqls.length; i++) {
            sqls[i] = SqlFactory.insert(list.get(i));
        }
        return execute(sqls);
    }

    public boolean updateById(Object entity) {
        return execute(SqlFactory.updateById(entity));
    }

    public boolean deleteById(Class<?> clazz, Object id) {
        return execute(SqlFactory.deleteById(clazz, id));
    }

    public boolean deleteAll(Class<?> clazz) {
        return execute(SqlFactory.deleteAll(clazz));
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return executeQuery(SqlFactory.find(clazz));
    }

    private Cursor query(final Sql sql) {
        createTable(sql.clazz);
        // The factory binds the args with their own types (rawQuery would bind them all as text).
        return db.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                bind(query, sql.args);
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sql.sql, null, null);
    }

    public <T> List<T> executeQuery(FindSql<T> findSql) {
        Table table = Table.get(findSql.getClazz());
        List<T> list = new ArrayList<T>();
        Cursor cursor = query(findSql.getSql());
        try {
            while (cursor.moveToNext()) {
                list.add(table.read(cursor, findSql.getClazz()));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The first row as column name (or alias) to value; null when there is none. */
    public DbModel executeQueryGetFirstDBModel(FindSql<?> findSql) {
        Cursor cursor = query(findSql.getSql());
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            DbModel model = new DbModel();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                model.put(cursor.getColumnName(i), cursor.getString(i));
            }
            return model;
        } finally {
            cursor.close();
        }
    }
}
