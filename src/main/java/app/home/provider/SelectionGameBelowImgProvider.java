/*
 * Renders a featured-game card: a large rounded image and, below it, the app's icon, name, corner
 * marks, introduction and up to two tag labels, all read from the first entry of the model's
 * app-info list. convert loads the image first, then returns early when there is no app info or no
 * tags, each early return skipping the steps after it. onClick logs an "enter app detail" event
 * and opens the entry's jump URL with its id as the "appId" extra.
 */
package app.home.provider;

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
import com.torvenix.pellanix.download.bean.ObjectUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.util.ImageLoaderUtils;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;
import app.download.okhttp.CommonUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectionGameBelowImgProvider extends BaseItemProvider<HomeMultipleTypeModel> {
    @Override
    public int getLayoutId() {
        return R.layout.bm_item_selection_game_below_img;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable HomeMultipleTypeModel data) {
        // This check is what makes get(0) below valid; the later null checks on the list repeat
        // it.
        if (data==null||data.getHomeAppInfoDatas()==null||data.getHomeAppInfoDatas().size()<=0){
            return;
        }
       // Stays null unless ObjectUtils reports the first entry as not empty and that entry carries
       // app info.
       AppInfoEntity entity = null;
        String imgUrl = data.getHomeAppInfoDatas() != null && data.getHomeAppInfoDatas().get(0) != null ? data.getHomeAppInfoDatas().get(0).getImgUrl() : null;
        // The image is loaded before any app-info check, so it is set even when the rest of the
        // card is skipped.
        ImageLoaderUtils.loadUrlRounded(getContext(),
                imgUrl,
                (ImageView) helper.getViewOrNull(R.id.iv_selection_game_below_img)
        );
        BmRoundCardImageView iv_selection_game_below_img_app_icon = (BmRoundCardImageView) helper.getViewOrNull(R.id.iv_selection_game_below_img_app_icon);
        if (!ObjectUtils.Companion.isEmpty(data.getHomeAppInfoDatas()!=null? data.getHomeAppInfoDatas().get(0):null)){
            entity = data.getHomeAppInfoDatas() != null && data.getHomeAppInfoDatas().get(0) != null ?data.getHomeAppInfoDatas().get(0).getAppInfo():null;
        }
        // setVisible with false hides the labels but keeps their space; name, icon and description
        // are left as they are.
        if (entity == null) {
            helper.setVisible(R.id.tv_selection_game_below_img_app_label1, false);
            helper.setVisible(R.id.tv_selection_game_below_img_app_label2, false);
            return;
        }
        AppEntity app = entity.getApp();
        if (app != null) {
            helper.setText(R.id.tv_selection_game_below_img_app_name, app.getName());
            if (iv_selection_game_below_img_app_icon != null) {
                iv_selection_game_below_img_app_icon.setIconImage(app.getIcon());
            }
        }
        List<AppCornerMarkEntity> appCornerMarks = entity.getAppCornerMarks();
        // Corner marks are passed on even when null or empty, unlike the single-entry provider,
        // which checks them first.
        if (iv_selection_game_below_img_app_icon != null) {
            iv_selection_game_below_img_app_icon.setTagImage(appCornerMarks);
        }
        AppDetailEntity appDetail = entity.getAppDetail();
        // Only a non-empty introduction replaces the description; it is set as the Spanned text
        // built by CommonUtils.
        if (appDetail != null && !TextUtils.isEmpty(appDetail.getIntroduction())) {
            helper.setText(R.id.tv_selection_game_below_img_app_desc, CommonUtils.INSTANCE.toSpanned(appDetail.getIntroduction()));
        }
        List<TagsEntity> tags = entity.getTags();
        // With no tags both labels are hidden.
        if (tags == null || tags.isEmpty()) {
            helper.setVisible(R.id.tv_selection_game_below_img_app_label1, false);
            helper.setVisible(R.id.tv_selection_game_below_img_app_label2, false);
            return;
        }

        // Slot i of this array shows tag i, so at most the first two tags are displayed.
        TextView[] labelViews = {
                (TextView) helper.getViewOrNull(R.id.tv_selection_game_below_img_app_label1),
                (TextView) helper.getViewOrNull(R.id.tv_selection_game_below_img_app_label2)
        };
        // Example: with one tag, label1 is shown with tag 0's name and label2 is set GONE; with
        // three tags, both labels show tags 0 and 1 and the third is ignored. Labels missing here
        // collapse (GONE), unlike the hidden-but-sized labels of the no-tags path.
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
        if (data==null||data.getHomeAppInfoDatas()==null||data.getHomeAppInfoDatas().size()<=0){
            return;
        }
        // The first entry is read again the same way as in convert.
        BmHomeAppInfoEntity entity = data.getHomeAppInfoDatas() != null ? data.getHomeAppInfoDatas().get(0):null;
        if (entity!=null&&entity.getName() != null) {
            // The event name is the statistics type plus "_进入应用详情", with the entry name as its
            // parameter; it is skipped when the name is null.
            TalkingDataBuilder.onEventWithParam(getContext(), data.getStatisticsType()+"_进入应用详情" , entity.getName());
        }
        Bundle bundle = new Bundle();
        // The id is passed to the target page as a string under "appId".
        bundle.putString("appId", String.valueOf(entity!= null ?entity.getId():null));
        PageJumpRouter.jumpByUrl(getContext(), entity!=null?entity.getJumpUrl():null, bundle);
    }


    @Override
    public int getItemViewType() {
        return 720;
    }


}
