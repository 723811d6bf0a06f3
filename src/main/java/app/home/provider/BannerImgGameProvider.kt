/*
 * Binds a home-feed row to a gallery-style banner of app entries. convert sets the banner height
 * from the largest adHeight among the entries, capped at 400 dp, with 266 dp as the fallback. It
 * then installs a GameBannerAdapter, the gallery effect and a tap listener. A tap goes to
 * openBannerApp, which checks the network and logs the row's statisticsType event. It then routes
 * by the entry's jumpUrl, passing jumpType, name and title in a Bundle, and logs a detail-entry
 * event after the jump.
 */
package app.home.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.youth.banner.Banner;

import app.widget.common.banner.adapter.GameBannerAdapter;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.util.PageJumpRouter;
import app.util.DensityUtils;
import app.download.okhttp.NetworkUtils;

import java.util.Comparator;

class BannerImgGameProvider: BaseItemProvider<HomeMultipleTypeModel?> () {
    /**
     * Rows whose item type is 111 are bound by this provider.
     */
    override val itemViewType: Int get() = 111

    override val layoutId: Int get() = R.layout.bm_item_banner_with_game_container

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        // A row without entries returns before touching the banner, so a reused holder keeps
        // whatever it showed last.
        if (item?.homeAppInfoDatas == null) return
        val banner = helper.getView<Banner<BmHomeAppInfoEntity, GameBannerAdapter>>(R.id.banner)
        //设置banner ------------------------------------------------------- start

        var bannerHeight = DensityUtils.Companion.dp2px(context, 266f)
        if (item?.homeAppInfoDatas != null &&
                (item?.homeAppInfoDatas?.size ?: 0) > 0) {
            //图片高度按照adHeight最大的item适配，最大400dp
            val adHeight = item?.homeAppInfoDatas?.sortedWith(AdHeightDescComparator())?.get(0)?.adHeight?:0
            bannerHeight = if (adHeight > 400) {
                DensityUtils.Companion.dp2px(context, 400f)
            } else if (adHeight <= 0) {
                DensityUtils.Companion.dp2px(context, 266f)
            } else {
                DensityUtils.Companion.dp2px(context, adHeight.toFloat())
            }
        }
        // When the banner has no layout params yet, the computed height is not applied.
        var bannerLayoutParams = banner.layoutParams
        if (bannerLayoutParams != null) {
            bannerLayoutParams.height = bannerHeight
        }
        banner.layoutParams = bannerLayoutParams

        //设置banner ------------------------------------------------------- end

        banner.apply {
            setAdapter(GameBannerAdapter(item?.homeAppInfoDatas))
            setBannerGalleryEffect(8, 8)
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)//子View不获取焦点
            setOnBannerListener { modelDataInfo: BmHomeAppInfoEntity?, position: Int ->
                if (modelDataInfo != null) {
                    // item is known non-null here because of the early return, so the tap uses the
                    // statisticsType from this bind.
                    openBannerApp(this@BannerImgGameProvider.context,modelDataInfo,item.statisticsType)
                }
            }
        }
    }
    /**
     * Orders entries by adHeight from largest to smallest, with null heights after every non-null
     * one because the arguments to compareValues are swapped.
     */
    class AdHeightDescComparator : Comparator<BmHomeAppInfoEntity> {
        override fun compare(o1: BmHomeAppInfoEntity?, o2: BmHomeAppInfoEntity?): Int {
            //按adHeight降序比较
            return compareValues(o2?.adHeight,o1?.adHeight)
        }
    }
    private fun openBannerApp(context: Context, modelDataInfo: BmHomeAppInfoEntity?, statisticsType: String?) {
        // The network check comes first, so an offline tap shows a toast and logs nothing.
        if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) {
            ToastHelper.showToast(context, context.getString(R.string.network_err))
            return
        }
        if (modelDataInfo == null) {
            return
        }

        statisticsType?.let {
            TalkingDataBuilder.onEventWithParam(context, it, modelDataInfo.name ?: "")
        }

        // An entry with an empty jumpUrl is still logged above but opens nothing.
        if (!TextUtils.isEmpty(modelDataInfo.jumpUrl)) {
            val bundle = Bundle()
            bundle.putInt("jumpType", modelDataInfo.jumpType)
            bundle.putString("name", modelDataInfo.name)
            bundle.putString("title", modelDataInfo.name)


            PageJumpRouter.jumpByUrl(context, modelDataInfo.jumpUrl, bundle)
            //资源位打点
            modelDataInfo.name?.let {
                TalkingDataBuilder.onEventWithParam(context, "${statisticsType}_进入应用详情", it)
            }
        }
    }
}
