/*
 * Maps CollectedEntity objects to the COLLECTED_ENTITY table, whose only column is the integer
 * primary key _id. createTable and dropTable manage the table, bindValues puts the id into
 * parameter 1 when it is set, and readKey and the readEntity pair read it back from the cursor
 * column at offset. An insert with no id leaves that parameter NULL so SQLite chooses the key, and
 * updateKeyAfterInsert then stores that key in the entity.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.CollectedEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECTED_ENTITY".
 */
public class CollectedEntityDao extends AbstractDao<CollectedEntity, Long> {

    public static final String TABLENAME = "COLLECTED_ENTITY";

    /**
     * Properties of entity CollectedEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public CollectedEntityDao(DaoConfig config) {
        super(config);
    }

    public CollectedEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is declared INTEGER PRIMARY KEY, it becomes the table's rowid, so it is
        // unique and is assigned automatically when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTED_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTED_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectedEntity entity) {
        // Clearing first stops an id bound for an earlier entity from staying on a reused
        // statement when this entity's id is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectedEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so other columns can come
        // before them; a NULL there gives null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CollectedEntity readEntity(Cursor cursor, int offset) {
        CollectedEntity entity = new CollectedEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectedEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(CollectedEntity entity, long rowId) {
        // Writes the rowid SQLite chose back into the entity, so a later update or delete of the
        // same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollectedEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectedEntity entity) {
        // The entity must not be null here; a null id means it has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
