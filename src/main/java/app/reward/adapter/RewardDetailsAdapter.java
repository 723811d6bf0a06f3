package app.reward.adapter;

import app.usercenter.binding.RewardDetailsContentItemBinding;
import app.usercenter.binding.RewardItemBindingBase;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsSection;

import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;
import h.j.a.b.a.s_2;

import java.util.List;

/**
 * Sectioned list with date header rows and reward detail rows. It has the same layout argument
 * order as BridaLiaAdapter: content first, then header.
 */
public final class RewardDetailsAdapter extends s_2 implements m_2 {
    public RewardDetailsAdapter(int contentLayoutResId, int headLayoutResId, List data) {
        super(headLayoutResId, data);
        this.i(contentLayoutResId);
    }

    @Override
    public void a(BaseViewHolder holder, Object item) {
        // Content items must be RewardDetailsSection, or the cast throws a ClassCastException.
        bindRewardItem(holder, (RewardDetailsSection) item);
    }

    public void bindHeader(BaseViewHolder helper, RewardDetailsSection item) {
        // If no binding is found, the header row is left unbound.
        RewardItemBindingBase bridaLiaHeadItemBinding = (RewardItemBindingBase) e.l.m_2.c(helper.itemView);
        if (bridaLiaHeadItemBinding != null) {
            bridaLiaHeadItemBinding.setHeader(item.getHeader());
            bridaLiaHeadItemBinding.c();
        }

    }

    @Override
    public void c(BaseViewHolder viewHolder, int position) {
        e.l.m_2.a(viewHolder.itemView);
        e.l.m_2.a(viewHolder.itemView);
    }

    @Override
    public void a(BaseViewHolder holder, h.j.a.b.a.y.d_2 section) {
        bindHeader(holder, (RewardDetailsSection) section);
    }

    public void bindRewardItem(BaseViewHolder holder, RewardDetailsSection item) {
        RewardDetailsContentItemBinding bridaLiaContentItemBinding = (RewardDetailsContentItemBinding)e.l.m_2.c(holder.itemView);
        if (bridaLiaContentItemBinding != null) {
            bridaLiaContentItemBinding.setRewardDetails(item);
            bridaLiaContentItemBinding.c();
        }

    }

    @Override
    public h_2 a(r<?, ?> adapter) {
        return l_2.a(this, adapter);
    }
}
