package app.usercenter.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean;

import app.download.okhttp.CommonUtils;

import java.util.List;

import o.e3.x.l0;
import o.n3.b0;

/**
 * @Description: 八门卡适配器
 */
public final class BmCardAdapter extends h.j.a.b.a.r<BmCardBean, BaseViewHolder> implements h.j.a.b.a.b0.m_2 {
    public final int displayMode;
    public final boolean available;
    public boolean editMode;

    public BmCardAdapter(@s.d.a.e_2 List<BmCardBean> list, int displayModel, boolean available) {
        super(R.layout.item_bm_card, list);
        this.displayMode = displayModel;
        this.available = available;
    }

    public final boolean isEditMode() {
        return editMode;
    }

    public final void setEditMode(boolean mode) {
        this.editMode = mode;
        this.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    @Override
    public void a(@s.d.a.d_2 BaseViewHolder holder, @s.d.a.d_2 BmCardBean item) {
        l0.e(holder, "holder");
        l0.e(item, "item");
        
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
            usageType = CommonUtils.instance.toSpanned(
                    targetStr != null ? b0.a(targetStr, "#F67B29", "#FFEB00", false, 4, null) : null);
        }
        holder.setText(R.id.bmcard_usagetype, usageType);
        String groupName = item.getSourceGroupName();
        if (groupName == null) groupName = "";
        holder.setText(R.id.card_type, groupName);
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
        return this.displayMode == 0
                ? g().size() < 2 ? super.getItemCount() : 2
                : super.getItemCount();
    }

    @Override
    @s.d.a.d_2
    public h.j.a.b.a.b0.h_2 a(@s.d.a.d_2 h.j.a.b.a.r<?, ?> adapter) {
        return h.j.a.b.a.b0.l_2.a(this, adapter);
    }
}
