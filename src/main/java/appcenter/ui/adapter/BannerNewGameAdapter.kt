/*
 * Binds home-screen app entries to banner pages. Each page shows an image loaded through Fresco,
 * the app's name, an optional suffix label, a tag line and a row of keyword labels. The holder
 * looks up its views once when it is created, and onBindView refills them for every position it is
 * given. A view whose data is missing is hidden rather than left showing text from an earlier
 * entry.
 */
package appcenter.ui.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class BannerNewGameAdapter(data: MutableList<BmHomeAppInfoEntity>?) :
    BannerAdapter<BmHomeAppInfoEntity, BannerNewGameAdapter.BannerViewHolder>(data) {

    /**
     * Each page is inflated from the same layout, so every holder finds the same set of child
     * views.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(BannerUtils.getView(parent, R.layout.bm_item_banner_new_game_img))
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BmHomeAppInfoEntity?,
        position: Int,
        size: Int
    ) {
        // A new controller is built on every bind, so a recycled image view switches to this
        // entry's picture, and animated images start playing once loaded.
        val controller = Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(true)
            .setUri(data?.imgUrl)
            .build()
        holder.imageView.controller = controller
        holder.nameView.text = data?.appInfo?.app?.masterName

        holder.labelView.text = data?.appInfo?.app?.nameSuffix
        // Visibility is set on both branches because holders are reused, and a label shown for one
        // app must be hidden for the next.
        holder.labelView.visibility =
            if (TextUtils.isEmpty(data?.appInfo?.app?.nameSuffix)) View.GONE else View.VISIBLE
        if (ObjectUtils.isNotEmpty(data?.appInfo?.tags)) {
            val builder = StringBuilder()
            // Only the first two tags are shown, joined by a dot
            data?.appInfo?.tags?.forEachIndexed { index, appTagsEntity ->
                when (index) {
                    0 -> {
                        builder.append(data.appInfo?.tags?.get(index)?.name)
                    }

                    1 -> {
                        builder.append(" · ").append(data.appInfo?.tags?.get(index)?.name)
                    }
                }
            }
            holder.tagsView.text = builder.toString()
            holder.tagsView.visibility = View.VISIBLE
        } else {
            holder.tagsView.visibility = View.GONE
        }

        // A null list and an empty list are both hidden, so setKeyWords only ever runs with at
        // least one keyword.
        if (data?.appInfo?.appKeywords == null || (data.appInfo?.appKeywords?.size ?: 0) <= 0) {
            holder.keywordsLayout.visibility = View.GONE
        } else {
            setKeyWords(holder.keywordsLayout, data.appInfo?.appKeywords)
            holder.keywordsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the TextViews already inside the layout instead of adding views, so the keywords shown
     * are capped by its child count. With three children and keywords ["a", ""], the first shows
     * "a" and the other two are hidden.
     */
    private fun setKeyWords(resLl: LinearLayout?, resEntities: MutableList<AppKeywordsEntity>?) {
        val resSize: Int = resEntities?.size ?: 0
        resLl?.let {
            val startLl = it.childCount
            for (startKey in 0 until startLl) {
                // Every child of the keyword layout must be a TextView, or this cast throws.
                val startTv: TextView = it.getChildAt(startKey) as TextView
                if (startKey < resSize) {
                    startTv.visibility = View.VISIBLE
                    val word: String? = resEntities?.get(startKey)?.word
                    if (!TextUtils.isEmpty(word)) {
                        startTv.text = word
                    } else {
                        startTv.visibility = View.GONE
                    }
                } else {
                    startTv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Holds the views that onBindView writes to, found once per inflated page.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var imageView: SimpleDraweeView = itemView.findViewById(R.id.iv_banner_with_game_bg)
        var nameView: TextView = itemView.findViewById(R.id.tv_banner_game_name)
        var labelView: TextView = itemView.findViewById(R.id.tv_banner_game_label)
        var tagsView: TextView = itemView.findViewById(R.id.tv_item_app_tags)
        var keywordsLayout: LinearLayout = itemView.findViewById(R.id.ll_item_app_keywords)
    }
}
