/*
 * Binds bill records in a paged list: the transaction name with one coin label rewritten, the
 * order number and the date each with a fixed prefix, and the amount string. Each empty field
 * becomes an empty string instead of a bare prefix. The load-more override returns the
 * LoadMoreModule default.
 */
package app.usercenter.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UseRecordsAdapter extends BaseQuickAdapter<UseRecordsBean, BaseViewHolder> implements LoadMoreModule {


    public UseRecordsAdapter(@Nullable List<UseRecordsBean> data) {
        super(R.layout.item_bm_mybill, data);
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull UseRecordsBean item) {

        // replace rewrites every occurrence of the coin label, not only the first one.
        holder.setText(R.id.txt_mybill_title, TextUtils.isEmpty(item.getTransName()) ? "" : item.getTransName().replace("示例币", "平台币"));
        // The prefix is added only when a number exists, so a missing number leaves the line blank
        // rather than showing a lone label.
        holder.setText(R.id.txt_mybill_number, TextUtils.isEmpty(item.getTransNo()) ? "" : "订单编号：" + item.getTransNo());
        holder.setText(R.id.txt_mybill_time, TextUtils.isEmpty(item.getCreateTime()) ? "" : "交易日期：" + item.getCreateTime());
        holder.setText(R.id.txt_mybill_money, !TextUtils.isEmpty(item.getTransAmountNewStr()) ? item.getTransAmountNewStr() : "");

    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
