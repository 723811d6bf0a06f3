/*
 * Binds each FlowingInfo of a paged list to one row of the item_bm_mybill layout: a title, a
 * labelled order number, a labelled trade date and a signed amount. BaseQuickAdapter calls convert
 * once for each row it binds. LoadMoreModule lets the list pull further pages into the same
 * adapter.
 */
package com.torvenix.pellanix.usercenter.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The platform-coin income and expenditure list: what each entry was, its number, date and the
 * amount with its sign, paged through LoadMoreModule.
 */
public final class RevenueExpenditureAdapter extends BaseQuickAdapter<FlowingInfo, BaseViewHolder> implements LoadMoreModule {

    public RevenueExpenditureAdapter(@Nullable List<FlowingInfo> data) {
        super(R.layout.item_bm_mybill, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull FlowingInfo item) {
        // Every view gets a value on each bind, with "" for a null or empty field, so a recycled
        // row never keeps the text of the entry it showed before.
        holder.setText(R.id.txt_mybill_title, TextUtils.isEmpty(item.getTransName()) ? "" : item.getTransName());
        holder.setText(R.id.txt_mybill_number, TextUtils.isEmpty(item.getTransNo()) ? "" : "订单编号：" + item.getTransNo());
        holder.setText(R.id.txt_mybill_time, TextUtils.isEmpty(item.getCreateTime()) ? "" : "交易日期：" + item.getCreateTime());
        String flag = TextUtils.isEmpty(item.getTransFlagStr()) ? "" : item.getTransFlagStr();
        // The sign goes first and is dropped when empty. With flag "+" and amount "20.00" the view
        // shows "+20.00". With no amount the view is blank, even if a flag is present.
        holder.setText(R.id.txt_mybill_money, TextUtils.isEmpty(item.getTransAmountStr()) ? "" : flag + item.getTransAmountStr());
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
