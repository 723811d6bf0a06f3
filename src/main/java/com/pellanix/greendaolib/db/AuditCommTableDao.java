/*
 * Maps AuditCommTable objects to the four-column AUDIT_COMM_TABLE through greenDAO's AbstractDao
 * hooks. bindValues writes the fields at indices 1 to 4, and the readEntity methods read them back
 * from cursor offsets 0 to 3. Every column is nullable. A null field is therefore stored as NULL
 * and read back as null, and a null id lets SQLite assign the key, which updateKeyAfterInsert
 * stores in the entity.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.AuditCommTable;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIT_COMM_TABLE".
 */
public class AuditCommTableDao extends AbstractDao<AuditCommTable, Long> {

    public static final String TABLENAME = "AUDIT_COMM_TABLE";

    /**
     * Properties of entity AuditCommTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is cursor offset 0 and bind index 1. Each later property follows the same
         * one-apart rule.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property B_comment_id = new Property(1, Long.class, "b_comment_id", false, "B_COMMENT_ID");
        public final static Property B_comment_content = new Property(2, String.class, "b_comment_content", false, "B_COMMENT_CONTENT");
        public final static Property CommentContentSpans = new Property(3, String.class, "commentContentSpans", false, "COMMENT_CONTENT_SPANS");
    }

    public AuditCommTableDao(DaoConfig config) {
        super(config);
    }

    public AuditCommTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists raises an error in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL here, so every property maps to a nullable column.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_COMM_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // // 0: id
                "\"B_COMMENT_ID\" INTEGER ," + // // 1: b_comment_id
                "\"B_COMMENT_CONTENT\" TEXT ," + // // 2: b_comment_content
                "\"COMMENT_CONTENT_SPANS\" TEXT );"); // 3: commentContentSpans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_COMM_TABLE\"";
        db.execSQL(sql);
    }

    /**
     * Binds the four fields, leaving a field NULL when its value is null. The indices must match
     * the SQLiteStatement overload.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditCommTable entity) {
        // Reset first because reused statements would otherwise keep a previous entity's values
        // where this one has nulls.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long b_comment_id = entity.getB_comment_id();
        if (b_comment_id != null) {
            stmt.bindLong(2, b_comment_id);
        }

        String b_comment_content = entity.getB_comment_content();
        if (b_comment_content != null) {
            stmt.bindString(3, b_comment_content);
        }

        String commentContentSpans = entity.getCommentContentSpans();
        if (commentContentSpans != null) {
            stmt.bindString(4, commentContentSpans);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditCommTable entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long b_comment_id = entity.getB_comment_id();
        if (b_comment_id != null) {
            stmt.bindLong(2, b_comment_id);
        }

        String b_comment_content = entity.getB_comment_content();
        if (b_comment_content != null) {
            stmt.bindString(3, b_comment_content);
        }

        String commentContentSpans = entity.getCommentContentSpans();
        if (commentContentSpans != null) {
            stmt.bindString(4, commentContentSpans);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from columns offset to offset + 3, turning each NULL into null.
     */
    @Override
    public AuditCommTable readEntity(Cursor cursor, int offset) {
        AuditCommTable entity = new AuditCommTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // b_comment_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // b_comment_content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // commentContentSpans
        );
        return entity;
    }

    /**
     * Refreshes an existing entity in place from the row, including its id.
     */
    @Override
    public void readEntity(Cursor cursor, AuditCommTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setB_comment_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setB_comment_content(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCommentContentSpans(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * Stores the row id assigned on insert in the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(AuditCommTable entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuditCommTable entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity carries an id, either set by the caller or written back after insert.
     */
    @Override
    public boolean hasKey(AuditCommTable entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
