/*
 * Binds each page of a banner to its home entry: the library's image holder supplies the
 * ImageView, and only the entry's imgUrl is loaded into it, without rounding.
 */
package appcenter.ui.adapter

import app.util.ImageLoaderUtils
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * The home banners: each page shows its entry's picture.
 */
class BannerImgAdapter(data: List<BmHomeAppInfoEntity>?) :
    BannerImageAdapter<BmHomeAppInfoEntity>(data) {

    override fun onBindView(holder: BannerImageHolder, data: BmHomeAppInfoEntity?, position: Int, size: Int) {
        ImageLoaderUtils.loadUrl(holder.itemView.context, data?.imgUrl, holder.imageView)
    }
}
