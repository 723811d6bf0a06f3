/*
 * Wires the single DAO of this database into a greenDAO session. The constructor clones the config
 * made for VideoUploadBeanDao so that this session gets its own identity scope of the given type.
 * It then builds the DAO on that config and registers it for VideoUploadBean. clear() empties that
 * scope.
 */
package com.torvenix.braroria.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The short-video database's session: the DAO of the uploads and drafts.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig videoUploadBeanDaoConfig;

    private final VideoUploadBeanDao videoUploadBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Throws NullPointerException if the map has no entry for VideoUploadBeanDao.
        videoUploadBeanDaoConfig = daoConfigMap.get(VideoUploadBeanDao.class).clone();
        videoUploadBeanDaoConfig.initIdentityScope(type);

        videoUploadBeanDao = new VideoUploadBeanDao(videoUploadBeanDaoConfig, this);

        registerDao(com.torvenix.braroria.bean.VideoUploadBean.class, videoUploadBeanDao);
    }

    public void clear() {
        videoUploadBeanDaoConfig.clearIdentityScope();
    }

    public VideoUploadBeanDao getVideoUploadBeanDao() {
        return videoUploadBeanDao;
    }
}
