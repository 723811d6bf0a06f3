/*
 * Builds one DaoSession over the short-video database on first use and hands the same one out
 * afterwards. The constructor opens the database writable through OpenHelper, which creates the
 * upload table, registers the config of VideoUploadBeanDao, the only DAO registered, and builds
 * the session on it.
 */
package braroria.data;

import android.content.Context;

import com.torvenix.braroria.db.DaoSession;
import com.torvenix.braroria.db.VideoUploadBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

import app.base.ContextHolder;

/**
 * 打开短视频的本地数据库 (上传记录与草稿箱) 并持有同一个 DaoSession.
 */
public final class BraroRiaDaoProvider {

    public static final String DB_NAME = "braroria.db";
    /**
     * Raising this makes the helper run onUpgrade on an existing database.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * volatile so a thread that skips the lock in getInstance sees a fully built provider.
     */
    private static volatile BraroRiaDaoProvider instance;

    private final DaoSession daoSession;

    private BraroRiaDaoProvider(Context context) {
        Database db = new OpenHelper(context.getApplicationContext()).getWritableDb();
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(VideoUploadBeanDao.class, new DaoConfig(db, VideoUploadBeanDao.class));
        // IdentityScopeType.None keeps no cache of loaded entities, so each query builds new
        // objects.
        daoSession = new DaoSession(db, IdentityScopeType.None, configs);
    }

    public static BraroRiaDaoProvider getInstance() {
        if (instance == null) {
            synchronized (BraroRiaDaoProvider.class) {
                if (instance == null) {
                    instance = new BraroRiaDaoProvider(ContextHolder.getAppContext());
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private static final class OpenHelper extends DatabaseOpenHelper {
        OpenHelper(Context context) {
            super(context, DB_NAME, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            VideoUploadBeanDao.createTable(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // With true the table is created only if missing, so an upgrade keeps the rows already
            // stored.
            VideoUploadBeanDao.createTable(db, true);
        }
    }
}
