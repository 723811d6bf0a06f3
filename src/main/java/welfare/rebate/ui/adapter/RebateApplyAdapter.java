package welfare.rebate.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.ApplicableActivitiesBean;

import app.usercenter.binding.RecycleItemRebateApplyBinding;

import h.j.a.b.a.r;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;

import o.l2;
import o.e3.w.q_2;

public final class RebateApplyAdapter extends r<ApplicableActivitiesBean, BaseViewHolder>
        implements m_2 {

    @s.d.a.e_2
    public q_2<? super Integer, ? super Integer, ? super Integer, l2> childClickListener;

    public RebateApplyAdapter() {
        super(R.layout.recycle_item_rebate_apply, null, 2, null);
    }

    @s.d.a.e_2
    public final q_2<Integer, Integer, Integer, l2> getChildClickListener() {
        return (q_2<Integer, Integer, Integer, l2>) childClickListener;
    }

    public final void setChildClickListener(@s.d.a.e_2 q_2<? super Integer, ? super Integer, ? super Integer, l2> listener) {
        this.childClickListener = listener;
    }

    // Binds the data binding to the item view as soon as the holder is created
    @Override
    public void c(@s.d.a.d_2 BaseViewHolder viewHolder, int viewType) {
        e.l.m_2.a(viewHolder.itemView);
    }

    @Override
    public void a(@s.d.a.d_2 BaseViewHolder holder, @s.d.a.d_2 ApplicableActivitiesBean item) {
        RecycleItemRebateApplyBinding binding = (RecycleItemRebateApplyBinding) e.l.m_2.c(holder.itemView);
        // A fresh inner adapter is built on every bind, so a recycled row never keeps the previous
        // item's activity list or a click handler tied to the previous item.
        ActivityRebateAdapter adapter = new ActivityRebateAdapter(false);
        adapter.a(new int[]{R.id.bt_apply});
        adapter.d(item.getActivities());

        if (binding != null) {
            if (binding.recyclerView != null) {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            if (binding.recyclerView != null) {
                binding.recyclerView.setAdapter(adapter);
            }
        }

        adapter.a((h.j.a.b.a.z.d_2) (adapter1, view, position) -> {
            if (view.getId() == R.id.bt_apply) {
                if (childClickListener != null) {
                    // Fires only for the apply button, and only when a listener is set. It passes
                    // the child's type, b(item) and the child position inside this row's list.
                    childClickListener.b(adapter.c(position).getType(), b(item), position);
                }
            }
        });

        if (binding != null) {
            binding.setApplicableActivities(item);
            // Applies the bound values right away, so the row is drawn with this item rather than
            // a frame later.
            binding.executePendingBindings();
        }
    }

    @Override
    @s.d.a.d_2
    public h.j.a.b.a.b0.h_2 a(@s.d.a.d_2 r<?, ?> adapter) {
        return l_2.a(this, adapter);
    }
}
