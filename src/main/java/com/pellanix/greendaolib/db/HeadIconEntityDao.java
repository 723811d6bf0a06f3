/*
 * Maps HeadIconEntity objects to the HEAD_ICON_ENTITY table, which holds only the integer primary
 * key _id. The static createTable and dropTable methods are called from DaoMaster for all tables
 * together. bindValues fills parameter 1 from the entity's id, and readKey and the readEntity pair
 * read column offset back into a Long. After an insert, the row id SQLite assigned is stored in
 * the entity, so hasKey turns true and updates and deletes can find the row.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.HeadIconEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEAD_ICON_ENTITY".
 */
public class HeadIconEntityDao extends AbstractDao<HeadIconEntity, Long> {

    public static final String TABLENAME = "HEAD_ICON_ENTITY";

    /**
     * Properties of entity HeadIconEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public HeadIconEntityDao(DaoConfig config) {
        super(config);
    }

    public HeadIconEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the rowid, so a NULL insert gets the next
        // free key.
        db.execSQL("CREATE TABLE " + constraint + "\"HEAD_ICON_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEAD_ICON_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeadIconEntity entity) {
        // Clearing is needed because a reused statement would keep an earlier id when this
        // entity's id is null and the bind is skipped.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeadIconEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null rather than 0, so the result matches hasKey on an entity
        // that has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HeadIconEntity readEntity(Cursor cursor, int offset) {
        HeadIconEntity entity = new HeadIconEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HeadIconEntity entity, int offset) {
        // The in-place variant overwrites the id of an existing object, so a reload of a cached
        // entity keeps the same instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(HeadIconEntity entity, long rowId) {
        // rowId is the new row's rowid, which equals _id; for example, the first insert into an
        // empty table gives 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HeadIconEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeadIconEntity entity) {
        // The entity must not be null here, while getKey accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
