/*
 * Shows a list of stored-value cards with face value, balance, usage scope, source group, a
 * new-card badge and, in edit mode, a selection check box. The constructor fixes the display mode
 * and the available or unavailable look. editMode can be changed later, and setEditMode rebinds
 * all rows. getItemCount limits the list to two rows in display mode 0.
 */
package app.usercenter.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean;

import app.download.okhttp.CommonUtils;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 八门卡适配器
 */
public final class BmCardAdapter extends BaseQuickAdapter<BmCardBean, BaseViewHolder> implements LoadMoreModule {
    public final int displayMode;
    public final boolean available;
    public boolean editMode;

    public BmCardAdapter(@Nullable List<BmCardBean> list, int displayModel, boolean available) {
        super(R.layout.item_bm_card, list);
        this.displayMode = displayModel;
        this.available = available;
    }

    public final boolean isEditMode() {
        return editMode;
    }

    public final void setEditMode(boolean mode) {
        this.editMode = mode;
        // Rebinds every row so all check boxes appear or disappear at once.
        this.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull BmCardBean item) {
        
        // available chooses the normal or the "off" backgrounds for both card areas.
        holder.setBackgroundResource(R.id.bmcard_relat_one,
                this.available ? R.drawable.bamenka_zhanshi_tit : R.drawable.bamenka_zhanshi_off_tit);
        holder.setBackgroundResource(R.id.bmcard_relat_two,
                this.available ? R.drawable.bamenka_zhanshi : R.drawable.bamenka_zhanshi_off);
        holder.setText(R.id.bmcard_total, "¥" + item.getFaceValueStr());
        holder.setText(R.id.bmcard_balance, "¥" + item.getBalanceStr());

        CharSequence usageType;
        if (TextUtils.isEmpty(item.getSuitScopeStr())) {
            usageType = "";
        } else {
            String targetStr = item.getSuitScopeStr();
            // One colour code in the scope markup is swapped for another before
            // CommonUtils.toSpanned turns it into styled text. An empty or null scope shows an
            // empty string.
            usageType = CommonUtils.INSTANCE.toSpanned(
                    targetStr != null ? targetStr.replace("#F67B29", "#FFEB00") : null);
        }
        holder.setText(R.id.bmcard_usagetype, usageType);
        String groupName = item.getSourceGroupName();
        if (groupName == null) groupName = "";
        holder.setText(R.id.card_type, groupName);
        // editMode ^ true equals !editMode, so the check box is gone outside edit mode.
        holder.setGone(R.id.check_box, this.editMode ^ true);

        CheckBox checkBox = (CheckBox) holder.getViewOrNull(R.id.check_box);
        if (checkBox != null) {
            checkBox.setChecked(item.isCheck());
        }
        holder.setGone(R.id.id_new_card, !item.isNewCard());
    }

    // 展示模式为 0 时最多显示两张卡
    @Override
    public int getItemCount() {
        // For example, with 5 cards in mode 0 the count is 2, and with 1 card it is the base
        // count. Any other mode always uses the base count.
        return this.displayMode == 0
                ? getData().size() < 2 ? super.getItemCount() : 2
                : super.getItemCount();
    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
