/*
 * Binds rows of a bean transaction history: name, creation time and a signed amount with the unit
 * 八门豆. The amount is colored by whether the transaction is income or expenditure, and load-more
 * paging is the interface's default.
 */
package app.usercenter.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.useinfo.BamenBeanRecordInfo;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import org.jetbrains.annotations.NotNull;

public final class BamenBeanRecordAdapter extends BaseQuickAdapter<BamenBeanRecordInfo, BaseViewHolder> implements LoadMoreModule {
    public BamenBeanRecordAdapter() {
        super(R.layout.recycle_item_bamen_bean);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BamenBeanRecordInfo bamenBeanRecordInfo) {
        String transFlag = bamenBeanRecordInfo.getTransFlag();
        baseViewHolder.setText(R.id.id_tv_item_bamenBean_name, bamenBeanRecordInfo.getTransName());
        baseViewHolder.setText(R.id.id_tv_item_bamenBean_datetime, bamenBeanRecordInfo.getCreateTime());
        // TextUtils.equals makes a null flag match neither branch, so, like any other value, it
        // leaves the spend text and color untouched. An income of 10 shows '+10八门豆' in the main
        // color; an expenditure shows '-10八门豆' in color_F25050.
        if (TextUtils.equals("income", transFlag)) {
            baseViewHolder.setText(R.id.id_tv_item_bamenBean_spend, "+" + bamenBeanRecordInfo.getAmount() + "八门豆");
            baseViewHolder.setTextColor(R.id.id_tv_item_bamenBean_spend, ContextCompat.getColor(this.getContext(), R.color.main_color));
        } else if (TextUtils.equals("expenditure", transFlag)) {
            baseViewHolder.setText(R.id.id_tv_item_bamenBean_spend, "-" + bamenBeanRecordInfo.getAmount() + "八门豆");
            baseViewHolder.setTextColor(R.id.id_tv_item_bamenBean_spend, ContextCompat.getColor(this.getContext(), R.color.color_F25050));
        }
    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> quickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(quickAdapter);
    }
}
