/*
 * Shows each screenshot as one banner page. onCreateHolder builds a bare ImageView that fills the
 * page, onBindView loads the entry's URL into it, and Holder only keeps that view for reuse.
 */
package app.center.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoaderUtils
import com.torvenix.pellanix.basecommons.bean.AppScreenshotsEntity
import com.youth.banner.adapter.BannerAdapter

/**
 * The screenshots of a game in a short-video row's banner, one picture a page.
 */
class ScreenshotBannerAdapter(data: List<AppScreenshotsEntity>?) :
    BannerAdapter<AppScreenshotsEntity, ScreenshotBannerAdapter.Holder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // CENTER_CROP fills the whole page and trims whatever overflows instead of leaving empty
        // bands.
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(image)
    }

    override fun onBindView(holder: Holder, data: AppScreenshotsEntity?, position: Int, size: Int) {
        // The entry may be null, so data?.url hands a null URL to the loader.
        ImageLoaderUtils.loadUrl(holder.image.context, data?.url, holder.image)
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
