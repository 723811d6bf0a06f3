/*
 * Shows a single ad image whose height and picture come from the first app-info entry, and handles
 * taps on it. convert resizes the image view to a clamped height before loading the entry's image
 * URL. onClick logs a click event and, only when the entry has a non-empty jump URL, opens it with
 * the jump type and name as extras. Both methods look only at the first entry of the model's list.
 */
package app.home.provider;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.util.DensityUtils;
import app.util.ImageLoaderUtils;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecommendAdvProvider extends BaseItemProvider<HomeMultipleTypeModel> {
    @Override
    public int getLayoutId() {
        return R.layout.bm_item_recommend_adv;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable HomeMultipleTypeModel data) {

        ImageView advImg = (ImageView) helper.getViewOrNull(R.id.adv_recommend_img);

        // Fallback height used when the model has no entries, so the resize below still has a
        // value.
        int advHeight = DensityUtils.Companion.dpToPx(getContext(),100);
        // Stays empty when there is no first entry; the loader is still called with it.
        String bottomImgUrl = "";
        if (data!= null && data.getHomeAppInfoDatas() != null && data.getHomeAppInfoDatas().size() > 0){
            bottomImgUrl = data.getHomeAppInfoDatas() != null && data.getHomeAppInfoDatas().get(0) != null ?
                    data.getHomeAppInfoDatas().get(0).getImgUrl() : null;
            // Worked example of the clamp below: an ad height of 400 gives 328dp, 0 or a negative
            // value gives 100dp, and 180 gives 180dp, each then converted to pixels for the screen
            // density.
            int adHeightApp =  data.getHomeAppInfoDatas() != null && data.getHomeAppInfoDatas().get(0) != null ?
                    data.getHomeAppInfoDatas().get(0).getAdHeight() : 0;
            // 广告图高度：未配置时取100dp，最高328dp
            if (adHeightApp > 328){
                advHeight =  DensityUtils.Companion.dpToPx(getContext(),328);
            }else if (adHeightApp <= 0){
                advHeight =  DensityUtils.Companion.dpToPx(getContext(),100);
            }else {
                advHeight =  DensityUtils.Companion.dpToPx(getContext(),adHeightApp);
            }
        }
        // The height is written into the view's existing layout params; when the view or its
        // params are missing, no resize happens.
        ViewGroup.LayoutParams layoutParams = advImg!=null? advImg.getLayoutParams():null;
        if (layoutParams != null){
            layoutParams.height = advHeight;
        }
        ImageLoaderUtils.instance.loadUrlWithRes(getContext(),
                bottomImgUrl,
                advImg,
                5
        );

    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, @Nullable HomeMultipleTypeModel data, int position) {
        // The event name depends on the statistics type: an empty type uses the fixed name
        // "首页广告点击", otherwise "点击" is appended, so a type "banner" logs "banner点击".
        String statisticsType = data != null ? data.getStatisticsType() : null;
        if (data!= null && data.getHomeAppInfoDatas() != null && data.getHomeAppInfoDatas().size() > 0) {
            BmHomeAppInfoEntity entity = data.getHomeAppInfoDatas() != null ? data.getHomeAppInfoDatas().get(0) : null;
            if (entity!=null&&entity.getName() != null) {
                TalkingDataBuilder.onEventWithParam(
                                getContext(),
                                TextUtils.isEmpty(statisticsType) ? "首页广告点击" : statisticsType + "点击",
                                entity.getName()
                        );
            }
            // The event above is logged even when there is no jump URL; navigation only happens
            // when one is present. The entry name fills both the "name" and "title" extras.
            if (!TextUtils.isEmpty(entity!=null?entity.getJumpUrl():null)) {
                Bundle bundle = new Bundle();
                if ((entity != null ? entity : null) != null) {
                    bundle.putInt("jumpType", entity.getJumpType());
                    bundle.putString("name", entity.getName());
                    bundle.putString("title", entity.getName());
                    PageJumpRouter.jumpByUrl(getContext(), entity.getJumpUrl(), bundle);
                }
            }
        }

    }

    @Override
    public int getItemViewType() {
        return 718;
    }


}
