/*
 * Lists the user's gift bags with name, description, code, expiry and type, and treats items
 * flagged by getDrawback apart from the rest. Outside edit mode the flagged rows shrink to zero
 * size. In edit mode they are shown, and the first of them carries the rl_seven_days_ago_gift
 * header. editMode and drawbackShown persist between binds: the header bind sets drawbackShown,
 * the divider logic reads it, and setEditMode(false) clears it before rebinding every row.
 */
package app.center.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.gift.UserGiftBagInfo;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.ImageLoaderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GiftBagRecordAdapter extends BaseQuickAdapter<UserGiftBagInfo,
        BaseViewHolder> implements LoadMoreModule {
    public boolean editMode;
    public boolean drawbackShown;

    public GiftBagRecordAdapter(@Nullable List<UserGiftBagInfo> list) {
        super(R.layout.item_collection_records, list);
    }

    public final boolean getEditMode() {
        return editMode;
    }

    public final boolean getDrawbackShown() {
        return drawbackShown;
    }

    public final void setDrawbackShown(boolean drawbackShown) {
        this.drawbackShown = drawbackShown;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode clears the header flag before the full rebind below, which the divider
        // logic reads.
        if (!editMode) drawbackShown = false;
        notifyDataSetChanged();
    }

    /**
     * 不刷新UI，只更新编辑模式状态
     */
    public final void setEditModeSilently(boolean editMode) {
        // Only the flag changes here. Rows already bound keep their layout until their next bind,
        // and drawbackShown is not cleared, unlike in setEditMode.
        this.editMode = editMode;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull UserGiftBagInfo item) {
        // Take rows [A normal, B flagged, C flagged]. Outside edit mode B and C collapse and only
        // A is visible. In edit mode all three are shown, and only B shows the header.
        if (item.getDrawback() && !editMode) {
            View view = holder.itemView;
            resizeView(view, false);
            holder.setGone(R.id.rl_seven_days_ago_gift, true);
        } else {
            View view = holder.itemView;
            resizeView(view, true);
            holder.setText(R.id.tv_gift_name, item.getGiftBagName());
            holder.setText(R.id.tv_gift_desc, item.getIntroduction());
            holder.setGone(R.id.tv_gift_desc, TextUtils.isEmpty(item.getIntroduction()));
            holder.setText(R.id.tv_package_number, "礼包号：" + item.getCdk());
            holder.setText(R.id.tv_term_validity, "有效期：" + item.getValidEndTime());
            View copyView = holder.getViewOrNull(R.id.tv_gift_copy);
            if (copyView != null) {
                int mainColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.main_color);

                copyView.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(getContext(),
                        mainColor, 14));
            }
            holder.setText(R.id.tv_gift_type, item.getBagFormStr());
            // The first drawback item in the list shows the header, and later ones do not.
            if (item.getDrawback() && item == firstDrawback()) {
                drawbackShown = true;
                holder.setVisible(R.id.rl_seven_days_ago_gift, true);
            } else {
                holder.setGone(R.id.rl_seven_days_ago_gift, true);
            }
        }
        // The divider is hidden only for unflagged rows outside edit mode, and only while no
        // header has been bound since edit mode was last left; in every other case it shows.
        if (!item.getDrawback() && !editMode && !drawbackShown) {
            holder.setGone(R.id.view_line, true);
        } else {
            holder.setVisible(R.id.view_line, true);
        }
    }

    /**
     * Scans getData from the start on each call and compares by reference. It returns null only
     * when no item is flagged, a case convert never meets, because it calls this only for a
     * flagged item.
     */
    private UserGiftBagInfo firstDrawback() {
        for (UserGiftBagInfo info : getData()) {
            if (info.getDrawback()) return info;
        }
        return null;
    }

    /**
     * 动态设置view的大小
     */
    public final void resizeView(@NotNull View view, boolean visible) {
        // The view must already have layout params. A 0×0 size hides the row while it stays in the
        // adapter, and WRAP_CONTENT with MATCH_PARENT restores the normal size.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (visible) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = 0;
            params.width = 0;
        }
        view.setLayoutParams(params);
    }

    // 使用默认的加载更多模块
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
