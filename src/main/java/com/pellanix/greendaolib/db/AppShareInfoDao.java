/*
 * Maps AppShareInfo objects to rows of the APP_SHARE_INFO table through the hooks greenDAO's
 * AbstractDao calls when it inserts, updates, loads or refreshes entities. On the write path,
 * bindValues puts each of the 35 fields into a prepared statement at a 1-based index one above its
 * Properties ordinal. On the read path, readEntity and readKey take the same fields from cursor
 * columns counted from a starting offset, in the same order. Three StringListConverter instances
 * turn the list fields into single TEXT values and back on both paths. The column order in
 * createTable, the ordinals, the bind indices and the cursor offsets must all agree, because
 * changing one alone shifts every later field.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.converter.StringListConverter;
import java.util.List;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_SHARE_INFO".
 */
public class AppShareInfoDao extends AbstractDao<AppShareInfo, Long> {

    /**
     * Table name that AbstractDao and callers use; it must match the quoted name in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "APP_SHARE_INFO";

    /**
     * Properties of entity AppShareInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, the entity field name, a primary-key flag
         * and the column name. The ordinal is also the cursor offset and is one less than the bind
         * index, so Id at ordinal 0 binds at index 1 and is read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive-typed properties such as this one map to NOT NULL columns, so they are always
         * bound and read without a null check.
         */
        public final static Property AppId = new Property(1, long.class, "appId", false, "APP_ID");
        public final static Property UserId = new Property(2, long.class, "userId", false, "USER_ID");
        public final static Property PackageName = new Property(3, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Version = new Property(5, String.class, "version", false, "VERSION");
        public final static Property VersionCode = new Property(6, String.class, "versionCode", false, "VERSION_CODE");
        public final static Property UpdatePackageVersion = new Property(7, String.class, "updatePackageVersion", false, "UPDATE_PACKAGE_VERSION");
        public final static Property UpdatePackageVersionCode = new Property(8, String.class, "updatePackageVersionCode", false, "UPDATE_PACKAGE_VERSION_CODE");
        public final static Property UpdatePackageSize = new Property(9, long.class, "updatePackageSize", false, "UPDATE_PACKAGE_SIZE");
        public final static Property Size = new Property(10, long.class, "size", false, "SIZE");
        /**
         * Stored as a BLOB and read back with getBlob, so the bytes round-trip without a text
         * conversion.
         */
        public final static Property Icon = new Property(11, byte[].class, "icon", false, "ICON");
        public final static Property UploadImgIcon = new Property(12, String.class, "uploadImgIcon", false, "UPLOAD_IMG_ICON");
        public final static Property HttpAppIcon = new Property(13, String.class, "httpAppIcon", false, "HTTP_APP_ICON");
        public final static Property CustomIcon = new Property(14, String.class, "customIcon", false, "CUSTOM_ICON");
        public final static Property Signature = new Property(15, String.class, "signature", false, "SIGNATURE");
        public final static Property Identification = new Property(16, String.class, "identification", false, "IDENTIFICATION");
        public final static Property Status = new Property(17, int.class, "status", false, "STATUS");
        public final static Property Progress = new Property(18, int.class, "progress", false, "PROGRESS");
        public final static Property HeatIcon = new Property(19, int.class, "heatIcon", false, "HEAT_ICON");
        public final static Property Features = new Property(20, String.class, "features", false, "FEATURES");
        public final static Property Introduction = new Property(21, String.class, "introduction", false, "INTRODUCTION");
        public final static Property UpdateContent = new Property(22, String.class, "updateContent", false, "UPDATE_CONTENT");
        /**
         * Declared as String because the column is TEXT, while the entity holds a List that
         * localImgPathsConverter turns into and back from this text.
         */
        public final static Property LocalImgPaths = new Property(23, String.class, "localImgPaths", false, "LOCAL_IMG_PATHS");
        public final static Property UploadImgKeys = new Property(24, String.class, "uploadImgKeys", false, "UPLOAD_IMG_KEYS");
        public final static Property ImgBucket = new Property(25, String.class, "imgBucket", false, "IMG_BUCKET");
        /**
         * Stored as INTEGER 1 or 0 and read back as true for any nonzero value.
         */
        public final static Property ImgUploadOver = new Property(26, boolean.class, "imgUploadOver", false, "IMG_UPLOAD_OVER");
        public final static Property ApkObjectKey = new Property(27, String.class, "apkObjectKey", false, "APK_OBJECT_KEY");
        public final static Property ApkBucket = new Property(28, String.class, "apkBucket", false, "APK_BUCKET");
        public final static Property ApkLocalFile = new Property(29, String.class, "apkLocalFile", false, "APK_LOCAL_FILE");
        public final static Property ApkUploadOver = new Property(30, boolean.class, "apkUploadOver", false, "APK_UPLOAD_OVER");
        public final static Property UploadTime = new Property(31, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property UploadTimeLong = new Property(32, long.class, "uploadTimeLong", false, "UPLOAD_TIME_LONG");
        /**
         * Last column that is passed through a setter rather than the constructor in readEntity,
         * together with SixtyFourSign.
         */
        public final static Property AddedTagList = new Property(33, String.class, "addedTagList", false, "ADDED_TAG_LIST");
        /**
         * Highest ordinal, 34, so it takes bind index 35 and cursor offset + 34.
         */
        public final static Property SixtyFourSign = new Property(34, int.class, "sixtyFourSign", false, "SIXTY_FOUR_SIGN");
    }

    /**
     * One converter per list column, each used both when binding and when reading, so the two
     * paths stay symmetric for that column.
     */
    private final StringListConverter localImgPathsConverter = new StringListConverter();
    private final StringListConverter uploadImgKeysConverter = new StringListConverter();
    private final StringListConverter addedTagListConverter = new StringListConverter();

    /**
     * Creates a DAO without a session, using only the table configuration.
     */
    public AppShareInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Creates a DAO tied to a DaoSession, the usual way to obtain it.
     */
    public AppShareInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op when the table already exists; with
        // false, creating an existing table makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the contract for every cursor offset in readEntity. A NULL bound to
        // "_id", declared INTEGER PRIMARY KEY, makes SQLite pick a new row id, which is how
        // inserts of entities without an id get their key.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_SHARE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // // 0: id
                "\"APP_ID\" INTEGER NOT NULL ," + // // 1: appId
                "\"USER_ID\" INTEGER NOT NULL ," + // // 2: userId
                "\"PACKAGE_NAME\" TEXT ," + // // 3: packageName
                "\"NAME\" TEXT ," + // // 4: name
                "\"VERSION\" TEXT ," + // // 5: version
                "\"VERSION_CODE\" TEXT ," + // // 6: versionCode
                "\"UPDATE_PACKAGE_VERSION\" TEXT ," + // // 7: updatePackageVersion
                "\"UPDATE_PACKAGE_VERSION_CODE\" TEXT ," + // // 8: updatePackageVersionCode
                "\"UPDATE_PACKAGE_SIZE\" INTEGER NOT NULL ," + // // 9: updatePackageSize
                "\"SIZE\" INTEGER NOT NULL ," + // // 10: size
                "\"ICON\" BLOB ," + // // 11: icon
                "\"UPLOAD_IMG_ICON\" TEXT ," + // // 12: uploadImgIcon
                "\"HTTP_APP_ICON\" TEXT ," + // // 13: httpAppIcon
                "\"CUSTOM_ICON\" TEXT ," + // // 14: customIcon
                "\"SIGNATURE\" TEXT ," + // // 15: signature
                "\"IDENTIFICATION\" TEXT ," + // // 16: identification
                "\"STATUS\" INTEGER NOT NULL ," + // // 17: status
                "\"PROGRESS\" INTEGER NOT NULL ," + // // 18: progress
                "\"HEAT_ICON\" INTEGER NOT NULL ," + // // 19: heatIcon
                "\"FEATURES\" TEXT ," + // // 20: features
                "\"INTRODUCTION\" TEXT ," + // // 21: introduction
                "\"UPDATE_CONTENT\" TEXT ," + // // 22: updateContent
                "\"LOCAL_IMG_PATHS\" TEXT ," + // // 23: localImgPaths
                "\"UPLOAD_IMG_KEYS\" TEXT ," + // // 24: uploadImgKeys
                "\"IMG_BUCKET\" TEXT ," + // // 25: imgBucket
                "\"IMG_UPLOAD_OVER\" INTEGER NOT NULL ," + // // 26: imgUploadOver
                "\"APK_OBJECT_KEY\" TEXT ," + // // 27: apkObjectKey
                "\"APK_BUCKET\" TEXT ," + // // 28: apkBucket
                "\"APK_LOCAL_FILE\" TEXT ," + // // 29: apkLocalFile
                "\"APK_UPLOAD_OVER\" INTEGER NOT NULL ," + // // 30: apkUploadOver
                "\"UPLOAD_TIME\" TEXT ," + // // 31: uploadTime
                "\"UPLOAD_TIME_LONG\" INTEGER NOT NULL ," + // 32: uploadTimeLong
                "\"ADDED_TAG_LIST\" TEXT ," + // 33: addedTagList
                "\"SIXTY_FOUR_SIGN\" INTEGER NOT NULL );"); // 34: sixtyFourSign
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_SHARE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity for greenDAO's Database wrapper. It must
     * use exactly the same indices as the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppShareInfo entity) {
        // Statements are reused, so clearing first resets every parameter to NULL. A null field
        // that is skipped below would otherwise keep the value bound for the previous entity.
        stmt.clearBindings();

        // A null id leaves index 1 NULL, so the database assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Index is ordinal plus one, here 1 + 1 = 2 for appId. Primitive fields are bound
        // unconditionally to match their NOT NULL columns.
        stmt.bindLong(2, entity.getAppId());
        stmt.bindLong(3, entity.getUserId());

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(4, packageName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(6, version);
        }

        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(7, versionCode);
        }

        String updatePackageVersion = entity.getUpdatePackageVersion();
        if (updatePackageVersion != null) {
            stmt.bindString(8, updatePackageVersion);
        }

        String updatePackageVersionCode = entity.getUpdatePackageVersionCode();
        if (updatePackageVersionCode != null) {
            stmt.bindString(9, updatePackageVersionCode);
        }
        stmt.bindLong(10, entity.getUpdatePackageSize());
        stmt.bindLong(11, entity.getSize());

        // A null icon leaves the BLOB column NULL, which readEntity turns back into null.
        byte[] icon = entity.getIcon();
        if (icon != null) {
            stmt.bindBlob(12, icon);
        }

        String uploadImgIcon = entity.getUploadImgIcon();
        if (uploadImgIcon != null) {
            stmt.bindString(13, uploadImgIcon);
        }

        String httpAppIcon = entity.getHttpAppIcon();
        if (httpAppIcon != null) {
            stmt.bindString(14, httpAppIcon);
        }

        String customIcon = entity.getCustomIcon();
        if (customIcon != null) {
            stmt.bindString(15, customIcon);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(16, signature);
        }

        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(17, identification);
        }
        // int values widen to long for bindLong and fit the INTEGER column unchanged.
        stmt.bindLong(18, entity.getStatus());
        stmt.bindLong(19, entity.getProgress());
        stmt.bindLong(20, entity.getHeatIcon());

        String features = entity.getFeatures();
        if (features != null) {
            stmt.bindString(21, features);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(22, introduction);
        }

        String updateContent = entity.getUpdateContent();
        if (updateContent != null) {
            stmt.bindString(23, updateContent);
        }

        // A null list is stored as NULL, and readEntity maps NULL back to null without calling the
        // converter. A non-null list, even an empty one, goes through convertToDatabaseValue.
        List localImgPaths = entity.getLocalImgPaths();
        if (localImgPaths != null) {
            stmt.bindString(24, localImgPathsConverter.convertToDatabaseValue(localImgPaths));
        }

        List uploadImgKeys = entity.getUploadImgKeys();
        if (uploadImgKeys != null) {
            stmt.bindString(25, uploadImgKeysConverter.convertToDatabaseValue(uploadImgKeys));
        }

        String imgBucket = entity.getImgBucket();
        if (imgBucket != null) {
            stmt.bindString(26, imgBucket);
        }
        // Booleans become 1 or 0 because SQLite has no boolean type. For example, true binds 1L,
        // and readEntity reads getShort(offset + 26) = 1, giving true.
        stmt.bindLong(27, entity.getImgUploadOver() ? 1L: 0L);

        String apkObjectKey = entity.getApkObjectKey();
        if (apkObjectKey != null) {
            stmt.bindString(28, apkObjectKey);
        }

        String apkBucket = entity.getApkBucket();
        if (apkBucket != null) {
            stmt.bindString(29, apkBucket);
        }

        String apkLocalFile = entity.getApkLocalFile();
        if (apkLocalFile != null) {
            stmt.bindString(30, apkLocalFile);
        }
        stmt.bindLong(31, entity.getApkUploadOver() ? 1L: 0L);

        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(32, uploadTime);
        }
        stmt.bindLong(33, entity.getUploadTimeLong());

        // Same null rule as the other list fields, with index 34 for ordinal 33.
        List addedTagList = entity.getAddedTagList();
        if (addedTagList != null) {
            stmt.bindString(34, addedTagListConverter.convertToDatabaseValue(addedTagList));
        }
        // Last parameter, index 35. The statement therefore has 35 placeholders matching the 35
        // columns.
        stmt.bindLong(35, entity.getSixtyFourSign());
    }

    /**
     * Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement. Any index or
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppShareInfo entity) {
        // Resets leftover bindings to NULL for the same reason as in the other overload.
        stmt.clearBindings();

        // A null id leaves index 1 NULL so SQLite assigns the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAppId());
        stmt.bindLong(3, entity.getUserId());

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(4, packageName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(6, version);
        }

        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(7, versionCode);
        }

        String updatePackageVersion = entity.getUpdatePackageVersion();
        if (updatePackageVersion != null) {
            stmt.bindString(8, updatePackageVersion);
        }

        String updatePackageVersionCode = entity.getUpdatePackageVersionCode();
        if (updatePackageVersionCode != null) {
            stmt.bindString(9, updatePackageVersionCode);
        }
        stmt.bindLong(10, entity.getUpdatePackageSize());
        stmt.bindLong(11, entity.getSize());

        byte[] icon = entity.getIcon();
        if (icon != null) {
            stmt.bindBlob(12, icon);
        }

        String uploadImgIcon = entity.getUploadImgIcon();
        if (uploadImgIcon != null) {
            stmt.bindString(13, uploadImgIcon);
        }

        String httpAppIcon = entity.getHttpAppIcon();
        if (httpAppIcon != null) {
            stmt.bindString(14, httpAppIcon);
        }

        String customIcon = entity.getCustomIcon();
        if (customIcon != null) {
            stmt.bindString(15, customIcon);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(16, signature);
        }

        String identification = entity.getIdentification();
        if (identification != null) {
            stmt.bindString(17, identification);
        }
        stmt.bindLong(18, entity.getStatus());
        stmt.bindLong(19, entity.getProgress());
        stmt.bindLong(20, entity.getHeatIcon());

        String features = entity.getFeatures();
        if (features != null) {
            stmt.bindString(21, features);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(22, introduction);
        }

        String updateContent = entity.getUpdateContent();
        if (updateContent != null) {
            stmt.bindString(23, updateContent);
        }

        // Uses the same converter instance as the read path for this column.
        List localImgPaths = entity.getLocalImgPaths();
        if (localImgPaths != null) {
            stmt.bindString(24, localImgPathsConverter.convertToDatabaseValue(localImgPaths));
        }

        List uploadImgKeys = entity.getUploadImgKeys();
        if (uploadImgKeys != null) {
            stmt.bindString(25, uploadImgKeysConverter.convertToDatabaseValue(uploadImgKeys));
        }

        String imgBucket = entity.getImgBucket();
        if (imgBucket != null) {
            stmt.bindString(26, imgBucket);
        }
        // Stored as 1 or 0. Offset 26 in readEntity reads it back.
        stmt.bindLong(27, entity.getImgUploadOver() ? 1L: 0L);

        String apkObjectKey = entity.getApkObjectKey();
        if (apkObjectKey != null) {
            stmt.bindString(28, apkObjectKey);
        }

        String apkBucket = entity.getApkBucket();
        if (apkBucket != null) {
            stmt.bindString(29, apkBucket);
        }

        String apkLocalFile = entity.getApkLocalFile();
        if (apkLocalFile != null) {
            stmt.bindString(30, apkLocalFile);
        }
        stmt.bindLong(31, entity.getApkUploadOver() ? 1L: 0L);

        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(32, uploadTime);
        }
        stmt.bindLong(33, entity.getUploadTimeLong());

        // A null list stays NULL in the column. Otherwise the converter's text is bound at index
        // 34.
        List addedTagList = entity.getAddedTagList();
        if (addedTagList != null) {
            stmt.bindString(34, addedTagListConverter.convertToDatabaseValue(addedTagList));
        }
        // Index 35, matching cursor offset + 34 on the read side.
        stmt.bindLong(35, entity.getSixtyFourSign());
    }

    /**
     * Reads only the primary key, found at the cursor's first column for this entity. A NULL there
     * yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the row whose columns start at offset, which lets the same method
     * read this table's columns after others in a wider cursor. For example, with offset 3,
     * packageName comes from column 6.
     */
    @Override
    public AppShareInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 32. Nullable columns are checked with isNull first,
        // because getLong or getString on NULL would not give null for boxed and object fields.
        AppShareInfo entity = new AppShareInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // appId
            cursor.getLong(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // packageName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // version
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // versionCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // updatePackageVersion
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // updatePackageVersionCode
            cursor.getLong(offset + 9), // updatePackageSize
            cursor.getLong(offset + 10), // size
            cursor.isNull(offset + 11) ? null : cursor.getBlob(offset + 11), // icon
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // uploadImgIcon
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // httpAppIcon
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // customIcon
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // signature
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // identification
            cursor.getInt(offset + 17), // status
            cursor.getInt(offset + 18), // progress
            cursor.getInt(offset + 19), // heatIcon
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // features
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // introduction
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // updateContent
            cursor.isNull(offset + 23) ? null : localImgPathsConverter.convertToEntityProperty(cursor.getString(offset + 23)), // localImgPaths
            cursor.isNull(offset + 24) ? null : uploadImgKeysConverter.convertToEntityProperty(cursor.getString(offset + 24)), // uploadImgKeys
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // imgBucket
            cursor.getShort(offset + 26) != 0, // imgUploadOver
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // apkObjectKey
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // apkBucket
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // apkLocalFile
            cursor.getShort(offset + 30) != 0, // apkUploadOver
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // uploadTime
            cursor.getLong(offset + 32) // uploadTimeLong
        );
        // The last two columns are applied through setters because the constructor call above
        // takes only columns 0 to 32. The null check keeps NULL as null instead of passing it to
        // the converter.
        entity.setAddedTagList(cursor.isNull(offset + 33) ? null : addedTagListConverter.convertToEntityProperty(cursor.getString(offset + 33)));
        // Read as int to match the int property. The NOT NULL column means no null check is
        // needed.
        entity.setSixtyFourSign(cursor.getInt(offset + 34));
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the cursor row, in the same offsets as the
     * constructor path. The two read methods must stay in step.
     */
    @Override
    public void readEntity(Cursor cursor, AppShareInfo entity, int offset) {
        // The id is reset too, so the entity takes the key of the row it was refreshed from.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppId(cursor.getLong(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setPackageName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVersionCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdatePackageVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdatePackageVersionCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdatePackageSize(cursor.getLong(offset + 9));
        entity.setSize(cursor.getLong(offset + 10));
        entity.setIcon(cursor.isNull(offset + 11) ? null : cursor.getBlob(offset + 11));
        entity.setUploadImgIcon(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHttpAppIcon(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCustomIcon(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSignature(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIdentification(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStatus(cursor.getInt(offset + 17));
        entity.setProgress(cursor.getInt(offset + 18));
        entity.setHeatIcon(cursor.getInt(offset + 19));
        entity.setFeatures(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIntroduction(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUpdateContent(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // Converts the TEXT column to a list only when it is non-NULL. Otherwise the field is set
        // to null.
        entity.setLocalImgPaths(cursor.isNull(offset + 23) ? null : localImgPathsConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setUploadImgKeys(cursor.isNull(offset + 24) ? null : uploadImgKeysConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setImgBucket(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Any nonzero stored value becomes true, so 1 maps to true and 0 maps to false.
        entity.setImgUploadOver(cursor.getShort(offset + 26) != 0);
        entity.setApkObjectKey(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setApkBucket(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setApkLocalFile(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setApkUploadOver(cursor.getShort(offset + 30) != 0);
        entity.setUploadTime(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setUploadTimeLong(cursor.getLong(offset + 32));
        // Same rule as in the constructor path: NULL becomes null, and text goes through
        // addedTagListConverter.
        entity.setAddedTagList(cursor.isNull(offset + 33) ? null : addedTagListConverter.convertToEntityProperty(cursor.getString(offset + 33)));
        entity.setSixtyFourSign(cursor.getInt(offset + 34));
    }

    /**
     * Called after an insert with the row id SQLite assigned. It stores that id in the entity so
     * later updates and deletes can find the row, and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(AppShareInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(AppShareInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id, either set by the caller or written back after insert.
     */
    @Override
    public boolean hasKey(AppShareInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type can be updated in place and
     * refreshed.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
