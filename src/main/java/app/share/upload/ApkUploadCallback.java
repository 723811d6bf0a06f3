package app.share.upload;

import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.db.AppShareInfoDao;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean;

import h.c.b.a.a.b;
import h.c.b.a.a.f_2;
import h.c.b.a.a.g.a;
import h.c.b.a.a.j.m0;
import h.c.b.a.a.j.n0;
import app.download.okhttp.UserInfoCache;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import s.b.a.c_2;
import s.d.a.e_2;

/**
 * Completion handler for the resumable apk upload started in uploadApk. It works on the stored
 * share record matched by package name and current user id. When no user is cached, the id
 * compared is null.
 */
public final class ApkUploadCallback implements a<m0, n0> {
    public final ApkListBean apkInfo;
    public final UploadManager uploadManager;
    
    public ApkUploadCallback(final ApkListBean apkInfo, final UploadManager uploadManager) {
        this.apkInfo = apkInfo;
        this.uploadManager = uploadManager;
    }
    
    @Override
    public void a(@e_2 final m0 request, @e_2 final n0 result) {
        final AppShareInfoDao dao = UploadManager.access$getShareInfoDao$cp();
        AppShareInfo shareInfo = null;
        query: {
            if (dao != null) {
                final QueryBuilder<AppShareInfo> queryBuilder = (QueryBuilder<AppShareInfo>)dao.queryBuilder();
                if (queryBuilder != null) {
                    final UserInfoCache userInfo = UserInfoCache.CachedIdentifiers.getUserInfo();
                    final QueryBuilder<AppShareInfo> where = queryBuilder.where(AppShareInfoDao.Properties.PackageName.eq((Object)this.apkInfo.getPackageName()), new WhereCondition[] { AppShareInfoDao.Properties.UserId.eq((Object)(userInfo != null ? Long.valueOf(userInfo.id) : null)) });
                    if (where != null) {
                        shareInfo = where.unique();
                        break query;
                    }
                }
            }
            shareInfo = null;
        }
        final AppShareInfo found = shareInfo;
        // With no dao or no matching record, a success changes nothing and posts nothing.
        if (found != null) {
            found.setProgress(100);
            found.setApkUploadOver(true);
            // IconUploadCallback and ImageUploadCallback post the record only when the status is
            // already 3. Setting it here, before the update, lets them publish a record that also
            // carries the apk result.
            found.setStatus(3);
            final AppShareInfoDao updateDao = UploadManager.access$getShareInfoDao$cp();
            if (updateDao != null) {
                updateDao.update(found);
            }
            c_2.f().c((Object)found);
        }
    }
    
    @Override
    public void a(@e_2 final m0 request, @e_2 final b clientException, @e_2 final f_2 serviceException) {
        // stopUploadApk marks the record with status 2 and cancels the cached task. It does this
        // only when a task is cached under this package and a record exists. Otherwise the failure
        // leaves no trace.
        this.uploadManager.stopUploadApk(this.apkInfo.getPackageName());
    }
}
