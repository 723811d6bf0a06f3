/*
 * Stores one reply draft and lazily loads its images and apps through a greenDAO session.
 * __setDaoSession must be called with a session before getAuditImages or getAuditApps, otherwise
 * those throw DaoException. Each list is queried once by this reply's id, then cached until the
 * matching reset method clears it.
 */
package com.pellanix.greendaolib.bean;

import com.pellanix.greendaolib.db.AuditAppDao;
import com.pellanix.greendaolib.db.AuditImageDao;
import com.pellanix.greendaolib.db.AuditReplyTableDao;
import com.pellanix.greendaolib.db.DaoSession;
import java.util.List;
import org.greenrobot.greendao.DaoException;

/** 帖子回复草稿 */
public class AuditReplyTable {
    /**
     * id is public and is the key both lazy queries pass. Changing it after a list is cached does
     * not refresh that list.
     */
    public Long id;
    private String b_post_id;
    private String reply_content;
    private String replyContentSpans;
    private List<AuditImage> auditImages;
    private List<AuditApp> auditApps;
    /**
     * These fields are transient, so Java serialization skips the session and the DAO; a
     * deserialized copy is detached, and its lazy getters throw until __setDaoSession runs again.
     */
    private transient DaoSession daoSession;
    private transient AuditReplyTableDao myDao;

    public AuditReplyTable() {
    }

    public AuditReplyTable(Long id, String b_post_id, String reply_content, String replyContentSpans) {
        this.id = id;
        this.b_post_id = b_post_id;
        this.reply_content = reply_content;
        this.replyContentSpans = replyContentSpans;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getB_post_id() {
        return this.b_post_id;
    }

    public void setB_post_id(String b_post_id) {
        this.b_post_id = b_post_id;
    }

    public String getReply_content() {
        return this.reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getReplyContentSpans() {
        return this.replyContentSpans;
    }

    public void setReplyContentSpans(String replyContentSpans) {
        this.replyContentSpans = replyContentSpans;
    }

    /** 关联的 AuditImage, 首次读取时按 auditReplyId 查询 */
    public List<AuditImage> getAuditImages() {
        // The null check outside the lock lets the cached case return without locking. Two threads
        // may both run the query, but the re-check inside the lock keeps only the first result.
        if (auditImages == null) {
            // Reading the field once into a local keeps the null check and the later use on the
            // same session, even if __setDaoSession runs in between.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AuditImageDao targetDao = daoSession.getAuditImageDao();
            List<AuditImage> auditImagesNew = targetDao._queryAuditReplyTable_AuditImages(id);
            synchronized (this) {
                if (auditImages == null) {
                    auditImages = auditImagesNew;
                }
            }
        }
        // Returns the cached list itself, so callers that add to it or remove from it change what
        // later calls see until resetAuditImages.
        return auditImages;
    }

    /** 清掉缓存的关联列表, 下次 get 时重新查询 */
    public synchronized void resetAuditImages() {
        auditImages = null;
    }

    /** 关联的 AuditApp, 首次读取时按 auditReplyId 查询 */
    public List<AuditApp> getAuditApps() {
        // Follows the same pattern as getAuditImages, with its own cache and reset.
        if (auditApps == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AuditAppDao targetDao = daoSession.getAuditAppDao();
            List<AuditApp> auditAppsNew = targetDao._queryAuditReplyTable_AuditApps(id);
            synchronized (this) {
                if (auditApps == null) {
                    auditApps = auditAppsNew;
                }
            }
        }
        return auditApps;
    }

    /** 清掉缓存的关联列表, 下次 get 时重新查询 */
    public synchronized void resetAuditApps() {
        auditApps = null;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: both the session and myDao become null, and any later
        // uncached lazy read throws DaoException.
        myDao = daoSession != null ? daoSession.getAuditReplyTableDao() : null;
    }
}
