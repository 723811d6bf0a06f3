/*
 * Takes the saved cover path and uses the network type to decide whether the release page uploads
 * now or waits behind a dialog.
 */
package app.braroria.publish;

import android.text.TextUtils;

import com.torvenix.braroria.mvp.view.activity.VideoReleaseActivity;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;

import app.download.okhttp.NetworkUtils;
import app.ui.util.BaseObserver;

/**
 * 接收封面图片路径的订阅者：记录封面后，非 WiFi 时暂停上传并弹出 WiFi 提示，否则直接开始上传。
 */
public class VideoCoverSubscriber extends BaseObserver<String> {
    public final VideoReleaseActivity activity;

    public VideoCoverSubscriber(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String path) {
        // An empty path leaves the page unchanged: no cover is recorded and the upload is neither
        // started nor paused.
        if (!TextUtils.isEmpty(path)) {
            VideoReleaseActivity.getVideoInfo(activity).setImagePath(path);

            // Off WiFi, the overlay is shown, the upload state is set to 1 and the upload is
            // paused before the dialog opens, so nothing uploads while the user decides. The left
            // button repeats that pause and the right button starts the upload.
            if (!NetworkUtils.isWifi()) {
                this.activity.mengcengView.setShowMengceng(true);
                VideoReleaseActivity.setUploadState(activity, 1);
                VideoReleaseActivity.pauseUpload(activity);
                new WifiCheckDialog(this.activity, new WifiCheckDialog.Callback() {
                    @Override
                    public void leftClick() {
                        activity.mengcengView.setShowMengceng(true);
                        VideoReleaseActivity.setUploadState(activity, 1);
                        VideoReleaseActivity.pauseUpload(activity);
                    }

                    @Override
                    public void rightClick() {
                        VideoReleaseActivity.startUpload(activity);
                    }
                }, "当前为非wifi环境,您是否暂停上传", "暂停上传", "继续上传").show();
            } else {
                VideoReleaseActivity.startUpload(activity);
            }
        }
    }
}
