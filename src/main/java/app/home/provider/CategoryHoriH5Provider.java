/*
 * Binds a grid-style category row of H5 apps. convert shows or hides the whole parentLayout
 * depending on whether the row has entries. It then maps each child i of parentLayout, from 1
 * onward, to entry i-1 and hides the children beyond the data. bindAppItem fills one slot with the
 * app's icon, corner marks and masterName. It also sets a tap that logs statisticsType plus
 * "_进入应用详情" and routes through the app's jumpUrl with appId and an h5_game_page marker.
 */
package app.home.provider;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 分类栏目系列，h5，宫格布局
 */
public final class CategoryHoriH5Provider extends BaseItemProvider<HomeMultipleTypeModel> {

    @Override
    public int getItemViewType() {
        // Rows whose item type is 1600 are bound by this provider.
        return 1600;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bm_item_category_hori_h5_experience;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable HomeMultipleTypeModel item) {
        LinearLayout parentLayout = (LinearLayout) helper.getViewOrNull(R.id.parentLayout);
        // A null row or an empty entry list hides the whole row.
        if (!(item != null && item.getHomeAppInfoDatas() != null && item.getHomeAppInfoDatas().size() > 0)) {
            helper.setGone(R.id.parentLayout, true);
            return;
        }
        // Un-hiding is needed because a holder hidden for an empty row may be reused for a row
        // with entries.
        helper.setGone(R.id.parentLayout, false);
        int size = item.getHomeAppInfoDatas() != null ? item.getHomeAppInfoDatas().size() : 0;
        View childAt;
        // Without parentLayout the child count is 0 and no slot is bound.
        int childCount = parentLayout != null ? parentLayout.getChildCount() : 0;
        for (int i = 1; i < childCount; i++) {//从第1个子View开始绑定数据
            childAt = parentLayout != null ? parentLayout.getChildAt(i) : null;
            // Child 0 is not a slot. With 5 children and 2 entries, children 1 and 2 show entries
            // 0 and 1, and children 3 and 4 are hidden.
            int realDataIndex = i - 1;
            if (realDataIndex < size) {
                if (childAt != null) {
                    // Visibility is restored before binding because a reused slot may have been
                    // hidden earlier; bindAppItem can hide it again when the entry has no app.
                    childAt.setVisibility(View.VISIBLE);
                    bindAppItem(childAt, item, realDataIndex);
                }
            } else {
                if (childAt != null) {
                    childAt.setVisibility(View.GONE);
                }
            }
        }
    }

    private void bindAppItem(View appItemH, HomeMultipleTypeModel item, int appIndex) {
        BmRoundCardImageView iconView = appItemH.findViewById(R.id.iv_category_hori_app_icon);
        TextView nameView = appItemH.findViewById(R.id.tv_category_hori_app_name);
        // Without a name view the slot stays visible but unbound.
        if (nameView == null) return;

        // The caller keeps appIndex below the list size, so get stays in range.
        BmHomeAppInfoEntity modelDataInfo = item.getHomeAppInfoDatas() != null ? item.getHomeAppInfoDatas().get(appIndex) : null;
        AppEntity appInfo = item.getHomeAppInfoDatas() != null && item.getHomeAppInfoDatas().get(appIndex) != null ?
                item.getHomeAppInfoDatas().get(appIndex).getApp() : null;
        // An entry without an app hides its slot.
        if (appInfo != null && modelDataInfo != null) {
            if (!TextUtils.isEmpty(appInfo.getIcon())) {
                iconView.setIconImage(appInfo.getIcon());
            } else {
                // Entries with no icon URL get the bundled default icon.
                iconView.setIconImage(R.drawable.default_icon);
            }
            iconView.setTagImage(modelDataInfo.getAppCornerMarks());

            // An empty masterName clears the text.
            if (!TextUtils.isEmpty(appInfo.getMasterName())) {
                nameView.setText(appInfo.getMasterName());
            } else {
                nameView.setText("");
            }

            // Rebinding replaces the listener, so a tap uses this bind's app and row.
            appItemH.setOnClickListener(v -> {
                if (appInfo.getName() != null) {
                    TalkingDataBuilder.onEventWithParam(getContext(), item.getStatisticsType() + "_进入应用详情", appInfo.getName());
                }

                Bundle bundle = new Bundle();
                // The Bundle carries the app id as a string and the h5_game_page key, set to its
                // own name as the value.
                bundle.putString("appId", String.valueOf(appInfo.getId()));
                bundle.putString("h5_game_page","h5_game_page");
                PageJumpRouter.jumpByUrl(getContext(), appInfo.getJumpUrl(), bundle);
            });
        } else {
            appItemH.setVisibility(View.GONE);
        }
    }
}
