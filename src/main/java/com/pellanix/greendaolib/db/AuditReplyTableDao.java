/*
 * Maps AuditReplyTable entities to a four-column SQLite table (an INTEGER PRIMARY KEY _id and
 * three TEXT columns) through greenDAO's AbstractDao hooks. Unlike the other DAOs here, it keeps
 * the DaoSession it was built with. Through attachEntity, it hands that session to every entity
 * greenDAO loads or inserts. Writes go through bindValues into 1-based statement parameters. Reads
 * go through readKey and readEntity at cursor offset + ordinal, and updateKeyAfterInsert puts the
 * generated row id back into the entity.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.AuditReplyTable;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIT_REPLY_TABLE".
 */
public class AuditReplyTableDao extends AbstractDao<AuditReplyTable, Long> {

    public static final String TABLENAME = "AUDIT_REPLY_TABLE";

    /**
     * Properties of entity AuditReplyTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * B_POST_ID is a TEXT column, so any comparison against it is between strings.
         */
        public final static Property B_post_id = new Property(1, String.class, "b_post_id", false, "B_POST_ID");
        public final static Property Reply_content = new Property(2, String.class, "reply_content", false, "REPLY_CONTENT");
        /**
         * Stored as plain TEXT; this class reads and writes it as a string without parsing it.
         */
        public final static Property ReplyContentSpans = new Property(3, String.class, "replyContentSpans", false, "REPLY_CONTENT_SPANS");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * every entity.
     */
    private DaoSession daoSession;

    public AuditReplyTableDao(DaoConfig config) {
        super(config);
    }

    public AuditReplyTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept because attachEntity needs the session again for each entity long after
        // construction.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals: ordinal k is read at offset + k and bound
        // at index k + 1, for example REPLY_CONTENT_SPANS at ordinal 3 is bound at 4.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_REPLY_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // // 0: id
                "\"B_POST_ID\" TEXT ," + // // 1: b_post_id
                "\"REPLY_CONTENT\" TEXT ," + // // 2: reply_content
                "\"REPLY_CONTENT_SPANS\" TEXT );"); // 3: replyContentSpans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_REPLY_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditReplyTable entity) {
        // The statement is reused, so bindings are cleared first. Fields skipped below because
        // they are null then end up as NULL instead of the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String b_post_id = entity.getB_post_id();
        if (b_post_id != null) {
            stmt.bindString(2, b_post_id);
        }

        String reply_content = entity.getReply_content();
        if (reply_content != null) {
            stmt.bindString(3, reply_content);
        }

        String replyContentSpans = entity.getReplyContentSpans();
        if (replyContentSpans != null) {
            stmt.bindString(4, replyContentSpans);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditReplyTable entity) {
        // Same bindings as the DatabaseStatement overload, for the raw Android statement type.
        // Both must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String b_post_id = entity.getB_post_id();
        if (b_post_id != null) {
            stmt.bindString(2, b_post_id);
        }

        String reply_content = entity.getReply_content();
        if (reply_content != null) {
            stmt.bindString(3, reply_content);
        }

        String replyContentSpans = entity.getReplyContentSpans();
        if (replyContentSpans != null) {
            stmt.bindString(4, replyContentSpans);
        }
    }

    @Override
    protected final void attachEntity(AuditReplyTable entity) {
        super.attachEntity(entity);
        // greenDAO calls this hook for entities it loads or inserts, so this line is where each
        // such entity receives daoSession.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first cursor column belonging to this entity; the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AuditReplyTable readEntity(Cursor cursor, int offset) {
        // Each value is checked with isNull before it is read, so SQL NULL becomes Java null.
        AuditReplyTable entity = new AuditReplyTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // b_post_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reply_content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // replyContentSpans
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuditReplyTable entity, int offset) {
        // Overwrites all four fields from the row, nulls included, so a refreshed instance keeps
        // no old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setB_post_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReply_content(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReplyContentSpans(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(AuditReplyTable entity, long rowId) {
        // _id aliases the SQLite row id, so rowId is the new row's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuditReplyTable entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuditReplyTable entity) {
        // Requires a non-null entity, whereas getKey returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true enables the updateKeyAfterInsert step after an insert.
        return true;
    }
}
