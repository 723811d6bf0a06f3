/*
 * Gives the banner library one page per BmActivityEntity. onCreateHolder builds a bare full-size
 * ImageView in code, with no layout file. onBindView loads the entry's icon into it through
 * ImageLoaderUtils, and the rounded flag fixed at construction picks the loader.
 */
package app.common.view.banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoaderUtils
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.youth.banner.adapter.BannerAdapter

/**
 * The adverts over the mine tab's menu: each page shows its entry's picture (with rounded corners
 * when rounded is set).
 */
class MyMenuBannerAdapter(data: List<BmActivityEntity>?, private val rounded: Boolean) :
    BannerAdapter<BmActivityEntity, MyMenuBannerAdapter.Holder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val picture = ImageView(parent.context)
        picture.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // CENTER_CROP fills the whole page and cuts off overflow instead of leaving empty bars.
        picture.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(picture)
    }

    override fun onBindView(holder: Holder, data: BmActivityEntity?, position: Int, size: Int) {
        val context = holder.itemView.context
        if (rounded) {
            // A null entry gives a null address, which goes to the loader as it is.
            ImageLoaderUtils.loadUrlRounded(context, data?.icon, holder.picture)
        } else {
            ImageLoaderUtils.loadUrl(context, data?.icon, holder.picture)
        }
    }

    class Holder(val picture: ImageView) : RecyclerView.ViewHolder(picture)
}
