/*
 * Lets greenDAO store and load AuditVideo entities in a table with a single column, the INTEGER
 * PRIMARY KEY _id. AbstractDao calls bindValues to put the id into insert and update statements.
 * It calls readKey and readEntity to rebuild an entity from the cursor column at a given offset,
 * and updateKeyAfterInsert to give a freshly inserted entity its generated row id. The static
 * createTable and dropTable methods manage the table using only a Database.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.AuditVideo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIT_VIDEO".
 */
public class AuditVideoDao extends AbstractDao<AuditVideo, Long> {

    /**
     * Must stay identical to the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "AUDIT_VIDEO";

    /**
     * Properties of entity AuditVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0: read at cursor offset + 0 and bound at statement index 1, since statement
         * parameters count from 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public AuditVideoDao(DaoConfig config) {
        super(config);
    }

    public AuditVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true makes creation a no-op for an existing table; false makes it fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_VIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditVideo entity) {
        // Clearing is needed because statements are reused. A null id is then bound as NULL, not
        // as the prior entity's id, so SQLite generates a new one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditVideo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in the cursor; the id is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AuditVideo readEntity(Cursor cursor, int offset) {
        AuditVideo entity = new AuditVideo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuditVideo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(AuditVideo entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the SQLite row id is the primary key itself.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuditVideo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuditVideo entity) {
        // Must be given a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true makes greenDAO run updateKeyAfterInsert after each insert.
        return true;
    }
}
