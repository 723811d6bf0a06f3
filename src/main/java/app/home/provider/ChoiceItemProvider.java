/*
 * Binds one featured-app card in a multi-type home list from the first entry of the model's app
 * list: icon with corner tags, name, banner, comment count, HTML recommendation and score. The
 * whole card is hidden when no entry exists. A tap logs an analytics event keyed by the model's
 * statistics type, then opens the same entry's jump URL with its id. No state is kept between
 * calls.
 */
package app.home.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

import app.util.ImageLoaderUtils;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;
import app.ui.util.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description：编辑推荐
 */
public final class ChoiceItemProvider extends BaseItemProvider<HomeMultipleTypeModel> {

    @Override
    public int getItemViewType() {
        // Row type key the adapter uses to route models to this provider; it has to differ from
        // the rank provider's 900.
        return 1000;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bm_home_choice_item;
    }

    @Override
    public void convert(@NotNull
    BaseViewHolder helper, @Nullable
    HomeMultipleTypeModel data
    ) {
        // A null model, null list or empty list all count as no data; the card's parent layout is
        // then gone, so the row takes no space.
        boolean hasData = data != null && data.getHomeAppInfoDatas() != null && data.getHomeAppInfoDatas().size() > 0;
        if (!hasData) {
            helper.setGone(R.id.parentLayout, true);
            return;
        }
        // Only the first app is shown; further entries in the list are ignored by this card.
        BmHomeAppInfoEntity bmHomeAppInfoEntity = data.getHomeAppInfoDatas() == null ? null : data.getHomeAppInfoDatas().get(0);
        // Visibility is reset to shown because a recycled holder may still carry the gone state
        // from an earlier empty row.
        helper.setGone(R.id.parentLayout, false);
        if (bmHomeAppInfoEntity == null) {
            return;
        }
        BmRoundCardImageView iconView = helper.getViewOrNull(R.id.iv_item_icon);
        // A non-empty icon URL is drawn with 4 dp rounded corners, otherwise the bundled default
        // icon gets the same corners, so a recycled row does not keep another app's icon.
        if (bmHomeAppInfoEntity == null
                ? false : !TextUtils.isEmpty(bmHomeAppInfoEntity.getIcon())) {
            if (iconView != null) {
                iconView.setCardCornerRadius(bmHomeAppInfoEntity.getIcon(),ScreenUtils.dpToPx(getContext(), 4.0F));
            }
        } else if (iconView != null) {
            iconView.setCardCornerRadius(R.drawable.default_icon,ScreenUtils.dpToPx(getContext(), 4.0F));
        }

        if (iconView != null) {
            List<AppCornerMarkEntity> appCornerMarks = bmHomeAppInfoEntity.getAppCornerMarks();
            iconView.setTagImage(appCornerMarks);
        }


        // A null or empty name skips setText, leaving the text view's earlier value in place.
        String appName = bmHomeAppInfoEntity == null ? null : bmHomeAppInfoEntity.getAppName();
        boolean b = appName == null || TextUtils.isEmpty(appName);
        if (!b) {
            String appName1 = bmHomeAppInfoEntity == null ? null : bmHomeAppInfoEntity.getAppName();
            helper.setText(R.id.tv_item_appName, appName1);
        }

        // The banner loads only when an image URL exists; the looked-up view is cast to ImageView.
        if (bmHomeAppInfoEntity == null
                ? false : !TextUtils.isEmpty(bmHomeAppInfoEntity.getImgUrl())) {
            ImageLoaderUtils imageLoaderUtils = ImageLoaderUtils.instance;
            Context context = getContext();
            String imgUrl = bmHomeAppInfoEntity.getImgUrl();
            View viewOrNull = helper.getViewOrNull(R.id.iv_item_banner);

            imageLoaderUtils.loadUrlWithRes(context, imgUrl, (ImageView) viewOrNull, 10);
        }

        String s = String.valueOf(bmHomeAppInfoEntity.getCommentCount());
        if (!TextUtils.isEmpty(s)) {
            String valueOf = String.valueOf(bmHomeAppInfoEntity.getCommentCount());
            helper.setText(R.id.tv_item_comment, valueOf);
        }

        if (bmHomeAppInfoEntity == null
                ? false : !TextUtils.isEmpty(bmHomeAppInfoEntity.getRecommend())) {
            // The recommendation is parsed as HTML so markup in it renders as styled text; when it
            // is empty the view is gone rather than blank.
            helper.setText(R.id.tv_item_desc, Html.fromHtml(bmHomeAppInfoEntity.getRecommend()));
            helper.setGone(R.id.tv_item_desc, false);
        } else {
            helper.setGone(R.id.tv_item_desc, true);
        }

        if (!TextUtils.isEmpty(String.valueOf(bmHomeAppInfoEntity.getTotalScore()))) {
            helper.setText(R.id.tv_item_score, String.valueOf(bmHomeAppInfoEntity.getTotalScore()));
        }
    }
    @Override
    public void onClick(@NotNull
    BaseViewHolder helper, @NotNull
    View view, @Nullable
    HomeMultipleTypeModel data, int position) {
        if (data != null) {
            List<BmHomeAppInfoEntity> homeAppInfoDatas = data.getHomeAppInfoDatas();
            BmHomeAppInfoEntity homeAppInfoEntity = homeAppInfoDatas != null ? homeAppInfoDatas.get(0) : null;
            if (homeAppInfoEntity != null) {
                String name = homeAppInfoEntity.getName();
                if (name != null) {
                    // The event name is the statistics type plus a fixed suffix, with the app name
                    // as parameter; a null name skips only the event, not the jump.
                    TalkingDataBuilder.Companion companion = TalkingDataBuilder.companion;
                    Context context = getContext();
                    String statisticsType = data.getStatisticsType();
                    companion.onEventWithParam(context, statisticsType + "_\u8fdb\u5165\u5e94\u7528\u8be6\u60c5", name);
                }

                Bundle bundle = new Bundle();
                // The id is passed as a string under appId for the page opened from the jump URL.
                bundle.putString("appId", String.valueOf(homeAppInfoEntity.getId()));
                PageJumpRouter.jumpByUrl(getContext(), homeAppInfoEntity.getJumpUrl(), bundle);
            }
        }
    }
}
