/*
 * Lists payout accounts, each with a checkbox that is checked when the row's id matches the entity
 * given to the constructor. selectedEntity is final and nothing here reassigns it, so the checked
 * row depends only on that constructor argument and the row ids.
 */
package app.usercenter.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentAccountAdapter extends BaseQuickAdapter<PaymentAccountEntity, BaseViewHolder> {


    @Nullable
    public final PaymentAccountEntity selectedEntity;


    public PaymentAccountAdapter(@Nullable PaymentAccountEntity entity,  @Nullable List<PaymentAccountEntity> data) {
        super(R.layout.item_receiving_account, data);
        selectedEntity = entity;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull PaymentAccountEntity item) {

        // Only the "alipay" mode sets the account-type label. Intrinsics.areEqual is null-safe, so
        // a null mode skips it and the label keeps its previous text.
        if (Intrinsics.areEqual(item.getPaymentMode(), "alipay")) {
            holder.setText(R.id.tv_account_type, "支付宝账户");
        }

        holder.setText(R.id.tv_alipay_account, item.getAccount());
        // Checking is skipped when the layout has no checkbox. When selectedEntity is null, no row
        // is checked.
        AppCompatCheckBox appCompatCheckBox = holder.getViewOrNull(R.id.cb_report);
        if (appCompatCheckBox != null) {
            PaymentAccountEntity selectedEntity = this.selectedEntity;
            appCompatCheckBox.setChecked(selectedEntity != null && item.getId() == selectedEntity.getId());
        }

    }
}
