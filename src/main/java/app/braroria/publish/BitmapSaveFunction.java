package app.braroria.publish;

import android.graphics.Bitmap;

import com.torvenix.braroria.mvp.view.activity.VideoReleaseActivity;

import app.util.FileUtils;

import io.reactivex.functions.Function;

import java.io.File;

/**
 * 将选中的封面位图保存为 jpg 文件，返回文件路径，保存失败时返回空字符串
 */
public class BitmapSaveFunction implements Function<Bitmap, String> {
    /**
     * Holds the release page so the saved cover can be tied to its upload.
     */
    public final VideoReleaseActivity activity;
    public BitmapSaveFunction(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String apply(Bitmap bitmap) throws Exception {
        // A millisecond timestamp names the file, so each save lands beside earlier covers rather
        // than over them.
        String url = FileUtils.getExternalDirectory("bmvideo", "CBamenVideo") + File.separator + System.currentTimeMillis() + ".jpg";
        // Only a successful write yields the path; any failed save gives an empty string.
        if (FileUtils.saveBitmap(bitmap, url)) return url;
        return "";
    }
}
