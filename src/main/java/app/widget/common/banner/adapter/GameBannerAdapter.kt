/*
 * Fills the pages of a banner from a list of home entries: onCreateHolder inflates the game-banner
 * layout and Holder looks up its three views once, then onBindView, called for each page shown,
 * loads the entry's picture and its game's icon and sets the title.
 */
package app.widget.common.banner.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoaderUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * The home banner with a game: each page shows its entry's picture, and below it the game's icon
 * and name.
 */
class GameBannerAdapter(data: List<BmHomeAppInfoEntity>?) :
    BannerAdapter<BmHomeAppInfoEntity, GameBannerAdapter.Holder>(data) {

    /**
     * BannerUtils.getView inflates the layout into the banner's page parent; every page uses the
     * same layout, so viewType is not read.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(BannerUtils.getView(parent, R.layout.bm_item_banner_with_game))

    override fun onBindView(holder: Holder, data: BmHomeAppInfoEntity?, position: Int, size: Int) {
        val context = holder.itemView.context
        ImageLoaderUtils.loadUrlRounded(context, data?.imgUrl, holder.picture)
        ImageLoaderUtils.loadUrlRounded(context, data?.app?.icon, holder.icon)
        // The game's name wins; with no app or no app name the entry's own name is shown, and with
        // neither the text is null.
        holder.name.text = data?.app?.name ?: data?.name
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val picture: ImageView = view.findViewById(R.id.iv_banner_game_picture)
        val icon: ImageView = view.findViewById(R.id.iv_banner_game_icon)
        val name: TextView = view.findViewById(R.id.tv_banner_game_title)
    }
}
