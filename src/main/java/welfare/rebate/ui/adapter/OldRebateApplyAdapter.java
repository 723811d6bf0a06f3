package welfare.rebate.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.RebateApplyBean;

import h.j.a.b.a.r;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;

public final class OldRebateApplyAdapter extends r<RebateApplyBean, BaseViewHolder>
        implements m_2 {

    public OldRebateApplyAdapter() {
        super(R.layout.item_old_rebate_apply, null, 2, null);
    }

    @Override
    public void a(@s.d.a.d_2 BaseViewHolder holder, @s.d.a.d_2 RebateApplyBean item) {
        // The view may be missing from the holder, so each use is null-checked.
        BmRoundCardImageView userHead = (BmRoundCardImageView) holder.getViewOrNull(R.id.img_parent_layout);
        if (userHead != null) {
            // With no app, both icon and name are set to null instead of failing.
            userHead.setIconImage(item.getApp() == null ? null : item.getApp().getIcon());
        }
        if (userHead != null) {
            userHead.setTagImage(item.getAppCornerMarks());
        }
        holder.setText(R.id.tv_rebate_app_name,item.getApp() == null?null:item.getApp().getName());
        // Every row of this adapter shows the same fixed type label.
        holder.setText(R.id.tv_rebate_type,"常规返利");
        holder.setText(R.id.tv_rebate_time,item.getRebateHint());
    }

    @Override
    @s.d.a.d_2
    public h.j.a.b.a.b0.h_2 a(@s.d.a.d_2 r<?, ?> adapter) {
        return l_2.a(this, adapter);
    }
}
