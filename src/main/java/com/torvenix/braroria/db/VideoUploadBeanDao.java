/*
 * Maps VideoUploadBean to the rows of one SQLite table for greenDAO. Properties fixes each field's
 * column and ordinal, and createTable lays the columns out in that order. The two bindValues
 * methods write an entity into a statement at ordinal plus one, and readEntity reads a row back at
 * offset plus ordinal, so all four must change together. After an insert, updateKeyAfterInsert
 * puts the new row id into the entity, and getKey and hasKey read it back.
 */
package com.torvenix.braroria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvenix.braroria.bean.VideoUploadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_UPLOAD_BEAN": the short videos being published and the drafts.
 */
public class VideoUploadBeanDao extends AbstractDao<VideoUploadBean, Long> {

    /**
     * Must stay equal to the name written out in createTable and dropTable, which build their SQL
     * from literals rather than from this constant.
     */
    public static final String TABLENAME = "VIDEO_UPLOAD_BEAN";

    /**
     * Properties of entity VideoUploadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number of each Property is both its column position in createTable and the
         * cursor offset that readEntity adds. bindValues binds at that number plus one, because
         * statement parameters count from 1. So IMAGE_PATH is ordinal 2, parameter 3 and cursor
         * column offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property ImagePath = new Property(2, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property Icon = new Property(3, byte[].class, "icon", false, "ICON");
        public final static Property Size = new Property(4, long.class, "size", false, "SIZE");
        public final static Property Duration = new Property(5, long.class, "duration", false, "DURATION");
        public final static Property CompressPath = new Property(6, String.class, "compressPath", false, "COMPRESS_PATH");
        public final static Property UploadTime = new Property(7, String.class, "uploadTime", false, "UPLOAD_TIME");
        /**
         * Named Time and stored in column TIME although the field is uploadTimeLong; queries must
         * use this constant, not a name built from the field.
         */
        public final static Property Time = new Property(8, long.class, "uploadTimeLong", false, "TIME");
        public final static Property Description = new Property(9, String.class, "description", false, "DESCRIPTION");
        public final static Property GameId = new Property(10, long.class, "gameId", false, "GAME_ID");
        public final static Property GameName = new Property(11, String.class, "gameName", false, "GAME_NAME");
        public final static Property UploadStatus = new Property(12, int.class, "uploadStatus", false, "UPLOAD_STATUS");
        public final static Property Progress = new Property(13, int.class, "progress", false, "PROGRESS");
        /**
         * Named IsDraft for column IS_DRAFT but bound to the saveDrafts field; the boolean is
         * stored as the integer 1 or 0.
         */
        public final static Property IsDraft = new Property(14, boolean.class, "saveDrafts", false, "IS_DRAFT");
        public final static Property Identification = new Property(15, String.class, "identification", false, "IDENTIFICATION");
        public final static Property VideoBucket = new Property(16, String.class, "videoBucket", false, "VIDEO_BUCKET");
        public final static Property VideoObjectKey = new Property(17, String.class, "videoObjectKey", false, "VIDEO_OBJECT_KEY");
        public final static Property VideoPathObjectKeyName = new Property(18, String.class, "videoPathObjectKeyName", false, "VIDEO_PATH_OBJECT_KEY_NAME");
        public final static Property VideoHttp = new Property(19, String.class, "videoHttp", false, "VIDEO_HTTP");
        public final static Property ImageBucket = new Property(20, String.class, "imageBucket", false, "IMAGE_BUCKET");
        public final static Property ImageObjectKey = new Property(21, String.class, "imageObjectKey", false, "IMAGE_OBJECT_KEY");
        public final static Property ImageHttp = new Property(22, String.class, "imageHttp", false, "IMAGE_HTTP");
    }

    /**
     * Builds the DAO without a session; DaoSession uses the two-argument form.
     */
    public VideoUploadBeanDao(DaoConfig config) {
        super(config);
    }

    public VideoUploadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already holds the table leaves the table and its rows as they are
        // instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns for primitive fields are NOT NULL, while those for String, byte[] and Long may
        // hold NULL, which is why readEntity checks isNull only for the latter. _id, as INTEGER
        // PRIMARY KEY AUTOINCREMENT, gets a fresh value when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_UPLOAD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // // 0: id
                "\"USER_ID\" INTEGER NOT NULL," + // // 1: userId
                "\"IMAGE_PATH\" TEXT," + // // 2: imagePath
                "\"ICON\" BLOB," + // // 3: icon
                "\"SIZE\" INTEGER NOT NULL," + // // 4: size
                "\"DURATION\" INTEGER NOT NULL," + // // 5: duration
                "\"COMPRESS_PATH\" TEXT," + // // 6: compressPath
                "\"UPLOAD_TIME\" TEXT," + // // 7: uploadTime
                "\"TIME\" INTEGER NOT NULL," + // // 8: uploadTimeLong
                "\"DESCRIPTION\" TEXT," + // // 9: description
                "\"GAME_ID\" INTEGER NOT NULL," + // // 10: gameId
                "\"GAME_NAME\" TEXT," + // // 11: gameName
                "\"UPLOAD_STATUS\" INTEGER NOT NULL," + // // 12: uploadStatus
                "\"PROGRESS\" INTEGER NOT NULL," + // // 13: progress
                "\"IS_DRAFT\" INTEGER NOT NULL," + // // 14: saveDrafts
                "\"IDENTIFICATION\" TEXT," + // // 15: identification
                "\"VIDEO_BUCKET\" TEXT," + // // 16: videoBucket
                "\"VIDEO_OBJECT_KEY\" TEXT," + // // 17: videoObjectKey
                "\"VIDEO_PATH_OBJECT_KEY_NAME\" TEXT," + // // 18: videoPathObjectKeyName
                "\"VIDEO_HTTP\" TEXT," + // // 19: videoHttp
                "\"IMAGE_BUCKET\" TEXT," + // // 20: imageBucket
                "\"IMAGE_OBJECT_KEY\" TEXT," + // // 21: imageObjectKey
                "\"IMAGE_HTTP\" TEXT );"); // 22: imageHttp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error; either way, all
        // stored uploads and drafts are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_UPLOAD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoUploadBean entity) {
        // Null fields are skipped instead of bound, so the bindings of a reused statement must be
        // cleared first. Otherwise a null description would be written with the value left over
        // from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, that is NULL, so an insert gets a new _id from
        // SQLite, which updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound because their columns are NOT NULL; a fresh bean
        // writes 0 for each.
        stmt.bindLong(2, entity.getUserId());
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(3, imagePath);
        }
        byte[] icon = entity.getIcon();
        if (icon != null) {
            stmt.bindBlob(4, icon);
        }
        stmt.bindLong(5, entity.getSize());
        stmt.bindLong(6, entity.getDuration());
        String compressPath = entity.getCompressPath();
        if (compressPath != null) {
            stmt.bindString(7, compressPath);
        }
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(8, uploadTime);
        }
        stmt.bindLong(9, entity.getUploadTimeLong());
        // Example: a null description binds nothing, the row stores NULL, and readEntity's isNull
        // check at offset + 9 turns it back into null rather than an empty string.
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }
        stmt.bindLong(11, entity.getGameId());
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(12, gameName);
        }
        stmt.bindLong(13, entity.getUploadStatus());
        stmt.bindLong(14, entity.getProgress());
        // The boolean becomes 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(15, entity.isSaveDrafts() ? 1L : 0L);
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(16, identification);
        }
        String videoBucket = entity.getVideoBucket();
        if (videoBucket != null) {
            stmt.bindString(17, videoBucket);
        }
        String videoObjectKey = entity.getVideoObjectKey();
        if (videoObjectKey != null) {
            stmt.bindString(18, videoObjectKey);
        }
        String videoPathObjectKeyName = entity.getVideoPathObjectKeyName();
        if (videoPathObjectKeyName != null) {
            stmt.bindString(19, videoPathObjectKeyName);
        }
        String videoHttp = entity.getVideoHttp();
        if (videoHttp != null) {
            stmt.bindString(20, videoHttp);
        }
        String imageBucket = entity.getImageBucket();
        if (imageBucket != null) {
            stmt.bindString(21, imageBucket);
        }
        String imageObjectKey = entity.getImageObjectKey();
        if (imageObjectKey != null) {
            stmt.bindString(22, imageObjectKey);
        }
        String imageHttp = entity.getImageHttp();
        if (imageHttp != null) {
            stmt.bindString(23, imageHttp);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoUploadBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(3, imagePath);
        }
        byte[] icon = entity.getIcon();
        if (icon != null) {
            stmt.bindBlob(4, icon);
        }
        stmt.bindLong(5, entity.getSize());
        stmt.bindLong(6, entity.getDuration());
        String compressPath = entity.getCompressPath();
        if (compressPath != null) {
            stmt.bindString(7, compressPath);
        }
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(8, uploadTime);
        }
        stmt.bindLong(9, entity.getUploadTimeLong());
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }
        stmt.bindLong(11, entity.getGameId());
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(12, gameName);
        }
        stmt.bindLong(13, entity.getUploadStatus());
        stmt.bindLong(14, entity.getProgress());
        stmt.bindLong(15, entity.isSaveDrafts() ? 1L : 0L);
        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(16, identification);
        }
        String videoBucket = entity.getVideoBucket();
        if (videoBucket != null) {
            stmt.bindString(17, videoBucket);
        }
        String videoObjectKey = entity.getVideoObjectKey();
        if (videoObjectKey != null) {
            stmt.bindString(18, videoObjectKey);
        }
        String videoPathObjectKeyName = entity.getVideoPathObjectKeyName();
        if (videoPathObjectKeyName != null) {
            stmt.bindString(19, videoPathObjectKeyName);
        }
        String videoHttp = entity.getVideoHttp();
        if (videoHttp != null) {
            stmt.bindString(20, videoHttp);
        }
        String imageBucket = entity.getImageBucket();
        if (imageBucket != null) {
            stmt.bindString(21, imageBucket);
        }
        String imageObjectKey = entity.getImageObjectKey();
        if (imageObjectKey != null) {
            stmt.bindString(22, imageObjectKey);
        }
        String imageHttp = entity.getImageHttp();
        if (imageHttp != null) {
            stmt.bindString(23, imageHttp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at this offset; a NULL there gives null instead
        // of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoUploadBean readEntity(Cursor cursor, int offset) {
        // Makes an empty bean and fills it through the three-argument readEntity, so the column
        // mapping lives in one place.
        VideoUploadBean entity = new VideoUploadBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoUploadBean entity, int offset) {
        // Cursor columns count from offset, so field n of Properties is read at offset + n; the
        // offset lets this row's columns start after other columns in the same cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL columns are read without an isNull check.
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setImagePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setSize(cursor.getLong(offset + 4));
        entity.setDuration(cursor.getLong(offset + 5));
        entity.setCompressPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUploadTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUploadTimeLong(cursor.getLong(offset + 8));
        entity.setDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGameId(cursor.getLong(offset + 10));
        entity.setGameName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUploadStatus(cursor.getInt(offset + 12));
        entity.setProgress(cursor.getInt(offset + 13));
        // Any non-zero stored value reads as true, so only 0 means not a draft.
        entity.setSaveDrafts(cursor.getShort(offset + 14) != 0);
        entity.setIdentification(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVideoBucket(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVideoObjectKey(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVideoPathObjectKeyName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVideoHttp(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setImageBucket(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setImageObjectKey(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setImageHttp(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoUploadBean entity, long rowId) {
        // Writes the new row id into the bean so that it can later be updated or deleted by key;
        // the row id is the _id value because _id is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoUploadBean entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoUploadBean entity) {
        // Unlike getKey, expects a non-null entity; returns true only once an id has been set, as
        // after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that entities of this type may be changed after creation, which
        // updateKeyAfterInsert and the three-argument readEntity both do.
        return true;
    }
}
