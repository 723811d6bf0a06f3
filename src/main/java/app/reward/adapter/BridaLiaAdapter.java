/*
 * A sectioned RecyclerView adapter for BridaLiaSection rows: header rows use headLayoutResId and
 * all other rows use contentLayoutResId. A data binding is attached to each view holder when it is
 * created, and the library's convertHeader and convert callbacks later fetch that binding to set
 * the header text or the whole section. Content rows also style a copy button from the item's
 * flag. Implementing LoadMoreModule lets the library add its load-more support to this adapter.
 */
package app.reward.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.usercenter.binding.BridaLiaSectionBindingBase;
import app.usercenter.binding.TextBindingBase;
import app.util.ImageLoaderUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.mvp.ui.activity.bean.BridaLiaSection;
import com.torvenix.pellanix.usercenter.R;

import java.util.List;

public final class BridaLiaAdapter extends BaseSectionQuickAdapter<BridaLiaSection, BaseViewHolder> implements LoadMoreModule {

    public BridaLiaAdapter(int contentLayoutResId, int headLayoutResId, List<BridaLiaSection> data) {
        // The base class takes the header layout; setNormalLayout registers the content layout for
        // non-header rows.
        super(headLayoutResId, data);
        setNormalLayout(contentLayoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, BridaLiaSection item) {
        bindCdkItem(holder, item);
    }

    public void bindHeader(BaseViewHolder helper, BridaLiaSection item) {
        // getBinding returns null if the row view was not bound, in which case the header text
        // stays unset.
        TextBindingBase bridaLiaHeadItemBinding = DataBindingUtil.getBinding(helper.itemView);
        if (bridaLiaHeadItemBinding != null) {
            bridaLiaHeadItemBinding.setText(item.getHeader());
            bridaLiaHeadItemBinding.executePendingBindings();
        }

    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaching the binding here is what lets getBinding in bindHeader and bindCdkItem find
        // it; without this step both would get null and rows would show no data.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, BridaLiaSection section) {
        bindHeader(holder, section);
    }

    public void bindCdkItem(BaseViewHolder holder, BridaLiaSection item) {
        BridaLiaSectionBindingBase bridaLiaContentItemBinding = DataBindingUtil.getBinding(holder.itemView);
        if (bridaLiaContentItemBinding != null) {
            bridaLiaContentItemBinding.setSection(item);
            bridaLiaContentItemBinding.executePendingBindings();
        }
        TextView copyTextView;
        // A flag of true shows the copied string in main_color text on a light color_E5F3FF
        // background. A flag of false shows the copy string in white text on a main_color
        // background. Both branches set all three properties because RecyclerView reuses holders,
        // so a reused row would otherwise keep the previous row's look.
        if (item.getFlag()) {
            copyTextView = bridaLiaContentItemBinding != null?bridaLiaContentItemBinding.copyText: null;
            if (copyTextView != null) {
                copyTextView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.main_color));
            }
            copyTextView = bridaLiaContentItemBinding != null?bridaLiaContentItemBinding.copyText: null;
            if (copyTextView != null) {
                copyTextView.setText(this.getContext().getString(R.string.copied));
            }
            copyTextView = bridaLiaContentItemBinding != null?bridaLiaContentItemBinding.copyText: null;
            if (copyTextView != null) {
                // Both branches use the same rounded-drawable helper with the argument 14; only
                // the fill color differs.
                copyTextView.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(this.getContext(), ContextCompat.getColor(this.getContext(), R.color.color_E5F3FF), 14));
            }
        }else {
            copyTextView = bridaLiaContentItemBinding != null?bridaLiaContentItemBinding.copyText: null;
            if (copyTextView != null) {
                copyTextView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_FFFFFF));
            }
            copyTextView = bridaLiaContentItemBinding != null?bridaLiaContentItemBinding.copyText: null;
            if (copyTextView != null) {
                copyTextView.setText(this.getContext().getString(R.string.copy));
            }
            copyTextView = bridaLiaContentItemBinding != null?bridaLiaContentItemBinding.copyText: null;
            if (copyTextView != null) {
                copyTextView.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(this.getContext(), ContextCompat.getColor(this.getContext(), R.color.main_color), 14));
            }
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        // Delegates to the LoadMoreModule default method, so the library builds the load-more
        // module in its usual way.
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
