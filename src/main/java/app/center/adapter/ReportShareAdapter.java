/*
 * Lists the reasons for reporting a share, each with its text and a checkbox. Unlike the comment
 * report list, selection is shown through the checkbox's checked state, which is taken from
 * entity.isFlag(). LoadMoreModule adds load-more support.
 */
package app.center.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 举报分享  适配器
 */
public final class ReportShareAdapter extends BaseQuickAdapter<ReportReasonEntity, BaseViewHolder> implements LoadMoreModule {

    public ReportShareAdapter(@Nullable List<ReportReasonEntity> data) {
        super(R.layout.item_report_share, data);
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ReportReasonEntity entity) {
        holder.setText(R.id.report_introduction,entity.getContent());
        CheckBox checkBox = (CheckBox) holder.getViewOrNull(R.id.cb_report);
        // Set on every bind, so a recycled row does not keep the previous item's checked state.
        if(checkBox != null){
            checkBox.setChecked(entity.isFlag());
        }
    }

    /**
     * Delegates to the LoadMoreModule default so the library can attach load-more handling.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?,?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
