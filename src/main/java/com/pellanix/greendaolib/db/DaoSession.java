/*
 * Builds one greenDAO session over a single database, with one DAO per entity table and all of
 * them reachable both by typed getter and by entity class. The constructor runs in three strict
 * phases: clone and prepare each table's configuration, create each DAO from its prepared
 * configuration and this session, then register each DAO under its entity class. The per-session
 * configurations own the identity scopes, which are caches that map primary keys to loaded
 * objects. clear() empties those caches without touching the database or the DAOs themselves.
 */
package com.pellanix.greendaolib.db;

import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.bean.AuditApp;
import com.pellanix.greendaolib.bean.AuditCommTable;
import com.pellanix.greendaolib.bean.AuditCommentTable;
import com.pellanix.greendaolib.bean.AuditImage;
import com.pellanix.greendaolib.bean.AuditPostTable;
import com.pellanix.greendaolib.bean.AuditReplyTable;
import com.pellanix.greendaolib.bean.AuditVideo;
import com.pellanix.greendaolib.bean.BBSSearchTable;
import com.pellanix.greendaolib.bean.BmUserToken;
import com.pellanix.greendaolib.bean.CollectedEntity;
import com.pellanix.greendaolib.bean.HeadIconEntity;
import com.pellanix.greendaolib.bean.LoginResultEntity;
import com.pellanix.greendaolib.bean.MagicStartEntity;
import com.pellanix.greendaolib.bean.SandboxAppEntity;
import com.pellanix.greendaolib.bean.SearchEntity;
import com.pellanix.greendaolib.bean.SimpleSysUser;
import com.pellanix.greendaolib.bean.SysUser;
import com.pellanix.greendaolib.bean.UserCommentInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session object that callers obtain once per unit of work; every DAO it holds shares this
 * session's database and the identity scope settings chosen at construction.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each table's configuration; each copy carries its own identity scope,
     * so two sessions built from the same map never share cached entity instances.
     */
    public final DaoConfig appShareInfoDaoConfig;
    public final DaoConfig auditAppDaoConfig;
    public final DaoConfig auditCommTableDaoConfig;
    public final DaoConfig auditCommentTableDaoConfig;
    public final DaoConfig auditImageDaoConfig;
    public final DaoConfig auditPostTableDaoConfig;
    public final DaoConfig auditReplyTableDaoConfig;
    public final DaoConfig auditVideoDaoConfig;
    public final DaoConfig bBSSearchTableDaoConfig;
    public final DaoConfig bmUserTokenDaoConfig;
    public final DaoConfig collectedEntityDaoConfig;
    public final DaoConfig headIconEntityDaoConfig;
    public final DaoConfig loginResultEntityDaoConfig;
    public final DaoConfig magicStartEntityDaoConfig;
    public final DaoConfig sandboxAppEntityDaoConfig;
    public final DaoConfig searchEntityDaoConfig;
    public final DaoConfig simpleSysUserDaoConfig;
    public final DaoConfig sysUserDaoConfig;
    public final DaoConfig userCommentInfoDaoConfig;

    /**
     * One DAO per entity type, each bound to the matching configuration field above and to this
     * session; they are final and never replaced after construction.
     */
    public final AppShareInfoDao appShareInfoDao;
    public final AuditAppDao auditAppDao;
    public final AuditCommTableDao auditCommTableDao;
    public final AuditCommentTableDao auditCommentTableDao;
    public final AuditImageDao auditImageDao;
    public final AuditPostTableDao auditPostTableDao;
    public final AuditReplyTableDao auditReplyTableDao;
    public final AuditVideoDao auditVideoDao;
    public final BBSSearchTableDao bBSSearchTableDao;
    public final BmUserTokenDao bmUserTokenDao;
    public final CollectedEntityDao collectedEntityDao;
    public final HeadIconEntityDao headIconEntityDao;
    public final LoginResultEntityDao loginResultEntityDao;
    public final MagicStartEntityDao magicStartEntityDao;
    public final SandboxAppEntityDao sandboxAppEntityDao;
    public final SearchEntityDao searchEntityDao;
    public final SimpleSysUserDao simpleSysUserDao;
    public final SysUserDao sysUserDao;
    public final UserCommentInfoDao userCommentInfoDao;

    /**
     * The daoConfigMap must hold an entry for every DAO class used below, because a missing key
     * makes get() return null and the following clone() throw NullPointerException. The type
     * argument decides caching for all tables at once: IdentityScopeType.None gives no cache,
     * while Session caches loaded entities per session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session, which the registered DAOs and the base class's
        // transaction helpers then use.
        super(db);

        // Cloning keeps the map's configurations unchanged, so each session gets a fresh identity
        // scope instead of mutating one that other sessions built from the same map would also
        // see.
        appShareInfoDaoConfig = daoConfigMap.get(AppShareInfoDao.class).clone();
        // Must run before the DAO is constructed, since a greenDAO DAO picks up the identity scope
        // from its configuration when it is created; reordering would leave that DAO without the
        // scope set here.
        appShareInfoDaoConfig.initIdentityScope(type);

        auditAppDaoConfig = daoConfigMap.get(AuditAppDao.class).clone();
        auditAppDaoConfig.initIdentityScope(type);

        auditCommTableDaoConfig = daoConfigMap.get(AuditCommTableDao.class).clone();
        auditCommTableDaoConfig.initIdentityScope(type);

        auditCommentTableDaoConfig = daoConfigMap.get(AuditCommentTableDao.class).clone();
        auditCommentTableDaoConfig.initIdentityScope(type);

        auditImageDaoConfig = daoConfigMap.get(AuditImageDao.class).clone();
        auditImageDaoConfig.initIdentityScope(type);

        auditPostTableDaoConfig = daoConfigMap.get(AuditPostTableDao.class).clone();
        auditPostTableDaoConfig.initIdentityScope(type);

        auditReplyTableDaoConfig = daoConfigMap.get(AuditReplyTableDao.class).clone();
        auditReplyTableDaoConfig.initIdentityScope(type);

        auditVideoDaoConfig = daoConfigMap.get(AuditVideoDao.class).clone();
        auditVideoDaoConfig.initIdentityScope(type);

        // The field keeps the lower-case bBS spelling while its getter further down uses
        // getBBSSearchTableDao; both refer to the same object.
        bBSSearchTableDaoConfig = daoConfigMap.get(BBSSearchTableDao.class).clone();
        bBSSearchTableDaoConfig.initIdentityScope(type);

        bmUserTokenDaoConfig = daoConfigMap.get(BmUserTokenDao.class).clone();
        bmUserTokenDaoConfig.initIdentityScope(type);

        collectedEntityDaoConfig = daoConfigMap.get(CollectedEntityDao.class).clone();
        collectedEntityDaoConfig.initIdentityScope(type);

        headIconEntityDaoConfig = daoConfigMap.get(HeadIconEntityDao.class).clone();
        headIconEntityDaoConfig.initIdentityScope(type);

        loginResultEntityDaoConfig = daoConfigMap.get(LoginResultEntityDao.class).clone();
        loginResultEntityDaoConfig.initIdentityScope(type);

        magicStartEntityDaoConfig = daoConfigMap.get(MagicStartEntityDao.class).clone();
        magicStartEntityDaoConfig.initIdentityScope(type);

        sandboxAppEntityDaoConfig = daoConfigMap.get(SandboxAppEntityDao.class).clone();
        sandboxAppEntityDaoConfig.initIdentityScope(type);

        searchEntityDaoConfig = daoConfigMap.get(SearchEntityDao.class).clone();
        searchEntityDaoConfig.initIdentityScope(type);

        simpleSysUserDaoConfig = daoConfigMap.get(SimpleSysUserDao.class).clone();
        simpleSysUserDaoConfig.initIdentityScope(type);

        sysUserDaoConfig = daoConfigMap.get(SysUserDao.class).clone();
        sysUserDaoConfig.initIdentityScope(type);

        userCommentInfoDaoConfig = daoConfigMap.get(UserCommentInfoDao.class).clone();
        userCommentInfoDaoConfig.initIdentityScope(type);

        // Each DAO receives its already-initialised configuration plus this session, so a DAO can
        // reach back to the session and through it to the other DAOs.
        appShareInfoDao = new AppShareInfoDao(appShareInfoDaoConfig, this);
        auditAppDao = new AuditAppDao(auditAppDaoConfig, this);
        auditCommTableDao = new AuditCommTableDao(auditCommTableDaoConfig, this);
        auditCommentTableDao = new AuditCommentTableDao(auditCommentTableDaoConfig, this);
        auditImageDao = new AuditImageDao(auditImageDaoConfig, this);
        auditPostTableDao = new AuditPostTableDao(auditPostTableDaoConfig, this);
        auditReplyTableDao = new AuditReplyTableDao(auditReplyTableDaoConfig, this);
        auditVideoDao = new AuditVideoDao(auditVideoDaoConfig, this);
        bBSSearchTableDao = new BBSSearchTableDao(bBSSearchTableDaoConfig, this);
        bmUserTokenDao = new BmUserTokenDao(bmUserTokenDaoConfig, this);
        collectedEntityDao = new CollectedEntityDao(collectedEntityDaoConfig, this);
        headIconEntityDao = new HeadIconEntityDao(headIconEntityDaoConfig, this);
        loginResultEntityDao = new LoginResultEntityDao(loginResultEntityDaoConfig, this);
        magicStartEntityDao = new MagicStartEntityDao(magicStartEntityDaoConfig, this);
        sandboxAppEntityDao = new SandboxAppEntityDao(sandboxAppEntityDaoConfig, this);
        searchEntityDao = new SearchEntityDao(searchEntityDaoConfig, this);
        simpleSysUserDao = new SimpleSysUserDao(simpleSysUserDaoConfig, this);
        sysUserDao = new SysUserDao(sysUserDaoConfig, this);
        userCommentInfoDao = new UserCommentInfoDao(userCommentInfoDaoConfig, this);

        // Registration fills the base session's class-to-DAO map, which generic calls such as
        // insert(entity), load(Class, key) or delete(entity) use to route by entity class. A class
        // left out here could still be handled through its own DAO but not through those generic
        // methods.
        registerDao(AppShareInfo.class, appShareInfoDao);
        registerDao(AuditApp.class, auditAppDao);
        registerDao(AuditCommTable.class, auditCommTableDao);
        registerDao(AuditCommentTable.class, auditCommentTableDao);
        registerDao(AuditImage.class, auditImageDao);
        registerDao(AuditPostTable.class, auditPostTableDao);
        registerDao(AuditReplyTable.class, auditReplyTableDao);
        registerDao(AuditVideo.class, auditVideoDao);
        registerDao(BBSSearchTable.class, bBSSearchTableDao);
        registerDao(BmUserToken.class, bmUserTokenDao);
        registerDao(CollectedEntity.class, collectedEntityDao);
        registerDao(HeadIconEntity.class, headIconEntityDao);
        registerDao(LoginResultEntity.class, loginResultEntityDao);
        registerDao(MagicStartEntity.class, magicStartEntityDao);
        registerDao(SandboxAppEntity.class, sandboxAppEntityDao);
        registerDao(SearchEntity.class, searchEntityDao);
        registerDao(SimpleSysUser.class, simpleSysUserDao);
        registerDao(SysUser.class, sysUserDao);
        registerDao(UserCommentInfo.class, userCommentInfoDao);
    }

    /**
     * Empties every table's identity scope, so later loads read rows from the database again and
     * return new objects, while objects the caller already holds stay as they are. When the
     * session was created with IdentityScopeType.None there is no scope to clear and each call has
     * no effect. Pending database changes are not affected.
     */
    public void clear() {
        appShareInfoDaoConfig.clearIdentityScope();
        auditAppDaoConfig.clearIdentityScope();
        auditCommTableDaoConfig.clearIdentityScope();
        auditCommentTableDaoConfig.clearIdentityScope();
        auditImageDaoConfig.clearIdentityScope();
        auditPostTableDaoConfig.clearIdentityScope();
        auditReplyTableDaoConfig.clearIdentityScope();
        auditVideoDaoConfig.clearIdentityScope();
        bBSSearchTableDaoConfig.clearIdentityScope();
        bmUserTokenDaoConfig.clearIdentityScope();
        collectedEntityDaoConfig.clearIdentityScope();
        headIconEntityDaoConfig.clearIdentityScope();
        loginResultEntityDaoConfig.clearIdentityScope();
        magicStartEntityDaoConfig.clearIdentityScope();
        sandboxAppEntityDaoConfig.clearIdentityScope();
        searchEntityDaoConfig.clearIdentityScope();
        simpleSysUserDaoConfig.clearIdentityScope();
        sysUserDaoConfig.clearIdentityScope();
        userCommentInfoDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the instances created in the constructor, so repeated calls return the
     * same object; they are equivalent to reading the public final fields directly.
     */
    public AppShareInfoDao getAppShareInfoDao() {
        return appShareInfoDao;
    }

    public AuditAppDao getAuditAppDao() {
        return auditAppDao;
    }

    public AuditCommTableDao getAuditCommTableDao() {
        return auditCommTableDao;
    }

    public AuditCommentTableDao getAuditCommentTableDao() {
        return auditCommentTableDao;
    }

    public AuditImageDao getAuditImageDao() {
        return auditImageDao;
    }

    public AuditPostTableDao getAuditPostTableDao() {
        return auditPostTableDao;
    }

    public AuditReplyTableDao getAuditReplyTableDao() {
        return auditReplyTableDao;
    }

    public AuditVideoDao getAuditVideoDao() {
        return auditVideoDao;
    }

    public BBSSearchTableDao getBBSSearchTableDao() {
        return bBSSearchTableDao;
    }

    public BmUserTokenDao getBmUserTokenDao() {
        return bmUserTokenDao;
    }

    public CollectedEntityDao getCollectedEntityDao() {
        return collectedEntityDao;
    }

    public HeadIconEntityDao getHeadIconEntityDao() {
        return headIconEntityDao;
    }

    /**
     * Like every getter here, this hands back the DAO bound to this session's configuration, so
     * its reads go through the same identity scope that clear() resets.
     */
    public LoginResultEntityDao getLoginResultEntityDao() {
        return loginResultEntityDao;
    }

    public MagicStartEntityDao getMagicStartEntityDao() {
        return magicStartEntityDao;
    }

    public SandboxAppEntityDao getSandboxAppEntityDao() {
        return sandboxAppEntityDao;
    }

    public SearchEntityDao getSearchEntityDao() {
        return searchEntityDao;
    }

    public SimpleSysUserDao getSimpleSysUserDao() {
        return simpleSysUserDao;
    }

    public SysUserDao getSysUserDao() {
        return sysUserDao;
    }

    /**
     * Last getter; any new entity table needs matching changes in all four places: a config field,
     * a DAO field, the three constructor phases in order, and a clearIdentityScope call in
     * clear().
     */
    public UserCommentInfoDao getUserCommentInfoDao() {
        return userCommentInfoDao;
    }

}
