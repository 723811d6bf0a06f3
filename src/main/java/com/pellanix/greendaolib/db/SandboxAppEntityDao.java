/*
 * Maps SandboxAppEntity objects to the SANDBOX_APP_ENTITY table, whose only column is the integer
 * primary key _id. createTable and dropTable are called through DaoMaster along with every other
 * table. bindValues binds the id into parameter 1 when it is set, and readKey and the readEntity
 * pair read column offset back as a Long. An insert with no id lets SQLite choose the key, and
 * updateKeyAfterInsert copies it into the entity so that later updates and deletes can find the
 * row.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.SandboxAppEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SANDBOX_APP_ENTITY".
 */
public class SandboxAppEntityDao extends AbstractDao<SandboxAppEntity, Long> {

    public static final String TABLENAME = "SANDBOX_APP_ENTITY";

    /**
     * Properties of entity SandboxAppEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public SandboxAppEntityDao(DaoConfig config) {
        super(config);
    }

    public SandboxAppEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is an INTEGER PRIMARY KEY, it serves as the rowid, so it is unique and gets
        // a value automatically when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"SANDBOX_APP_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SANDBOX_APP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SandboxAppEntity entity) {
        // Clearing first stops an id bound for an earlier entity from staying on a reused
        // statement when this one's id is null and its bind is skipped.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SandboxAppEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row; a NULL key reads as null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SandboxAppEntity readEntity(Cursor cursor, int offset) {
        SandboxAppEntity entity = new SandboxAppEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SandboxAppEntity entity, int offset) {
        // Overwrites the id of an object that already exists, so a cached entity can be reloaded
        // as the same instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(SandboxAppEntity entity, long rowId) {
        // For example, the first insert into an empty table returns rowid 1, which is stored here
        // as the id and returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SandboxAppEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SandboxAppEntity entity) {
        // The entity must not be null here; a null id means it has not yet been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
