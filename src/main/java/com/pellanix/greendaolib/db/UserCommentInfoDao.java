/*
 * Maps UserCommentInfo objects to USER_COMMENT_INFO, one row per app id, holding a star rating,
 * optional text and an optional list of image paths. The list has no SQL type of its own, so
 * imgPathsConverter turns it into one TEXT value when bindValues writes a row and back into a list
 * when readEntity reads one. The key is the primitive int appId. It is widened to Long for
 * greenDAO, and the row id SQLite reports after an insert is narrowed back to int.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.UserCommentInfo;
import com.pellanix.greendaolib.converter.StringListConverter;
import java.util.List;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_COMMENT_INFO".
 */
public class UserCommentInfoDao extends AbstractDao<UserCommentInfo, Long> {

    public static final String TABLENAME = "USER_COMMENT_INFO";

    /**
     * Properties of entity UserCommentInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Declared as int.class, so appId is never null and a new entity carries 0 until it is
         * set.
         */
        public final static Property AppId = new Property(0, int.class, "appId", true, "APP_ID");
        public final static Property StarStep = new Property(1, float.class, "starStep", false, "STAR_STEP");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        /**
         * Typed String because the table stores text while the entity holds a List; the converter
         * bridges the two.
         */
        public final static Property ImgPaths = new Property(3, String.class, "imgPaths", false, "IMG_PATHS");
    }

    /**
     * One converter instance serves both bind overloads and both readEntity methods, so writing
     * and reading share a single text format.
     */
    private final StringListConverter imgPathsConverter = new StringListConverter();

    public UserCommentInfoDao(DaoConfig config) {
        super(config);
    }

    public UserCommentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // APP_ID as INTEGER PRIMARY KEY is the row id; CONTENT and IMG_PATHS accept NULL for
        // absent values, while APP_ID and STAR_STEP do not.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_COMMENT_INFO\" (" + //
                "\"APP_ID\" INTEGER PRIMARY KEY NOT NULL ," + // // 0: appId
                "\"STAR_STEP\" REAL NOT NULL ," + // // 1: starStep
                "\"CONTENT\" TEXT ," + // // 2: content
                "\"IMG_PATHS\" TEXT );"); // 3: imgPaths
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_COMMENT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserCommentInfo entity) {
        stmt.clearBindings();
        // appId and starStep are primitives and are always bound; the float starStep goes through
        // bindDouble to match the REAL column.
        stmt.bindLong(1, entity.getAppId());
        stmt.bindDouble(2, entity.getStarStep());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        // A null list leaves slot 4 NULL, and readEntity turns that NULL back into null rather
        // than into an empty list.
        List imgPaths = entity.getImgPaths();
        if (imgPaths != null) {
            stmt.bindString(4, imgPathsConverter.convertToDatabaseValue(imgPaths));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserCommentInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAppId());
        stmt.bindDouble(2, entity.getStarStep());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        List imgPaths = entity.getImgPaths();
        if (imgPaths != null) {
            stmt.bindString(4, imgPathsConverter.convertToDatabaseValue(imgPaths));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed because APP_ID is NOT NULL, so getLong has a value on every row.
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserCommentInfo readEntity(Cursor cursor, int offset) {
        // Only a NULL IMG_PATHS skips the converter; any stored text is handed to
        // convertToEntityProperty to rebuild the list.
        UserCommentInfo entity = new UserCommentInfo( //
            cursor.getInt(offset + 0), // appId
            cursor.getFloat(offset + 1), // starStep
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : imgPathsConverter.convertToEntityProperty(cursor.getString(offset + 3)) // imgPaths
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserCommentInfo entity, int offset) {
        entity.setAppId(cursor.getInt(offset + 0));
        entity.setStarStep(cursor.getFloat(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Same column order and null handling as the two-argument readEntity, but it refills an
        // existing instance.
        entity.setImgPaths(cursor.isNull(offset + 3) ? null : imgPathsConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserCommentInfo entity, long rowId) {
        // The row id is narrowed to int for the entity field while the full long is returned as
        // the key; for rowId 12 both become 12.
        entity.setAppId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserCommentInfo entity) {
        if (entity != null) {
            // Widened to long to fit the Long key type that AbstractDao expects.
            return (long) entity.getAppId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserCommentInfo entity) {
        // With a primitive int key there is no null state to test, so the method throws instead of
        // answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
