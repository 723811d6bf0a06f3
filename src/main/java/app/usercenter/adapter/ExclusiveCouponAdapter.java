/*
 * Binds coupon beans to exclusive-coupon cards. convert builds a denomination label, a scope line
 * that starts with a coloured tag, the validity text, a VIP badge and a card-type icon. The
 * denomination format depends on the coupon type. The tag span covers exactly the characters of
 * the limit-use text placed at the start of the scope string.
 */
package app.usercenter.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean;

import app.download.okhttp.CommonUtils;
import app.util.ImageLoaderUtils;
import ui.widget.TagSpan;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExclusiveCouponAdapter extends BaseQuickAdapter<CashCouponBean, BaseViewHolder>  implements LoadMoreModule {
    public ExclusiveCouponAdapter(@Nullable List<CashCouponBean> data) {
        super(R.layout.item_game_exclusive_coupon, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull CashCouponBean item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Type 1 shows the raw face amount as a percentage, enlarging only the "%" sign. For
        // example, 85 gives "85%" with the last character at 19dip.
        if(item.getType() == 1) {
            builder.append(item.getFaceAmount()+"");
            builder.append("%");
            builder.setSpan(new AbsoluteSizeSpan(19,true), builder.length()-1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            builder.append("¥");
            Long faceAmount = item.getFaceAmount();
            // Other types divide the amount by 100 and truncate it, so 1550 gives "¥15"; the span
            // covers index 0 to 1, which enlarges only the "¥".
            Integer value = faceAmount != null ? (int) (faceAmount / 100) : null;
            builder.append(value + "");
            builder.setSpan(new AbsoluteSizeSpan(19,true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.setText(R.id.tv_denomination, builder);
        holder.setText(R.id.tv_requirement, item.getRequirementAmountContent());

        StringBuilder stringBuilder = new StringBuilder();
        TagSpan textSpan = new TagSpan(this.getContext(), R.color.color_FF6228, R.color.color_FFFFFF, 10, 8, 3);
        String tag = item.getLimitUseContent();
        // A null tag becomes "" so that tag.length() below is 0 and the span is empty instead of
        // throwing.
        if (tag == null) {
            tag = "";
        }
        // The tag text comes first in the concatenation, which is why the TagSpan range starts at
        // 0 and ends at the tag's length.
        SpannableString spannableString = new SpannableString(CommonUtils.INSTANCE.toSpanned(stringBuilder.append(tag).append(item.getSuitScopeStr()).toString()));
        spannableString.setSpan(textSpan, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.setText(R.id.tv_scope_application, spannableString);
        holder.setText(R.id.tv_term_validity, item.getValidityStr());
        // The badge is visible only when receiveCondition equals 3; for any other value it is
        // hidden.
        holder.setVisible(R.id.iv_vip_exclusive, item.getReceiveCondition() == 3);
        ImageLoaderUtils.loadUrlWithRadius(this.getContext(), item.getNewIcon(), (ImageView)holder.getViewOrNull(R.id.iv_card_type), R.drawable.ic_generation);
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
