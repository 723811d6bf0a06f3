/*
 * Shows video thumbnails and hides the right divider on every fourth cell. A thumbnail is loaded
 * through Glide from a local file path when one is set. Without a path it comes from an in-memory
 * bitmap, and without either it shows a plain colour.
 */
package app.braroria.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.BitmapEntity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 视频列表缩略图
 */
public class VideoListAdapter extends BaseQuickAdapter<BitmapEntity, BaseViewHolder> implements LoadMoreModule {

    public VideoListAdapter(@Nullable List<BitmapEntity> data) {
        super(R.layout.item_video_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BitmapEntity item) {
        // The position comes from indexOf in getData(). Index 3 gives (3+1)%4 == 0, so the 4th,
        // 8th and each later fourth cell hide line_right.
        if ((getData().indexOf(item) + 1) % 4 == 0) {
            helper.setGone(R.id.line_right, true);
        } else {
            helper.setGone(R.id.line_right, false);
        }
        ImageView imageView = helper.getViewOrNull(R.id.video_list_img);
        // Without a path, the entry's bitmap is shown directly, falling back to the placeholder
        // colour when it is null.
        if (TextUtils.isEmpty(item.getUri_thumb())) {
            if (item.getBitmap() == null) {
                imageView.setImageResource(R.color.gv_color_BBDEFB);
            } else {
                imageView.setImageBitmap(item.getBitmap());
            }
        } else {
            // Nothing is written to the disk cache for these local files, while memory caching
            // stays on; the colour shows until the load finishes.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.gv_color_BBDEFB)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // The path is wrapped as a file Uri, so uri_thumb must be a filesystem path.
            Glide.with(getContext())
                    .load(Uri.fromFile(new File(item.getUri_thumb())))
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * Delegates to the LoadMoreModule default implementation.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
