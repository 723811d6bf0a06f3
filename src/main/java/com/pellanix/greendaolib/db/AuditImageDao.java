/*
 * Persists AuditImage rows (an id, two Long link columns and four text columns) through greenDAO's
 * AbstractDao hooks, and runs the one lookup defined here: every image whose AUDIT_REPLY_ID equals
 * a given value. Writes flow from the entity through bindValues into 1-based statement parameters.
 * Reads flow from a cursor through readKey and readEntity at offset + ordinal, and the generated
 * row id comes back through updateKeyAfterInsert. The only mutable instance state is the cached
 * lookup query, which is built lazily under the DAO's monitor and then copied per thread. Width
 * and height live in TEXT columns and pass through as strings with no conversion.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.AuditImage;
import java.util.List;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "AUDIT_IMAGE".
 */
public class AuditImageDao extends AbstractDao<AuditImage, Long> {

    public static final String TABLENAME = "AUDIT_IMAGE";

    /**
     * Properties of entity AuditImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A plain INTEGER column: createTable declares no foreign key, so inserts don't check that
         * the value refers to an existing row.
         */
        public final static Property AuditPostId = new Property(1, Long.class, "auditPostId", false, "AUDIT_POST_ID");
        /**
         * This is the column _queryAuditReplyTable_AuditImages filters on. Rows that leave it NULL
         * never match, because SQL equality with NULL is never true.
         */
        public final static Property AuditReplyId = new Property(2, Long.class, "auditReplyId", false, "AUDIT_REPLY_ID");
        public final static Property I_img_url = new Property(3, String.class, "i_img_url", false, "I_IMG_URL");
        public final static Property I_width = new Property(4, String.class, "i_width", false, "I_WIDTH");
        public final static Property I_height = new Property(5, String.class, "i_height", false, "I_HEIGHT");
        public final static Property I_upload_image_url = new Property(6, String.class, "i_upload_image_url", false, "I_UPLOAD_IMAGE_URL");
    }

    /**
     * Stays null until the first call to _queryAuditReplyTable_AuditImages; after that it is
     * reused for the lifetime of the DAO.
     */
    private Query<AuditImage> auditReplyTable_AuditImagesQuery;

    public AuditImageDao(DaoConfig config) {
        super(config);
    }

    public AuditImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must line up with the Property ordinals. Ordinal k is bound at statement
        // index k + 1 and read at cursor offset + k, for example AUDIT_REPLY_ID at ordinal 2 is
        // bound at 3.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // // 0: id
                "\"AUDIT_POST_ID\" INTEGER ," + // // 1: auditPostId
                "\"AUDIT_REPLY_ID\" INTEGER ," + // // 2: auditReplyId
                "\"I_IMG_URL\" TEXT ," + // // 3: i_img_url
                "\"I_WIDTH\" TEXT ," + // // 4: i_width
                "\"I_HEIGHT\" TEXT ," + // // 5: i_height
                "\"I_UPLOAD_IMAGE_URL\" TEXT );"); // 6: i_upload_image_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditImage entity) {
        // Clearing first means any field skipped below because it is null stays NULL, instead of
        // keeping the value bound for the previous entity on this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long auditPostId = entity.getAuditPostId();
        if (auditPostId != null) {
            stmt.bindLong(2, auditPostId);
        }

        Long auditReplyId = entity.getAuditReplyId();
        if (auditReplyId != null) {
            stmt.bindLong(3, auditReplyId);
        }

        String i_img_url = entity.getI_img_url();
        if (i_img_url != null) {
            stmt.bindString(4, i_img_url);
        }

        String i_width = entity.getI_width();
        if (i_width != null) {
            stmt.bindString(5, i_width);
        }

        String i_height = entity.getI_height();
        if (i_height != null) {
            stmt.bindString(6, i_height);
        }

        // Worked example: i_upload_image_url is ordinal 6, so it binds at index 7 and is read back
        // at offset + 6.
        String i_upload_image_url = entity.getI_upload_image_url();
        if (i_upload_image_url != null) {
            stmt.bindString(7, i_upload_image_url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditImage entity) {
        // Binds exactly the same indices as the DatabaseStatement overload, but for the raw
        // Android statement type. When a column is added, both overloads must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long auditPostId = entity.getAuditPostId();
        if (auditPostId != null) {
            stmt.bindLong(2, auditPostId);
        }

        Long auditReplyId = entity.getAuditReplyId();
        if (auditReplyId != null) {
            stmt.bindLong(3, auditReplyId);
        }

        String i_img_url = entity.getI_img_url();
        if (i_img_url != null) {
            stmt.bindString(4, i_img_url);
        }

        String i_width = entity.getI_width();
        if (i_width != null) {
            stmt.bindString(5, i_width);
        }

        String i_height = entity.getI_height();
        if (i_height != null) {
            stmt.bindString(6, i_height);
        }

        String i_upload_image_url = entity.getI_upload_image_url();
        if (i_upload_image_url != null) {
            stmt.bindString(7, i_upload_image_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which need not be column 0;
        // the key is always the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AuditImage readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before it is read, so SQL NULL turns into a Java null
        // rather than whatever getLong or getString yields for NULL.
        AuditImage entity = new AuditImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // auditPostId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // auditReplyId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // i_img_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // i_width
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // i_height
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // i_upload_image_url
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuditImage entity, int offset) {
        // Every field is overwritten, including those NULL in the row, so no stale value from the
        // old state of the instance survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAuditPostId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAuditReplyId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setI_img_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setI_width(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setI_height(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setI_upload_image_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(AuditImage entity, long rowId) {
        // Because _id aliases the SQLite row id, rowId is the new row's primary key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuditImage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuditImage entity) {
        // Requires a non-null entity, unlike getKey, which tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true is what makes greenDAO call updateKeyAfterInsert after an insert.
        return true;
    }

    /** Internal query to resolve the "auditImages" to-many relationship of AuditReplyTable. */
    public List<AuditImage> _queryAuditReplyTable_AuditImages(Long auditReplyId) {
        // Locking on the DAO stops two threads from each building the shared query at the same
        // time. Only the null check and the build are guarded.
        synchronized (this) {
            if (auditReplyTable_AuditImagesQuery == null) {
                QueryBuilder<AuditImage> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the actual reply id is supplied on each
                // call below.
                queryBuilder.where(Properties.AuditReplyId.eq(null));
                auditReplyTable_AuditImagesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back this thread's own copy of the query, so setting the
        // parameter here cannot change the value another thread is running with.
        Query<AuditImage> query = auditReplyTable_AuditImagesQuery.forCurrentThread();
        query.setParameter(0, auditReplyId);
        // Returns every matching image, or an empty list when no row has this reply id.
        return query.list();
    }
}
