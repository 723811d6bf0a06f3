/*
 * Stores AuditCommentTable entities in a single-column SQLite table whose only column, _id, is an
 * INTEGER PRIMARY KEY, by filling in greenDAO's AbstractDao hooks. Writes go through bindValues,
 * which copies the entity's id into a prepared statement. Reads go through readKey and readEntity,
 * which rebuild the entity from a cursor position. After an insert, updateKeyAfterInsert copies
 * the generated row id back into the entity. The static createTable and dropTable methods need
 * only a Database, not a DAO instance.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.AuditCommentTable;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIT_COMMENT_TABLE".
 */
public class AuditCommentTableDao extends AbstractDao<AuditCommentTable, Long> {

    /**
     * The same quoted name is hard-coded in createTable and dropTable, so a rename has to touch
     * all three places.
     */
    public static final String TABLENAME = "AUDIT_COMMENT_TABLE";

    /**
     * Properties of entity AuditCommentTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is read at cursor offset + 0 and bound at statement index 1, because statement
         * parameters count from 1. The true flag marks it as the primary key stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public AuditCommentTableDao(DaoConfig config) {
        super(config);
    }

    public AuditCommentTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the statement is a no-op when the table already exists; with false it fails
        // in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_COMMENT_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_COMMENT_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditCommentTable entity) {
        // Statements are reused between entities, so bindings are cleared first. A null id is then
        // left as NULL rather than the previous entity's value, and SQLite picks a fresh row id on
        // insert.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditCommentTable entity) {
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
    public AuditCommentTable readEntity(Cursor cursor, int offset) {
        AuditCommentTable entity = new AuditCommentTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuditCommentTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(AuditCommentTable entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so it is the same value as the SQLite row id, and the
        // returned rowId becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuditCommentTable entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuditCommentTable entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO apply updateKeyAfterInsert after an insert, so the inserted
        // object ends up holding its generated id.
        return true;
    }
}
