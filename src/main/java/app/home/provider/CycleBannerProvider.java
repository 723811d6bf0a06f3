/*
 * Binds a row to a looping CycleViewPager. convert gives the pager full width, a 200 dp height and
 * 2 dp top and 6 dp bottom margins. It then installs a new CycleImageAdapter, turns on cycling and
 * sets a depth page transformer. The adapter is also stored in the public adapter field, which
 * each bind overwrites. The adapter reports taps as positions to openAppAt, which checks the
 * network, logs the row's statisticsType event and routes by the entry's jumpUrl, passing
 * jumpType, name and title in a Bundle.
 */
package app.home.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.appcenter.widget.banner.cyclebanner.CycleViewPager;

import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.util.DensityUtils;
import app.download.okhttp.NetworkUtils;
import app.widget.common.banner.adapter.CycleImageAdapter;
import app.widget.common.banner.adapter.CycleDepthPageTransformer;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CycleBannerProvider extends BaseItemProvider<HomeMultipleTypeModel> {
    @Override
    public int getItemViewType() {
        // Rows whose item type is 110 are bound by this provider.
        return 110;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bm_item_banner_img_new;
    }

    /**
     * Holds the adapter from the latest convert call; with several rows it refers to the last one
     * bound.
     */
    @Nullable
    public CycleImageAdapter adapter;

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable HomeMultipleTypeModel item) {
        // A null row or entry list returns before the pager is touched.
        if (item == null || item.getHomeAppInfoDatas() == null) return;
        int height = DensityUtils.Companion.dp2px(getContext(), 200f);

        CycleViewPager viewPager = helper.getViewOrNull(R.id.banner);
        // Because lp is created as FrameLayout.LayoutParams, the check below always passes and the
        // margins are always set.
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams temp = (FrameLayout.LayoutParams) lp;
            temp.setMargins(0, AutoSizeUtils.dp2px(getContext() , 2f), 0, AutoSizeUtils.dp2px(getContext() , 6f));
        }
        // A missing pager skips every step of the setup.
        if (viewPager != null) viewPager.setLayoutParams(lp);

        // A new adapter is made per bind so its tap handler carries this row's list and
        // statisticsType.
        if (viewPager != null) viewPager.setAdapter(createAdapter(getContext(), item.getHomeAppInfoDatas(), item.getStatisticsType()));
        if (viewPager != null) viewPager.setCycle(true);
        if (viewPager != null) viewPager.setPageTransformer(createPageTransformer(viewPager));
    }

    private CycleImageAdapter createAdapter(final Context context, final List<BmHomeAppInfoEntity> homeAppInfoDatas, final String statisticsType) {
        adapter = new CycleImageAdapter(context, homeAppInfoDatas);
        if (adapter != null) {
            adapter.setOnItemClickListener(position -> openAppAt(context, homeAppInfoDatas, position, statisticsType));
        }
        return adapter;
    }

    private CycleDepthPageTransformer createPageTransformer(final CycleViewPager viewPager) {
        return new CycleDepthPageTransformer(viewPager);
    }

    /**
     * Shows a toast and does nothing else on an offline tap, and does nothing for an empty list.
     */
    private void openAppAt(Context context, List<BmHomeAppInfoEntity> datas, int position, String statisticsType) {
        if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) {
            ToastHelper.showToast(context, context.getString(R.string.network_err));
            return;
        }
        if (datas == null || datas.isEmpty()) return;

        // position must be a valid index into datas, otherwise get throws.
        BmHomeAppInfoEntity entity = datas.get(position);

        if (statisticsType != null) {
            TalkingDataBuilder.onEventWithParam(context, statisticsType, entity.getName() != null ? entity.getName() : "");
        }

        // An empty jumpUrl leaves the tap logged but opens nothing.
        if (!TextUtils.isEmpty(entity.getJumpUrl())) {
            Bundle bundle = new Bundle();
            bundle.putInt("jumpType", entity.getJumpType());
            bundle.putString("name", entity.getName());
            bundle.putString("title", entity.getName());
            PageJumpRouter.jumpByUrl(context, entity.getJumpUrl(), bundle);
        }
    }
}
