/*
 * Lists the reasons for reporting a comment, each with its text and a checkbox. The checkbox icon
 * shows whether entity.isFlag() marks that reason as chosen. The adapter only displays this state,
 * so the caller changes the flags and refreshes the rows. Load-more support comes from
 * LoadMoreModule.
 */
package app.center.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;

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
 * 举报评论  adapter
 */
public final class ReportCommentAdapter extends BaseQuickAdapter<ReportReasonEntity, BaseViewHolder> implements LoadMoreModule {

    public ReportCommentAdapter(@Nullable List<ReportReasonEntity> data) {
        super(R.layout.item_report_comment, data);

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ReportReasonEntity entity) {
        holder.setText(R.id.report_introduction,entity.getContent());
        AppCompatCheckBox checkBox = (AppCompatCheckBox) holder.getViewOrNull(R.id.cb_report);
        // Selection is shown by swapping the checkbox's button drawable instead of its checked
        // state, and unflagged rows show no button image at all.
        if(entity.isFlag()){
            if(checkBox != null){
                checkBox.setButtonDrawable(R.drawable.icon_pay_select);
            }
        }else{
            if(checkBox != null){
                checkBox.setButtonDrawable(null);
            }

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
