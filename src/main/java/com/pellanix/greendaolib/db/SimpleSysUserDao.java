/*
 * Maps SimpleSysUser objects to the SIMPLE_SYS_USER table, whose only column is an optional
 * integer id stored as _id. createTable and dropTable build and remove the schema. bindValues
 * writes the id into slot 1, and readEntity and readKey read it back from the cursor. After an
 * insert, updateKeyAfterInsert copies the row id SQLite chose back into the entity, so an entity
 * can be inserted with a null id and come back keyed.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.SimpleSysUser;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SIMPLE_SYS_USER".
 */
public class SimpleSysUserDao extends AbstractDao<SimpleSysUser, Long> {

    public static final String TABLENAME = "SIMPLE_SYS_USER";

    /**
     * Properties of entity SimpleSysUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Long type allows a null id before insert, and the _id column name ties the key to
         * the table's row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public SimpleSysUserDao(DaoConfig config) {
        super(config);
    }

    public SimpleSysUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY without NOT NULL makes _id an alias of SQLite's row id, so a NULL
        // inserted there is replaced by a new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"SIMPLE_SYS_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIMPLE_SYS_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SimpleSysUser entity) {
        // Clearing first leaves slot 1 NULL when the id is null, so an insert gets a fresh row id
        // instead of a value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SimpleSysUser entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null rather than getLong's 0, keeping an unset key apart from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SimpleSysUser readEntity(Cursor cursor, int offset) {
        SimpleSysUser entity = new SimpleSysUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SimpleSysUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(SimpleSysUser entity, long rowId) {
        // Example: inserting an entity with a null id into a table whose largest row id is 4
        // normally yields rowId 5, which becomes the entity's id and is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SimpleSysUser entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SimpleSysUser entity) {
        // Needs a non-null entity; getKey is the variant that accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
