/*
 * Maps AuditPostTable entities to a five-column SQLite table: an INTEGER PRIMARY KEY _id plus four
 * TEXT columns for forum id, forum name, title and content. greenDAO's AbstractDao drives the
 * class. bindValues copies the fields into 1-based statement parameters for inserts and updates.
 * readKey and readEntity rebuild objects from a cursor starting at a given column offset.
 * updateKeyAfterInsert writes the generated row id back into the entity. Each column keeps one
 * fixed position shared by the Properties ordinals, the CREATE TABLE order, the bind indices and
 * the cursor offsets.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.AuditPostTable;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIT_POST_TABLE".
 */
public class AuditPostTableDao extends AbstractDao<AuditPostTable, Long> {

    public static final String TABLENAME = "AUDIT_POST_TABLE";

    /**
     * Properties of entity AuditPostTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * FORUM_ID is TEXT even though it holds an id, so sorting on it is textual: "10" comes
         * before "9".
         */
        public final static Property Forum_id = new Property(1, String.class, "forum_id", false, "FORUM_ID");
        public final static Property Forum_name = new Property(2, String.class, "forum_name", false, "FORUM_NAME");
        public final static Property Post_title = new Property(3, String.class, "post_title", false, "POST_TITLE");
        public final static Property Post_content = new Property(4, String.class, "post_content", false, "POST_CONTENT");
    }

    public AuditPostTableDao(DaoConfig config) {
        super(config);
    }

    public AuditPostTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals: ordinal k is read at offset + k and
        // bound at index k + 1.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_POST_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FORUM_ID\" TEXT," + // 1: forum_id
                "\"FORUM_NAME\" TEXT," + // 2: forum_name
                "\"POST_TITLE\" TEXT," + // 3: post_title
                "\"POST_CONTENT\" TEXT );"); // 4: post_content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_POST_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditPostTable entity) {
        // The statement is reused across entities, so bindings are cleared first. Any field
        // skipped below because it is null then goes in as NULL instead of the previous entity's
        // value.
        stmt.clearBindings();

        // A null id is left unbound, so SQLite assigns a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String forum_id = entity.getForum_id();
        if (forum_id != null) {
            stmt.bindString(2, forum_id);
        }

        String forum_name = entity.getForum_name();
        if (forum_name != null) {
            stmt.bindString(3, forum_name);
        }

        String post_title = entity.getPost_title();
        if (post_title != null) {
            stmt.bindString(4, post_title);
        }

        // Worked example: post_content is ordinal 4, bound at index 5, and read back at offset +
        // 4.
        String post_content = entity.getPost_content();
        if (post_content != null) {
            stmt.bindString(5, post_content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditPostTable entity) {
        // Mirrors the DatabaseStatement overload for the raw Android statement type. Adding a
        // column means updating both with the same indices.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String forum_id = entity.getForum_id();
        if (forum_id != null) {
            stmt.bindString(2, forum_id);
        }

        String forum_name = entity.getForum_name();
        if (forum_name != null) {
            stmt.bindString(3, forum_name);
        }

        String post_title = entity.getPost_title();
        if (post_title != null) {
            stmt.bindString(4, post_title);
        }

        String post_content = entity.getPost_content();
        if (post_content != null) {
            stmt.bindString(5, post_content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the same code works
        // when they are not at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AuditPostTable readEntity(Cursor cursor, int offset) {
        // isNull is checked before each read so that SQL NULL becomes Java null rather than
        // relying on what getLong returns for NULL.
        AuditPostTable entity = new AuditPostTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // forum_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // forum_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // post_title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // post_content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuditPostTable entity, int offset) {
        // Every field is reassigned from the row, nulls included, so no stale state remains on a
        // reused instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setForum_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setForum_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPost_title(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPost_content(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(AuditPostTable entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and therefore equals the SQLite row id, so rowId is the
        // new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuditPostTable entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuditPostTable entity) {
        // Dereferences entity, so the argument must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true makes greenDAO write the generated key back via updateKeyAfterInsert
        // after an insert.
        return true;
    }
}
