/*
 * Maps BBSSearchTable entities to a SQLite table that has only an INTEGER PRIMARY KEY _id column,
 * by filling in greenDAO's AbstractDao hooks. On writes, bindValues places the id at statement
 * index 1. On reads, readKey and readEntity take it from the cursor at the given offset. After an
 * insert, updateKeyAfterInsert stores the generated row id on the entity. The static createTable
 * and dropTable methods operate on a Database directly, without a DAO instance.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.BBSSearchTable;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBSSEARCH_TABLE".
 */
public class BBSSearchTableDao extends AbstractDao<BBSSearchTable, Long> {

    /**
     * The table name is spelled out again in createTable and dropTable, so all three must agree.
     */
    public static final String TABLENAME = "BBSSEARCH_TABLE";

    /**
     * Properties of entity BBSSearchTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 corresponds to cursor offset + 0 and statement index 1; true marks it as the
         * primary key in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public BBSSearchTableDao(DaoConfig config) {
        super(config);
    }

    public BBSSearchTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing table is left alone; with false, the CREATE fails if the table is
        // present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BBSSEARCH_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBSSEARCH_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BBSSearchTable entity) {
        // Clearing first matters because the statement is reused: a null id then stays NULL
        // instead of carrying over, and SQLite assigns the row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BBSSearchTable entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BBSSearchTable readEntity(Cursor cursor, int offset) {
        // isNull is checked first, so a NULL id becomes Java null rather than a default number.
        BBSSearchTable entity = new BBSSearchTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BBSSearchTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(BBSSearchTable entity, long rowId) {
        // The row id equals _id because that column is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BBSSearchTable entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BBSSearchTable entity) {
        // Dereferences entity, so null must not be passed here, although getKey accepts it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true makes greenDAO call updateKeyAfterInsert after inserts.
        return true;
    }
}
