/*
 * Maps SysUser objects to the SYS_USER table, which stores only an optional integer id in the _id
 * column. The static methods create and drop the table. bindValues puts the id into slot 1, and
 * readKey and both readEntity methods read it back from the cursor at the given offset. Once an
 * insert has run, updateKeyAfterInsert writes the SQLite row id into the entity, so entities saved
 * without an id become keyed.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.SysUser;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYS_USER".
 */
public class SysUserDao extends AbstractDao<SysUser, Long> {

    public static final String TABLENAME = "SYS_USER";

    /**
     * Properties of entity SysUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A boxed Long so the id can stay null until SQLite assigns one on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public SysUserDao(DaoConfig config) {
        super(config);
    }

    public SysUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is the row id itself, so a NULL bound there makes SQLite pick
        // the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"SYS_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYS_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SysUser entity) {
        // Without clearBindings a null id would leave slot 1 holding the id bound for the previous
        // entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SysUser entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL column instead of getLong's 0, so an unset key is not mistaken
        // for id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SysUser readEntity(Cursor cursor, int offset) {
        SysUser entity = new SysUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SysUser entity, int offset) {
        // Fills an existing instance in place, using the same column order as the two-argument
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(SysUser entity, long rowId) {
        // Example: a row inserted with a null id that SQLite numbers 9 leaves the entity with id
        // 9, and 9 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SysUser entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SysUser entity) {
        // Dereferences entity without a check, so a null argument is not accepted here as it is in
        // getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
