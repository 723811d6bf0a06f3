/*
 * Maps SearchEntity objects to rows of the SEARCH_ENTITY table. Each row is keyed by the entity's
 * own text key and holds a non-null search time. The static createTable and dropTable build and
 * remove the schema. greenDAO's AbstractDao calls bindValues to fill insert and update statements,
 * and calls readEntity or readKey to turn cursor rows back into objects. Statement slots and
 * cursor columns follow the ordinals in Properties: key first, search time second.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.SearchEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_ENTITY".
 */
public class SearchEntityDao extends AbstractDao<SearchEntity, String> {

    public static final String TABLENAME = "SEARCH_ENTITY";

    /**
     * Properties of entity SearchEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes this the primary key; the ordinal must match the
         * column position the bind and read methods use.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property SearchTime = new Property(1, long.class, "searchTime", false, "SEARCH_TIME");
    }

    public SearchEntityDao(DaoConfig config) {
        super(config);
    }

    public SearchEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_ENTITY\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // // 0: key
                "\"SEARCH_TIME\" INTEGER NOT NULL );"); // 1: searchTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchEntity entity) {
        // Clearing first turns a slot skipped for null into NULL rather than a value left from an
        // earlier entity; a null key therefore reaches the NOT NULL primary key column as NULL and
        // is refused.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getSearchTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchEntity entity) {
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getSearchTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key sits at offset
        // plus its ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SearchEntity readEntity(Cursor cursor, int offset) {
        // A NULL key column becomes a null field; searchTime needs no null check because its
        // column is NOT NULL.
        SearchEntity entity = new SearchEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.getLong(offset + 1) // searchTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchEntity entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSearchTime(cursor.getLong(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(SearchEntity entity, long rowId) {
        // The key is text the caller chooses, so the SQLite row id is ignored and the entity's
        // existing key is returned as its identity.
        return entity.getKey();
    }

    @Override
    public String getKey(SearchEntity entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchEntity entity) {
        // Unlike getKey this dereferences entity directly, so it needs a non-null argument.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
