package com.torvenix.pellanix.basecommons.view.adapter

import app.util.ImageLoaderUtils
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Activity banners (the positions' activities): each page shows its activity's picture, with
 * rounded corners when [rounded] is set.
 */
class ActivityBannerAdapter(data: List<BmActivityEntity>?, private val rounded: Boolean) :
    BannerImageAdapter<BmActivityEntity>(data) {

    override fun onBindView(holder: BannerImageHolder, data: BmActivityEntity?, position: Int, size: Int) {
        if (rounded) {
            ImageLoaderUtils.instance.loadUrlWithRes(holder.itemView.context, data?.icon, holder.imageView, 10)
        } else {
            ImageLoaderUtils.loadUrl(holder.itemView.context, data?.icon, holder.imageView)
        }
    }
}
