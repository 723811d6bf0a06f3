/*
 * Binds each rebate-apply item to one row of a fixed layout. The round card image gets the app
 * icon and corner-mark tag, and the text views get the app name, a fixed type label and the item's
 * rebate hint. Load-more support comes from the LoadMoreModule interface, whose default
 * implementation is returned unchanged.
 */
package welfare.rebate.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.RebateApplyBean;

import org.jetbrains.annotations.NotNull;

public final class OldRebateApplyAdapter extends BaseQuickAdapter<RebateApplyBean, BaseViewHolder>
        implements LoadMoreModule {

    public OldRebateApplyAdapter() {
        super(R.layout.item_old_rebate_apply);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull RebateApplyBean item) {
        // getViewOrNull returns null when the layout lacks this id, so both image calls are
        // guarded. A null app gives a null icon instead of throwing.
        BmRoundCardImageView userHead = (BmRoundCardImageView) holder.getViewOrNull(R.id.img_parent_layout);
        if (userHead != null) {
            userHead.setIconImage(item.getApp() == null ? null : item.getApp().getIcon());
        }
        if (userHead != null) {
            userHead.setTagImage(item.getAppCornerMarks());
        }
        // The name uses the same null-app fallback as the icon above.
        holder.setText(R.id.tv_rebate_app_name,item.getApp() == null?null:item.getApp().getName());
        holder.setText(R.id.tv_rebate_type,"常规返利");
        holder.setText(R.id.tv_rebate_time,item.getRebateHint());
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
