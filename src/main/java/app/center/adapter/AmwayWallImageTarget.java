/*
 * Adapts each Amway-wall cover image to the column width. HomeAmwayWallAdapter starts a Glide
 * bitmap load into this target. When the bitmap arrives, the image view is resized to keep its
 * aspect ratio, and the same URL is loaded again into the view at that size. When the load is
 * cleared, the view goes back to a fixed 160×120 dp box showing the placeholder. The holder,
 * adapter and entity captured at construction are the only state, and the adapter supplies the
 * context for sizing and loading.
 */
package app.center.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.util.DensityUtils;
import com.torvenix.pellanix.basecommons.utils.DisplayUtils;


public final class AmwayWallImageTarget extends CustomTarget<Bitmap> {
    public final BaseViewHolder holder;
    public final HomeAmwayWallAdapter adapter;
    public final BmHomeAppInfoEntity entity;

    public AmwayWallImageTarget(BaseViewHolder holder, HomeAmwayWallAdapter adapter, BmHomeAppInfoEntity entity) {
        this.holder = holder;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Restoring the fixed 160×120 dp box means a cleared row no longer keeps the height
        // computed from an earlier bitmap. Each step is skipped when the view or its layout params
        // are missing.
        AppCompatImageView appCompatImageView = (AppCompatImageView) holder.getViewOrNull(R.id.iv_game_image);
        ViewGroup.LayoutParams ivLayoutParams = appCompatImageView != null ? appCompatImageView.getLayoutParams() : null;
        if (ivLayoutParams != null) {
            ivLayoutParams.width = DensityUtils.Companion.dp2px(adapter.getContext(), 160f);
        }
        if (ivLayoutParams != null) {
            ivLayoutParams.height = DensityUtils.Companion.dp2px(adapter.getContext(), 120f);
        }
        AppCompatImageView imageView = (AppCompatImageView) holder.getViewOrNull(R.id.iv_game_image);
        if (imageView != null) {
            imageView.setLayoutParams(ivLayoutParams);
        }
        AppCompatImageView iv = (AppCompatImageView) holder.getViewOrNull(R.id.iv_game_image);
        if (iv != null) {
            iv.setImageDrawable(placeholder);
        }
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        //回调图片流后根据内容的大小自适应展示内容
        AppCompatImageView appCompatImageView = (AppCompatImageView) holder.getViewOrNull(R.id.iv_game_image);
        ViewGroup.LayoutParams ivLayoutParams = appCompatImageView != null ? appCompatImageView.getLayoutParams() : null;
        // Column width is half of what remains after subtracting 40 from the screen width, using
        // integer division: 1080 gives (1080-40)/2 = 520, and 1081 also gives 520.
        int serviceWidth = (DisplayUtils.INSTANCE.getScreenWidth(adapter.getContext()) - 40) / 2;
        if (ivLayoutParams != null) {
            ivLayoutParams.width = serviceWidth;
        }

        // The scale maps the bitmap width onto the column so the height keeps the aspect ratio. A
        // 400×300 bitmap at width 520 gives scale 1.3 and height 390, and the int cast truncates
        // any fraction.
        float scale = (serviceWidth + 0f) / (float) (resource.getWidth());
        if (ivLayoutParams != null) {
            ivLayoutParams.height = (int) (scale * (float) resource.getHeight());
        }
        AppCompatImageView imageView = (AppCompatImageView) holder.getViewOrNull(R.id.iv_game_image);
        if (imageView != null) {
            imageView.setLayoutParams(ivLayoutParams);
        }
        // The bitmap delivered here only supplies dimensions. The picture itself comes from a
        // second load of the same first-image URL, sized with override to the computed box, or to
        // 160×120 when no layout params were found.
        Glide.with(adapter.getContext())
                .load(entity.getPosts() != null ? entity.getPosts().getFirstImgUrl() : null)
                .placeholder(com.torvenix.pellanix.basecommons.R.drawable.icon_color_f4f4f4)
                .override(ivLayoutParams != null ? ivLayoutParams.width : 160,
                        ivLayoutParams != null ? ivLayoutParams.height : 120)
                .into((ImageView) holder.getView(R.id.iv_game_image));
    }

}
