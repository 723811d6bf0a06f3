/*
 * Binds a home column template row: a title bar with a "more" link, and a fixed set of CardView
 * slots in parentLayout, each filled from the list entry at the same child index. The slot count
 * comes from the inflated layout, not the data; spare slots are hidden, and an empty list hides
 * the whole block. The row's orderStyle picks the text source for each card's introduction line.
 * Clicks on the title bar and on the cards log an event under the row's statistics type, then hand
 * a bundle to PageJumpRouter.
 */
package app.home.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeTitleInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.basecommons.bean.AppDetailEntity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppVersionRecordsEntity;
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity;

import app.util.ImageLoaderUtils;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;
import app.download.okhttp.CommonUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColumnTemplateProvider extends BaseItemProvider<HomeMultipleTypeModel> {
    /**
     * Both values are fixed by the constructor, at 359 and the column template layout.
     */
    public final int itemViewType;
    public final int layoutId;

    public ColumnTemplateProvider() {
        itemViewType = 359;
        layoutId = R.layout.bm_item_column_template;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public int getItemViewType() {
        return itemViewType;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable HomeMultipleTypeModel item) {
        // Views are looked up nullable, so a layout without the title container or text still
        // binds without failing.
        LinearLayout titleView = helper.getViewOrNull(R.id.ll_home_template_title_container);
        TextView textView = helper.getViewOrNull(R.id.tv_home_template_title);
        // The title is bound before the content check, so it can show even when the card block is
        // hidden below.
        if (item != null) {
            bindTitle(titleView, textView, item);
        }
        if ((item != null ? item.getHomeAppInfoDatas() : null) != null) {
            List<BmHomeAppInfoEntity> homeAppInfoDatas = item.getHomeAppInfoDatas();
            if ((homeAppInfoDatas != null ? homeAppInfoDatas.size() : 0) > 0) {
                helper.setVisible(R.id.parentLayout, true);
                LinearLayoutCompat parentLayout = helper.getViewOrNull(R.id.parentLayout);
                List<BmHomeAppInfoEntity> homeAppInfoDatas2 = item.getHomeAppInfoDatas();
                int size = homeAppInfoDatas2 != null ? homeAppInfoDatas2.size() : 0;
                // Cards come from the layout's children. A list of 5 entries in a layout with 3
                // cards shows only the first 3.
                int childCount = parentLayout != null ? parentLayout.getChildCount() : 0;
                for (int index = 0; index < childCount; index++) {
                    View view = parentLayout != null ? parentLayout.getChildAt(index) : null;
                    // Children that are not cards are skipped but still use up an index, so the
                    // list entry at that index is never shown.
                    CardView cardView = (CardView) (!(view instanceof CardView) ? null : view);
                    if (cardView != null) {
                        if (index < size) {
                            // A recycled view may still have this card hidden
                            // from an earlier, shorter list, so it is shown again here.
                            cardView.setVisibility(View.VISIBLE);
                            List<BmHomeAppInfoEntity> homeAppInfoDatas3 = item.getHomeAppInfoDatas();
                            BmHomeAppInfoEntity bmHomeAppInfoEntity = homeAppInfoDatas3 != null ? homeAppInfoDatas3.get(index) : null;
                            if (bmHomeAppInfoEntity != null) {
                                bindAppItem(cardView, bmHomeAppInfoEntity, item.getStatisticsType(), item.getOrderStyle());
                            }
                        } else {
                            // Slots past the end of the list are hidden. With 2 entries and 4
                            // cards, cards 2 and 3 become GONE.
                            cardView.setVisibility(View.GONE);
                        }
                    }
                }
                // Returning here skips the hide call below, which is reached only for a null item
                // or a null or empty list.
                return;
            }
        }
        helper.setGone(R.id.parentLayout, true);
    }

    /**
     * The title row is hidden when the title, its data list, or that list's size is missing or
     * zero. Only the first DataBean feeds the text and the click.
     */
    private final void bindTitle(LinearLayout linearLayout, TextView textView, final HomeMultipleTypeModel item) {
        if (item.getTitle() == null) {
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
                return;
            }
            return;
        }
        BmHomeTitleInfoEntity title = item.getTitle();
        if ((title != null ? title.getData() : null) == null) {
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
                return;
            }
            return;
        }
        BmHomeTitleInfoEntity title2 = item.getTitle();
        List<BmHomeTitleInfoEntity.DataBean> data2 = title2 != null ? title2.getData() : null;
        int dataSize = data2 != null ? data2.size() : 0;
        if (dataSize <= 0) {
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
                return;
            }
            return;
        }
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
        BmHomeTitleInfoEntity title3 = item.getTitle();
        List<BmHomeTitleInfoEntity.DataBean> data;
        BmHomeTitleInfoEntity.DataBean bean;
        // leftTitle is null when the first bean is null. It is captured here, so the click handler
        // uses the text from bind time.
        final String leftTitle = (title3 == null || (data = title3.getData()) == null || (bean = data.get(0)) == null) ? null : bean.getLeftTitle();
        // An empty title clears the text, so a recycled view does not show an earlier row's title.
        if (!TextUtils.isEmpty(leftTitle)) {
            if (textView != null) {
                textView.setText(leftTitle);
            }
        } else if (textView != null) {
            textView.setText("");
        }
        if (linearLayout != null) {
            // The jump URL and data id are read from the item again at click time, rather than
            // captured at bind time like leftTitle.
            linearLayout.setOnClickListener(v -> {
                BmHomeTitleInfoEntity clickTitle = item.getTitle();
                List<BmHomeTitleInfoEntity.DataBean> clickData;
                BmHomeTitleInfoEntity.DataBean clickBean;
                String jumpUrl;
                if (clickTitle != null && (clickData = clickTitle.getData()) != null && (clickBean = clickData.get(0)) != null) {
                    jumpUrl = clickBean.getJumpUrl();
                } else {
                    jumpUrl = null;
                }
                // A missing id stays null, and String.valueOf then puts the text "null" into the
                // bundle.
                Integer dataId = null;
                BmHomeTitleInfoEntity idTitle = item.getTitle();
                if (idTitle != null) {
                    List<BmHomeTitleInfoEntity.DataBean> idData = idTitle.getData();
                    if (idData != null) {
                        BmHomeTitleInfoEntity.DataBean idBean = idData.get(0);
                        if (idBean != null) {
                            dataId = idBean.getDataId();
                        }
                    }
                }
                // The "more" event is sent only when a title exists. Its name is the statistics
                // type with the "_更多" suffix, and the title is the parameter.
                if (leftTitle != null) {
                    TalkingDataBuilder.companion.onEventWithParam(getContext(), item.getStatisticsType() + "_更多", leftTitle);
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", leftTitle);
                bundle.putString("manage_dataid", String.valueOf(dataId));
                bundle.putString("orderStyle", String.valueOf(item.getOrderStyle()));
                PageJumpRouter.jumpByUrl(getContext(), jumpUrl, bundle);
            });
        }
    }

    /**
     * Each card must contain the cover, name and introduction views, because their text and image
     * are set without null checks.
     */
    private void bindAppItem(CardView cardView, final BmHomeAppInfoEntity data, final String statisticsType, final int orderStyle) {
        AppCompatImageView icImg = cardView.findViewById(R.id.iv_game_cover);
        ImageLoaderUtils imageLoaderUtils = ImageLoaderUtils.instance;
        Context context = getContext();
        AppVideoEntity appVideo = data.getAppVideo();
        // The cover comes from the video entity's banner image URL and is null when there is no
        // video.
        imageLoaderUtils.loadUrlSize(context, appVideo != null ? appVideo.getBannerImageUrl() : null, icImg, -1);
        TextView tvGameName  = cardView.findViewById(R.id.tv_game_name);
        AppEntity app = data.getApp();
        tvGameName.setText(app != null ? app.getName() : null);
        TextView tvGameIntroduction = cardView.findViewById(R.id.tv_game_introduction);
        // 59 shows the first version record's content and 60 shows the detail's recommend text,
        // both through toSpanned. Any other style leaves the introduction text as it was.
        switch (orderStyle) {
            case 59: {
                CommonUtils commonUtils = CommonUtils.INSTANCE;
                List<AppVersionRecordsEntity> appVersionRecords = data.getAppVersionRecords();
                // A null or empty record list gives null content instead of an index error.
                AppVersionRecordsEntity appVersionRecordsEntity2 = appVersionRecords != null && !appVersionRecords.isEmpty() ? appVersionRecords.get(0) : null;
                tvGameIntroduction.setText(commonUtils.toSpanned(appVersionRecordsEntity2 != null ? appVersionRecordsEntity2.getContent() : null));
                break;
            }
            case 60:
                CommonUtils commonUtils2 = CommonUtils.INSTANCE;
                AppDetailEntity appDetail = data.getAppDetail();
                tvGameIntroduction.setText(commonUtils2.toSpanned(appDetail != null ? appDetail.getRecommend() : null));
                break;
        }
        // The detail event is logged only when the app has a master name. The jump itself happens
        // on every tap.
        cardView.setOnClickListener(v -> {
            AppEntity clickApp = data.getApp();
            String tmpString = clickApp != null ? clickApp.getMasterName() : null;
            if (tmpString != null) {
                TalkingDataBuilder.companion.onEventWithParam(this.getContext(), statisticsType + "_进入应用详情", tmpString);
            }

            Bundle bundle = new Bundle();
            AppEntity app2 = data.getApp();
            // A missing app makes String.valueOf store the text "null" as appId.
            bundle.putString("appId", String.valueOf(app2 != null ? Integer.valueOf(app2.getId()) : null));
            AppEntity app3 = data.getApp();
            PageJumpRouter.jumpByUrl(getContext(), app3 != null ? app3.getJumpUrl() : null, bundle);
        });
    }
}
