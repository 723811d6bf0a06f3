/*
 * Renders the same featured-game layout as the list-based variant, but reads one entry from the
 * model's getHomeAppInfoEntity instead of the first element of a list. convert loads the rounded
 * image, then fills the app name, icon, corner marks, introduction and up to two tag labels,
 * returning early when app info or tags are missing. onClick logs an event and opens the entry's
 * jump URL with the entry id as "appId".
 */
package app.home.provider;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.bean.AppDetailEntity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.TagsEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.util.ImageLoaderUtils;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;
import app.download.okhttp.CommonUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleSelectionGameBelowImgProvider extends BaseItemProvider<HomeMultipleTypeModel> {
    @Override
    public int getLayoutId() {
        return R.layout.bm_item_selection_game_below_img;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable HomeMultipleTypeModel data) {
        BmHomeAppInfoEntity entity = data != null ? data.getHomeAppInfoEntity() : null;
        // Without an entry nothing is bound at all, not even the image.
        if (entity == null) {
            return;
        }
        String imgUrl = entity.getImgUrl();
        // The image is loaded before the app-info check, so it is set even when the rest of the
        // card is skipped.
        ImageLoaderUtils.loadUrlRounded(getContext(),
                imgUrl,
                (ImageView) helper.getViewOrNull(R.id.iv_selection_game_below_img)
        );
        BmRoundCardImageView iv_selection_game_below_img_app_icon = (BmRoundCardImageView) helper.getViewOrNull(R.id.iv_selection_game_below_img_app_icon);
        AppInfoEntity appInfo = entity.getAppInfo();
        if (appInfo == null) {
            // setVisible with false hides the labels but keeps their space; name, icon and
            // description are not touched on this path.
            helper.setVisible(R.id.tv_selection_game_below_img_app_label1, false);
            helper.setVisible(R.id.tv_selection_game_below_img_app_label2, false);
            return;
        }
        AppEntity app = appInfo.getApp();
        if (app != null) {
            helper.setText(R.id.tv_selection_game_below_img_app_name, app.getName());
            if (iv_selection_game_below_img_app_icon != null) {
                iv_selection_game_below_img_app_icon.setIconImage(app.getIcon());
            }
        }
        List<AppCornerMarkEntity> appCornerMarks = appInfo.getAppCornerMarks();
        // setTagImage is only called with a non-empty list and an existing icon view; otherwise it
        // is not called.
        if (appCornerMarks != null && !appCornerMarks.isEmpty() && iv_selection_game_below_img_app_icon != null) {
            iv_selection_game_below_img_app_icon.setTagImage(appCornerMarks);
        }
        AppDetailEntity appDetail = appInfo.getAppDetail();
        // Only a non-empty introduction replaces the description, set as the Spanned text built by
        // CommonUtils.
        if (appDetail != null && !TextUtils.isEmpty(appDetail.getIntroduction())) {
            helper.setText(R.id.tv_selection_game_below_img_app_desc, CommonUtils.INSTANCE.toSpanned(appDetail.getIntroduction()));
        }
        List<TagsEntity> tags = appInfo.getTags();
        // With no tags both labels are hidden.
        if (tags == null || tags.isEmpty()) {
            helper.setVisible(R.id.tv_selection_game_below_img_app_label1, false);
            helper.setVisible(R.id.tv_selection_game_below_img_app_label2, false);
            return;
        }

        // Slot i shows tag i, so only the first two tags can appear.
        TextView[] labelViews = {
                (TextView) helper.getViewOrNull(R.id.tv_selection_game_below_img_app_label1),
                (TextView) helper.getViewOrNull(R.id.tv_selection_game_below_img_app_label2)
        };
        // Example: with two tags, both labels are shown with tags 0 and 1; with one tag, label2 is
        // set GONE. An empty list never reaches this loop.
        for (int i = 0; i < 2; i++) {
            if (i < tags.size()) {
                if (labelViews[i] != null) {
                    labelViews[i].setVisibility(View.VISIBLE);
                }

                if (labelViews[i] != null) {
                    labelViews[i].setText(tags.get(i).getName());
                }
            } else {
                if (labelViews[i] != null) {
                    labelViews[i].setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, @Nullable HomeMultipleTypeModel data, int position) {
        BmHomeAppInfoEntity entity = data != null ? data.getHomeAppInfoEntity() : null;
        if (entity == null) {
            return;
        }
        // data is non-null here, because entity was read from it.
        if (entity.getName() != null) {
            TalkingDataBuilder.onEventWithParam(getContext(), data.getStatisticsType()+"_进入应用详情" , entity.getName());
        }
        Bundle bundle = new Bundle();
        // The entry id is sent as a string under "appId", and the jump URL picks the target page.
        bundle.putString("appId", String.valueOf(entity.getId()));
        PageJumpRouter.jumpByUrl(getContext(), entity.getJumpUrl(), bundle);
    }


    @Override
    public int getItemViewType() {
        return 1500;
    }


}
