package app.share.upload;

import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.db.AppShareInfoDao;

import h.c.b.a.a.b;
import h.c.b.a.a.f_2;
import h.c.b.a.a.g.a;
import h.c.b.a.a.j.j0;
import h.c.b.a.a.j.k0;
import app.download.okhttp.UserInfoCache;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import s.b.a.c_2;
import s.d.a.e_2;

/**
 * Completion handler for the drawable icon upload from uploadApkIcon. The request's f() value is
 * written to both icon fields of the current user's record for the package.
 */
public final class IconUploadCallback implements a<j0, k0> {
    public final String packageName;
    
    public IconUploadCallback(final String packageName) {
        this.packageName = packageName;
    }
    
    @Override
    public void a(@e_2 final j0 request, @e_2 final k0 result) {
        final AppShareInfoDao dao = UploadManager.access$getShareInfoDao$cp();
        AppShareInfo shareInfo = null;
        query: {
            if (dao != null) {
                final QueryBuilder<AppShareInfo> queryBuilder = (QueryBuilder<AppShareInfo>)dao.queryBuilder();
                if (queryBuilder != null) {
                    final UserInfoCache userInfo = UserInfoCache.CachedIdentifiers.getUserInfo();
                    final QueryBuilder<AppShareInfo> where = queryBuilder.where(AppShareInfoDao.Properties.PackageName.eq((Object)this.packageName), new WhereCondition[] { AppShareInfoDao.Properties.UserId.eq((Object)(userInfo != null ? Long.valueOf(userInfo.id) : null)) });
                    if (where != null) {
                        shareInfo = where.unique();
                        break query;
                    }
                }
            }
            shareInfo = null;
        }
        final AppShareInfo found = shareInfo;
        // With no matching record, the icon result is dropped and no event is posted.
        if (found != null) {
            found.setHttpAppIcon((request == null) ? null : request.f());
        }
        if (found != null) {
            found.setUploadImgIcon((request == null) ? null : request.f());
        }
        final AppShareInfoDao updateDao = UploadManager.access$getShareInfoDao$cp();
        if (updateDao != null && found != null) {
            updateDao.update(found);
        }
        // The record is posted only when ApkUploadCallback has already set status 3. If the icon
        // finishes first, ApkUploadCallback later re-reads the record, icon fields included, and
        // posts it.
        final boolean uploadFinished = found != null && found.getStatus() == 3;
        if (uploadFinished) {
            c_2.f().c((Object)found);
        }
    }
    
    @Override
    public void a(@e_2 final j0 request, @e_2 final b clientException, @e_2 final f_2 serviceException) {
        // A failure is only printed. The record keeps its earlier icon fields and no event is
        // posted.
        if (clientException != null) {
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            serviceException.printStackTrace();
        }
    }
}
