package appcenter.ui.adapter

import app.util.ImageLoaderUtils
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * The home advertising banner: each page shows its entry's picture with rounded corners.
 */
class HomeBannerAdapter(data: List<BmHomeAppInfoEntity>?) :
    BannerImageAdapter<BmHomeAppInfoEntity>(data) {

    override fun onBindView(holder: BannerImageHolder, data: BmHomeAppInfoEntity?, position: Int, size: Int) {
        ImageLoaderUtils.loadUrlRounded(holder.itemView.context, data?.imgUrl, holder.imageView)
    }
}
