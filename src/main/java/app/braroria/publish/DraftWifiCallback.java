/*
 * Connects WifiCheckDialog's two buttons to VideoReleaseActivity's draft and upload steps.
 */
package app.braroria.publish;

import com.torvenix.braroria.bean.VideoUploadBean;
import com.torvenix.braroria.db.VideoUploadBeanDao;
import com.torvenix.braroria.mvp.view.activity.VideoReleaseActivity;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;

import app.download.okhttp.UserInfoCache;

/**
 * WiFi 检测对话框回调：左键按压缩路径与当前用户查询上传记录并交给页面处理，右键继续上传。
 */
public class DraftWifiCallback implements WifiCheckDialog.Callback {
    public final VideoReleaseActivity activity;

    public DraftWifiCallback(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void leftClick() {
        // The record must match both the compressed video path and the cached user's id.
        // greenDAO's unique() returns null when no row matches and throws when more than one does,
        // so resumeDraft may receive null.
        VideoUploadBean bean = VideoReleaseActivity.getVideoUploadBeanDao(activity).queryBuilder()
                .where(VideoUploadBeanDao.Properties.CompressPath.eq(VideoReleaseActivity.getVideoInfo(activity).getCompressPath()),
                        VideoUploadBeanDao.Properties.UserId.eq(UserInfoCache.loadUserCache().id)).unique();
        VideoReleaseActivity.resumeDraft(activity, bean);
    }

    @Override
    public void rightClick() {
        VideoReleaseActivity.resumeUpload(activity);
    }
}
