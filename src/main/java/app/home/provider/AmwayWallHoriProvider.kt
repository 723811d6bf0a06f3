/*
 * Binds a home feed section of post cards. convert hides the whole section when there is no data;
 * otherwise it fills the title row through setTitle and walks the row's card children. Each usable
 * entry shows one card, which setData fills. Entries pair with cards by index, so entries beyond
 * the card count are dropped and extra cards are hidden. The title row and each card log an
 * analytics event keyed by the model's statisticsType, then route to a URL.
 */
package app.home.provider

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import app.util.setClickListener

/**
 * Description: 首页 推荐专区
 */
class AmwayWallHoriProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * The adapter sends models of this type to this provider, so the value must not clash with
     * other registered providers.
     */
    override val itemViewType: Int = 2000

    override val layoutId: Int = R.layout.bm_itemh_amway_wall


    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        val dataList = item?.homeAppInfoDatas
        // Missing or empty data hides the layout and returns before any card is touched.
        if (item == null || dataList == null || dataList.size <= 0) {
            helper.setGone(R.id.amway_wall_layout, true)
            return
        }
        helper.setVisible(R.id.amway_wall_layout, true)
        setTitle(helper, item)
        // The same layout toggled above is read as the card row; a missing view gives zero
        // children, so the loop does nothing.
        val line1 = helper.getViewOrNull<LinearLayout>(R.id.amway_wall_layout)
        val dataSize = dataList.size
        val childCount = line1?.childCount ?: 0
        for (i in 0 until childCount) {
            val childView = line1?.getChildAt(i)
            // Every child of the row must be a CardView, or the cast throws.
            val card = childView as CardView
            // A card shows only when an entry exists at its index and has non-empty posts with a
            // non-zero appId; e.g. 3 cards and 2 entries hide the third card.
            if (i < dataSize&&ObjectUtils.isNotEmpty(dataList[i]?.posts)&&dataList[i]?.posts?.appId != 0) {
                card.visibility = View.VISIBLE
                dataList[i]?.let { setData(card, it, item.statisticsType) }
            } else {
                card.visibility = View.GONE
            }
        }
    }


    private fun setTitle(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val titleContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val dataList = item.title?.data
        // Without title data the container turns INVISIBLE, keeping its space in the layout, and
        // no click listener is set.
        if (dataList == null || dataList.size <= 0) {
            titleContainer?.visibility = View.INVISIBLE
            return
        }
        titleContainer?.visibility = View.VISIBLE
        val s = dataList[0]?.leftTitle
        if (!TextUtils.isEmpty(s)) {
            helper.setText(R.id.tv_home_template_title, s)
        } else {
            // Clears the text explicitly so a reused holder does not show an earlier title.
            helper.setText(R.id.tv_home_template_title, "")
        }
        titleContainer?.setOnClickListener {
            // Read at click time from the first title entry; the event key is statisticsType plus
            // a suffix, with the title text as parameter.
            val jumpUrl = item.title?.data?.get(0)?.jumpUrl
            if (s != null) {
                TalkingDataBuilder.onEventWithParam(context,item.statisticsType+"_更多",s)
            }
            PageJumpRouter.jumpByUrl(context,jumpUrl,null)
        }

    }


    private fun setData(cardView: CardView, appInfo: BmHomeAppInfoEntity, title: String?) {

        // Repeats the appId check from convert, so a zero appId hides the card here too.
        if (appInfo.posts!=null&&appInfo.posts!!.appId == 0){
            cardView.visibility = View.GONE
            return
        }

        // 应用图标
        val amwayWallIcon = cardView.findViewById<ImageView>(R.id.iv_amway_wall_icon)
        ImageLoaderUtils.instance.loadUrlFade(context, appInfo.imgUrl, amwayWallIcon)
        // 应用名称
        val tvGameName  = cardView.findViewById<AppCompatTextView>(R.id.tv_game_name)
        tvGameName.text = appInfo.posts?.appName
        // 应用介绍
        val tv    = cardView.findViewById<AppCompatTextView>(R.id.tv_amway_wall_instructions)
        tv.text = appInfo.posts?.title
        // 用户头像
        val ivUserIcon = cardView.findViewById<ImageView>(R.id.iv_user_icon)
        ImageLoaderUtils.instance.loadUrlRadius(context,appInfo.posts?.avatar, ivUserIcon, R.drawable.weidenglu_touxiang)
        // 用户昵称
        val tvUserName = cardView.findViewById<AppCompatTextView>(R.id.tv_user_name)
        tvUserName.text = appInfo.posts?.nickName
        // 更新时间
        val tvUpdateTime = cardView.findViewById<AppCompatTextView>(R.id.tv_update_time)
        tvUpdateTime.text = appInfo.posts?.createTimeStr
        // The event key is built from the statisticsType passed in as title; a null value is
        // templated as the text null.
        cardView.setClickListener {

            if (appInfo.posts != null&&appInfo.posts?.title!=null){
                TalkingDataBuilder.onEventWithParam(context,"$title" + "_进入帖子详情",appInfo.posts?.title!!)
            }

            PageJumpRouter.jumpByUrl(context,appInfo.posts?.jumpUrl,null)
        }


    }


}
