/*
 * Maps AuditApp objects to rows of the AUDIT_APP table through greenDAO's AbstractDao hooks. It
 * writes them through bindValues and reads them through readEntity and readKey, with bind indices
 * one above the cursor offsets. Only STATUS is NOT NULL, so every other field is written and read
 * with null checks. It also serves the to-many relation from AuditReplyTable by AUDIT_REPLY_ID,
 * through a query that is built once and then reused per thread.
 */
package com.pellanix.greendaolib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.pellanix.greendaolib.bean.AuditApp;
import java.util.List;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "AUDIT_APP".
 */
public class AuditAppDao extends AbstractDao<AuditApp, Long> {

    public static final String TABLENAME = "AUDIT_APP";

    /**
     * Properties of entity AuditApp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both cursor offset 0 and bind index 1. The same rule holds for every
         * property below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AuditPostId = new Property(1, Long.class, "auditPostId", false, "AUDIT_POST_ID");
        /**
         * Nullable Long column that links a row to its owning AuditReplyTable, the column the
         * relation query filters on.
         */
        public final static Property AuditReplyId = new Property(2, Long.class, "auditReplyId", false, "AUDIT_REPLY_ID");
        public final static Property A_app_id = new Property(3, String.class, "a_app_id", false, "A_APP_ID");
        public final static Property A_name = new Property(4, String.class, "a_name", false, "A_NAME");
        /**
         * The only primitive and NOT NULL column, so it is always bound and read without a null
         * check.
         */
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
    }

    /**
     * Built on the first relation lookup and reused afterwards. It is null until then, and access
     * to this field is guarded by synchronizing on this DAO.
     */
    private Query<AuditApp> auditReplyTable_AuditAppsQuery;

    public AuditAppDao(DaoConfig config) {
        super(config);
    }

    public AuditAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes the CREATE fail if the table already exists. "IF NOT EXISTS "
        // makes it a no-op instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIT_APP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // // 0: id
                "\"AUDIT_POST_ID\" INTEGER ," + // // 1: auditPostId
                "\"AUDIT_REPLY_ID\" INTEGER ," + // // 2: auditReplyId
                "\"A_APP_ID\" TEXT ," + // // 3: a_app_id
                "\"A_NAME\" TEXT ," + // // 4: a_name
                "\"STATUS\" INTEGER NOT NULL );"); // 5: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIT_APP\"";
        db.execSQL(sql);
    }

    /**
     * Binds the six fields at indices 1 to 6, leaving nullable ones NULL when they are null. It
     * must match the SQLiteStatement overload.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AuditApp entity) {
        // Statements are reused, so this resets all parameters to NULL before any field is
        // skipped.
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

        String a_app_id = entity.getA_app_id();
        if (a_app_id != null) {
            stmt.bindString(4, a_app_id);
        }

        String a_name = entity.getA_name();
        if (a_name != null) {
            stmt.bindString(5, a_name);
        }
        // The status int is bound unconditionally because its column is NOT NULL.
        stmt.bindLong(6, entity.getStatus());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AuditApp entity) {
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

        String a_app_id = entity.getA_app_id();
        if (a_app_id != null) {
            stmt.bindString(4, a_app_id);
        }

        String a_name = entity.getA_name();
        if (a_name != null) {
            stmt.bindString(5, a_name);
        }
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads the six columns from the cursor starting at offset. Nullable ones are checked first so
     * that NULL becomes null, not 0.
     */
    @Override
    public AuditApp readEntity(Cursor cursor, int offset) {
        AuditApp entity = new AuditApp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // auditPostId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // auditReplyId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // a_app_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // a_name
            cursor.getInt(offset + 5) // status
        );
        return entity;
    }

    /**
     * Overwrites all fields of an existing entity from the row, in the same offsets as the
     * constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, AuditApp entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAuditPostId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAuditReplyId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setA_app_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setA_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
    }

    /**
     * Writes the row id assigned on insert back into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(AuditApp entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuditApp entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuditApp entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "auditApps" to-many relationship of AuditReplyTable. */
    public List<AuditApp> _queryAuditReplyTable_AuditApps(Long auditReplyId) {
        synchronized (this) {
            if (auditReplyTable_AuditAppsQuery == null) {
                QueryBuilder<AuditApp> queryBuilder = queryBuilder();
                // The eq(null) value is a placeholder for the single parameter, which each call
                // fills with setParameter(0, ...).
                queryBuilder.where(Properties.AuditReplyId.eq(null));
                auditReplyTable_AuditAppsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread copy of the query, so setting the parameter here
        // does not disturb other threads using the shared query.
        Query<AuditApp> query = auditReplyTable_AuditAppsQuery.forCurrentThread();
        query.setParameter(0, auditReplyId);
        return query.list();
    }
}
