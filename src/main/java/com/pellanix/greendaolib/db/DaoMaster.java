/*
 * Registers the nineteen entity DAOs of schema version 1 and creates or drops their tables.
 * createAllTables and dropAllTables call each DAO's static createTable or dropTable in the same
 * fixed order. The constructor registers each DAO class so the base class can build its
 * configuration, and newSession passes those configurations to a DaoSession. OpenHelper ties table
 * creation to the database open: a new file gets every table through onCreate, and BamenDBManager
 * subclasses it to handle upgrades.
 */
package com.pellanix.greendaolib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value goes to both the base master and the open helper; if it is higher than the
     * version stored in an existing file, opening the file calls onUpgrade with the stored value
     * as oldVersion.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables that already exist are skipped, so this can run on a
        // database that has data. A new DAO must be added here, in dropAllTables and in the
        // constructor, or its table or its session configuration will be missing.
        AppShareInfoDao.createTable(db, ifNotExists);
        AuditAppDao.createTable(db, ifNotExists);
        AuditCommTableDao.createTable(db, ifNotExists);
        AuditCommentTableDao.createTable(db, ifNotExists);
        AuditImageDao.createTable(db, ifNotExists);
        AuditPostTableDao.createTable(db, ifNotExists);
        AuditReplyTableDao.createTable(db, ifNotExists);
        AuditVideoDao.createTable(db, ifNotExists);
        BBSSearchTableDao.createTable(db, ifNotExists);
        BmUserTokenDao.createTable(db, ifNotExists);
        CollectedEntityDao.createTable(db, ifNotExists);
        HeadIconEntityDao.createTable(db, ifNotExists);
        LoginResultEntityDao.createTable(db, ifNotExists);
        MagicStartEntityDao.createTable(db, ifNotExists);
        SandboxAppEntityDao.createTable(db, ifNotExists);
        SearchEntityDao.createTable(db, ifNotExists);
        SimpleSysUserDao.createTable(db, ifNotExists);
        SysUserDao.createTable(db, ifNotExists);
        UserCommentInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Dropping removes the rows along with each table; with ifExists false, it fails at the
        // first table that is not there.
        AppShareInfoDao.dropTable(db, ifExists);
        AuditAppDao.dropTable(db, ifExists);
        AuditCommTableDao.dropTable(db, ifExists);
        AuditCommentTableDao.dropTable(db, ifExists);
        AuditImageDao.dropTable(db, ifExists);
        AuditPostTableDao.dropTable(db, ifExists);
        AuditReplyTableDao.dropTable(db, ifExists);
        AuditVideoDao.dropTable(db, ifExists);
        BBSSearchTableDao.dropTable(db, ifExists);
        BmUserTokenDao.dropTable(db, ifExists);
        CollectedEntityDao.dropTable(db, ifExists);
        HeadIconEntityDao.dropTable(db, ifExists);
        LoginResultEntityDao.dropTable(db, ifExists);
        MagicStartEntityDao.dropTable(db, ifExists);
        SandboxAppEntityDao.dropTable(db, ifExists);
        SearchEntityDao.dropTable(db, ifExists);
        SimpleSysUserDao.dropTable(db, ifExists);
        SysUserDao.dropTable(db, ifExists);
        UserCommentInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain Android SQLiteDatabase in greenDAO's Database type so that both
        // constructors take the same path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call puts a DaoConfig for that DAO into daoConfigMap, which
        // newSession passes on; a DAO that is not registered here has no configuration in any
        // session.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AppShareInfoDao.class);
        registerDaoClass(AuditAppDao.class);
        registerDaoClass(AuditCommTableDao.class);
        registerDaoClass(AuditCommentTableDao.class);
        registerDaoClass(AuditImageDao.class);
        registerDaoClass(AuditPostTableDao.class);
        registerDaoClass(AuditReplyTableDao.class);
        registerDaoClass(AuditVideoDao.class);
        registerDaoClass(BBSSearchTableDao.class);
        registerDaoClass(BmUserTokenDao.class);
        registerDaoClass(CollectedEntityDao.class);
        registerDaoClass(HeadIconEntityDao.class);
        registerDaoClass(LoginResultEntityDao.class);
        registerDaoClass(MagicStartEntityDao.class);
        registerDaoClass(SandboxAppEntityDao.class);
        registerDaoClass(SearchEntityDao.class);
        registerDaoClass(SimpleSysUserDao.class);
        registerDaoClass(SysUserDao.class);
        registerDaoClass(UserCommentInfoDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope caches loaded entities by key, so loading the same row twice
        // in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose caching, for example IdentityScopeType.None to get a new object
        // on every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is used because onCreate runs only on a new database file, where no table
            // exists yet.
            createAllTables(db, false);
        }
    }
}
