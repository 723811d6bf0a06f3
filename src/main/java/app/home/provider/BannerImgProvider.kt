/*
 * Binds a home-feed row to an image banner of entries in the same way as BannerImgGameProvider,
 * with four differences: a 121 dp default height, a 320 dp cap, a BannerImgAdapter and no focus
 * blocking. The banner height follows the largest adHeight among the entries. Taps go to
 * openBannerApp, which checks the network, logs the row's statisticsType event and routes by the
 * entry's jumpUrl, passing jumpType, name and title in a Bundle.
 */
package app.home.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.youth.banner.Banner;

import appcenter.ui.adapter.BannerImgAdapter;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.util.PageJumpRouter;
import app.util.DensityUtils;
import app.download.okhttp.NetworkUtils;

import java.util.Comparator;

class BannerImgProvider: BaseItemProvider<HomeMultipleTypeModel?> () {
    /**
     * Rows whose item type is 110 are bound by this provider.
     */
    override val itemViewType: Int get() = 110

    override val layoutId: Int get() = R.layout.bm_item_banner_img

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        // Returning early leaves a reused holder's previous banner unchanged.
        if (item?.homeAppInfoDatas == null) return
        val banner = helper.getView<Banner<BmHomeAppInfoEntity, BannerImgAdapter>>(R.id.banner)
        //设置banner ------------------------------------------------------- start

        var bannerHeight = DensityUtils.Companion.dp2px(context, 121f)
        if (item?.homeAppInfoDatas != null &&
                (item?.homeAppInfoDatas?.size ?: 0) > 0) {
            //图片高度按照adHeight最大的item适配，最大320dp
            val adHeight = item?.homeAppInfoDatas?.sortedWith(AdHeightDescComparator())?.get(0)?.adHeight?:0
            bannerHeight = if (adHeight > 320) {
                DensityUtils.Companion.dp2px(context, 320f)
            } else if (adHeight <= 0) {
                DensityUtils.Companion.dp2px(context, 121f)
            } else {
                DensityUtils.Companion.dp2px(context, adHeight.toFloat())
            }
        }
        // With null layout params the computed height is dropped.
        var bannerLayoutParams = banner.layoutParams
        if (bannerLayoutParams != null) {
            bannerLayoutParams.height = (bannerHeight)
        }
        banner.layoutParams = bannerLayoutParams

        //设置banner ------------------------------------------------------- end

        banner.apply {
            setAdapter(BannerImgAdapter(item?.homeAppInfoDatas))
            setBannerGalleryEffect(8, 8)
            // The listener captures this bind's item, so a rebind replaces it with the new row's
            // statisticsType.
            setOnBannerListener { modelDataInfo: BmHomeAppInfoEntity?, position: Int ->
                if (modelDataInfo != null) {
                    openBannerApp(this@BannerImgProvider.context,modelDataInfo,item.statisticsType)
                }
            }
        }
    }
    class AdHeightDescComparator : Comparator<BmHomeAppInfoEntity> {
        /**
         * Sorts by adHeight from largest to smallest, and null heights sort after every non-null
         * one.
         */
        override fun compare(o1: BmHomeAppInfoEntity?, o2: BmHomeAppInfoEntity?): Int {
            //按adHeight降序比较
            return compareValues(o2?.adHeight,o1?.adHeight)
        }
    }
    private fun openBannerApp(context: Context, modelDataInfo: BmHomeAppInfoEntity?, statisticsType: String?) {
        // An offline tap shows a toast and skips both the event and the jump.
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

        // An empty jumpUrl means the tap is only logged; unlike the game banner, no detail-entry
        // event follows the jump.
        if (!TextUtils.isEmpty(modelDataInfo.jumpUrl)) {
            val bundle = Bundle()
            bundle.putInt("jumpType", modelDataInfo.jumpType)
            bundle.putString("name", modelDataInfo.name)
            bundle.putString("title", modelDataInfo.name)


            PageJumpRouter.jumpByUrl(context, modelDataInfo.jumpUrl, bundle)
        }
    }
}
