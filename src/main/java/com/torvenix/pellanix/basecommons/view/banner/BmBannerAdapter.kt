package com.torvenix.pellanix.basecommons.view.banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoaderUtils
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.youth.banner.adapter.BannerAdapter

/**
 * A banner of activities: each page shows its activity's picture, with rounded corners when
 * [rounded]; a tap goes to the banner's listener with the activity.
 */
class BmBannerAdapter(data: List<BmActivityEntity>?, private val rounded: Boolean) :
    BannerAdapter<BmActivityEntity, BmBannerAdapter.Holder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(image)
    }

    override fun onBindView(holder: Holder, data: BmActivityEntity?, position: Int, size: Int) {
        if (rounded) {
            ImageLoaderUtils.loadUrlRounded(holder.image.context, data?.icon, holder.image)
        } else {
            ImageLoaderUtils.loadUrl(holder.image.context, data?.icon, holder.image)
        }
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
