/*
 * Maps MagicStartEntity objects to the MAGIC_START_ENTITY table, which has ten columns: an integer
 * key, four nullable text fields, two required long times and three required flags. Properties,
 * createTable, the bindValues pair and the readEntity pair all use the same column order. A
 * Property's ordinal n is bind position n+1 and cursor column offset+n. The flags are stored as 0
 * or 1 and read back as true for any non-zero value. After an insert, the assigned row id is
 * written back into the entity.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.MagicStartEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAGIC_START_ENTITY".
 */
public class MagicStartEntityDao extends AbstractDao<MagicStartEntity, Long> {

    public static final String TABLENAME = "MAGIC_START_ENTITY";

    /**
     * Properties of entity MagicStartEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal drives every index; for example, Icon has ordinal 4, so it is bound at
         * position 5 and read from offset+4. Reordering here without changing createTable,
         * bindValues and readEntity would shift the data into the wrong fields.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property AppId = new Property(2, String.class, "appId", false, "APP_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property StartTime = new Property(5, long.class, "startTime", false, "START_TIME");
        public final static Property PlayerTime = new Property(6, long.class, "playerTime", false, "PLAYER_TIME");
        public final static Property Loading = new Property(7, boolean.class, "loading", false, "LOADING");
        public final static Property IsFeedBack = new Property(8, boolean.class, "isFeedBack", false, "IS_FEED_BACK");
        public final static Property IsNoHint = new Property(9, boolean.class, "isNoHint", false, "IS_NO_HINT");
    }

    public MagicStartEntityDao(DaoConfig config) {
        super(config);
    }

    public MagicStartEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The text columns allow NULL, while the columns backing the primitive long and boolean
        // fields are NOT NULL because those fields always have a value.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGIC_START_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // // 0: id
                "\"PACKAGE_NAME\" TEXT ," + // // 1: packageName
                "\"APP_ID\" TEXT ," + // // 2: appId
                "\"NAME\" TEXT ," + // // 3: name
                "\"ICON\" TEXT ," + // // 4: icon
                "\"START_TIME\" INTEGER NOT NULL ," + // // 5: startTime
                "\"PLAYER_TIME\" INTEGER NOT NULL ," + // // 6: playerTime
                "\"LOADING\" INTEGER NOT NULL ," + // // 7: loading
                "\"IS_FEED_BACK\" INTEGER NOT NULL ," + // // 8: isFeedBack
                "\"IS_NO_HINT\" INTEGER NOT NULL );"); // 9: isNoHint
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes all stored rows; with ifExists false, the statement fails when the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGIC_START_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagicStartEntity entity) {
        // Clearing matters because the four text fields and the id are bound only when they are
        // non-null; otherwise a reused statement would keep the previous entity's values for them.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }

        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(3, appId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        // Primitive fields are always bound, so the NOT NULL columns get values; times that were
        // never set are stored as 0.
        stmt.bindLong(6, entity.getStartTime());
        stmt.bindLong(7, entity.getPlayerTime());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false in an
        // INTEGER column.
        stmt.bindLong(8, entity.getLoading() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsFeedBack() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsNoHint() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagicStartEntity entity) {
        // This overload does the same work as the one above but for a raw Android statement, so
        // the two must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }

        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(3, appId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        stmt.bindLong(6, entity.getStartTime());
        stmt.bindLong(7, entity.getPlayerTime());
        stmt.bindLong(8, entity.getLoading() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsFeedBack() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsNoHint() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key reads as null, not 0, which keeps it consistent with hasKey.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MagicStartEntity readEntity(Cursor cursor, int offset) {
        // The arguments must follow the entity constructor's parameter order; the inline comments
        // give the field each cursor column feeds.
        MagicStartEntity entity = new MagicStartEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // packageName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.getLong(offset + 5), // startTime
            cursor.getLong(offset + 6), // playerTime
            cursor.getShort(offset + 7) != 0, // loading
            cursor.getShort(offset + 8) != 0, // isFeedBack
            cursor.getShort(offset + 9) != 0 // isNoHint
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MagicStartEntity entity, int offset) {
        // The in-place variant overwrites every field, the id included, so a cached object can be
        // reloaded without creating a new instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartTime(cursor.getLong(offset + 5));
        entity.setPlayerTime(cursor.getLong(offset + 6));
        entity.setLoading(cursor.getShort(offset + 7) != 0);
        entity.setIsFeedBack(cursor.getShort(offset + 8) != 0);
        entity.setIsNoHint(cursor.getShort(offset + 9) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(MagicStartEntity entity, long rowId) {
        // rowId is the new row's rowid, which is _id because that column is INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MagicStartEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagicStartEntity entity) {
        // The entity must not be null here, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
