/*
 * The image loader that XPopup's image viewer calls to fill its pages. loadImage makes a new
 * PhotoView for each call and shows the supplied progress bar while Glide loads into it. The bar
 * is hidden again on both success and failure. loadSnapshot loads the same source into the
 * viewer's snapshot view, and getImageFile asks Glide for the downloaded file so the viewer can
 * save it.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 大图查看的图片加载：Glide 加载到 PhotoView，加载中显示进度条；保存时取 Glide 缓存的文件
 */
public class ImageViewerLoader implements XPopupImageLoader {

    @Override
    public View loadImage(int position, @NotNull Object uri, @NotNull ImageViewerPopupView popupView, @Nullable PhotoView snapshot, @Nullable ProgressBar progressBar) {
        PhotoView photoView = new PhotoView(popupView.getContext());
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        Glide.with(photoView).load(uri).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NotNull Target<Drawable> target, boolean isFirstResource) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Returning false lets Glide carry on with its normal handling, such as showing an
                // error drawable on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(@NotNull Drawable resource, @NotNull Object model, Target<Drawable> target, @NotNull DataSource dataSource, boolean isFirstResource) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Returning false lets Glide set the drawable on the PhotoView itself; true would
                // leave the view empty.
                return false;
            }
        }).into(photoView);
        return photoView;
    }

    @Override
    public void loadSnapshot(@NotNull Object uri, @NotNull PhotoView snapshot, @Nullable ImageView srcView) {
        Glide.with(snapshot).load(uri).into(snapshot);
    }

    @Nullable
    @Override
    public File getImageFile(@NotNull Context context, @NotNull Object uri) {
        try {
            // submit().get() blocks the calling thread until Glide has the file. Any failure,
            // including interruption, is caught, logged and returned as null.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
