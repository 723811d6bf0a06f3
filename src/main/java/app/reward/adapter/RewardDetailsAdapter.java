/*
 * Adapts RewardDetailsSection rows in the same way as BridaLiaAdapter, but with no per-row
 * styling. Header rows get their header text through a RewardItemBindingBase, and content rows get
 * the whole section object through a RewardDetailsContentItemBinding. RewardDetailsDialog creates
 * it with the list built by its transformData.
 */
package app.reward.adapter;

import androidx.databinding.DataBindingUtil;

import app.usercenter.binding.RewardDetailsContentItemBinding;
import app.usercenter.binding.RewardItemBindingBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsSection;

import java.util.List;

/**
 * Sectioned list with date header rows and reward detail rows. It has the same layout argument
 * order as BridaLiaAdapter: content first, then header.
 */
public final class RewardDetailsAdapter extends BaseSectionQuickAdapter<RewardDetailsSection, BaseViewHolder> implements LoadMoreModule {
    public RewardDetailsAdapter(int contentLayoutResId, int headLayoutResId, List<RewardDetailsSection> data) {
        // The header layout goes to the base class, and setNormalLayout registers the content
        // layout for every other row.
        super(headLayoutResId, data);
        setNormalLayout(contentLayoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, RewardDetailsSection item) {
        bindRewardItem(holder, item);
    }

    public void bindHeader(BaseViewHolder helper, RewardDetailsSection item) {
        // If the row view has no binding, getBinding returns null and the header is left blank
        // without an error.
        RewardItemBindingBase bridaLiaHeadItemBinding = DataBindingUtil.getBinding(helper.itemView);
        if (bridaLiaHeadItemBinding != null) {
            bridaLiaHeadItemBinding.setText(item.getHeader());
            bridaLiaHeadItemBinding.executePendingBindings();
        }

    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // The binding created here is the one getBinding later returns in both bind methods.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, RewardDetailsSection section) {
        bindHeader(holder, section);
    }

    public void bindRewardItem(BaseViewHolder holder, RewardDetailsSection item) {
        // executePendingBindings applies the new item right away, so a reused holder does not
        // briefly show the previous row's data.
        RewardDetailsContentItemBinding bridaLiaContentItemBinding = DataBindingUtil.getBinding(holder.itemView);
        if (bridaLiaContentItemBinding != null) {
            bridaLiaContentItemBinding.setRewardDetails(item);
            bridaLiaContentItemBinding.executePendingBindings();
        }

    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
