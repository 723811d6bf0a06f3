/*
 * Binds each BillBean to an item_mybill row: title, order number, creation time and amount. Each
 * text is set to an empty string when its source value is empty, and load-more support comes from
 * the LoadMoreModule interface.
 */
package app.center.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.BillBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BillAdapter extends BaseQuickAdapter<BillBean, BaseViewHolder> implements LoadMoreModule {
    public BillAdapter(@Nullable List<BillBean> data) {
        super(R.layout.item_mybill, data);
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull BillBean item) {
        // TextUtils.isEmpty is true for both null and "", so a missing name leaves the title blank
        // rather than showing "null".
        holder.setText(R.id.txt_mybill_title, TextUtils.isEmpty(item.getTransName()) ? "" : item.getTransName());
        // The label is added only when a value exists, so an empty order number shows nothing
        // instead of a bare label.
        holder.setText(R.id.txt_mybill_number, TextUtils.isEmpty(item.getOrderNo()) ? "" : getContext().getString(R.string.order_number) + item.getOrderNo());
        holder.setText(R.id.txt_mybill_time, TextUtils.isEmpty(item.getCreateTime()) ? "" : getContext().getString(R.string.transaction_data) + item.getCreateTime());
        // The amount is always shown as a debit, so "12.00" becomes "-12.00", and an empty amount
        // gives "".
        holder.setText(R.id.txt_mybill_money, !TextUtils.isEmpty(item.getTransAmountStr()) ? "-" + item.getTransAmountStr() : "");
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        // Only forwards to the interface's default module.
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
