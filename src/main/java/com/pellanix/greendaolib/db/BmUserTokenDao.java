/*
 * Maps BmUserToken objects to rows of the BM_USER_TOKEN table, which has a nullable integer key, a
 * nullable text token and a required integer expiry. Properties gives the column indexes and names
 * that queries use, and createTable and dropTable manage the table. bindValues writes an entity
 * into a prepared statement, and readKey and the readEntity pair rebuild one from a cursor in the
 * same column order. After an insert, the row id is written back into the entity, so hasKey then
 * returns true.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.BmUserToken;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BM_USER_TOKEN".
 */
public class BmUserTokenDao extends AbstractDao<BmUserToken, Long> {

    public static final String TABLENAME = "BM_USER_TOKEN";

    /**
     * Properties of entity BmUserToken.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable, the bind positions 1 to 3
         * and the cursor offsets +0 to +2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property ExpiresIn = new Property(2, int.class, "expiresIn", false, "EXPIRES_IN");
    }

    public BmUserTokenDao(DaoConfig config) {
        super(config);
    }

    public BmUserTokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, as on the upgrade path, an existing table and its rows are
        // kept; when it is false, CREATE fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BM_USER_TOKEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // // 0: id
                "\"TOKEN\" TEXT ," + // // 1: token
                "\"EXPIRES_IN\" INTEGER NOT NULL );"); // 2: expiresIn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BM_USER_TOKEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BmUserToken entity) {
        // A reused statement would otherwise keep the previous entity's id or token when this
        // entity's value is null; parameters left unbound act as NULL, so a null id lets SQLite
        // pick the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
        // expiresIn is a primitive int, so it is always bound and meets the NOT NULL rule; a value
        // that was never set is stored as 0.
        stmt.bindLong(3, entity.getExpiresIn());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BmUserToken entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
        stmt.bindLong(3, entity.getExpiresIn());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block at offset; a NULL key reads as null,
        // not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BmUserToken readEntity(Cursor cursor, int offset) {
        BmUserToken entity = new BmUserToken( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.getInt(offset + 2) // expiresIn
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BmUserToken entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpiresIn(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(BmUserToken entity, long rowId) {
        // rowId equals _id because an INTEGER PRIMARY KEY column is the rowid; for example,
        // inserting a null id into an empty table gives 1, which is stored here and returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BmUserToken entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BmUserToken entity) {
        // Here, unlike getKey, the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
