/*
 * Binds coupon rows in a paged list: each CashCouponBean fills the face value, spend requirement,
 * scope, validity text and type icon of one item view. Type 1 shows its face amount as a
 * percentage, and every other type shows it as a whole currency amount; each form gets one 19dp
 * size span. Implementing LoadMoreModule lets the adapter library attach its load-more support,
 * and the override at the end returns the interface default unchanged.
 */
package app.usercenter.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean;

import app.util.ImageLoaderUtils;
import app.download.okhttp.CommonUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CashCouponAdapter extends BaseQuickAdapter<CashCouponBean, BaseViewHolder> implements LoadMoreModule {


    public CashCouponAdapter(@Nullable List<CashCouponBean> data) {
        super(R.layout.item_platfor_coupon, data);



    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull CashCouponBean item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Type 1 shows the raw face amount with a trailing percent sign, so 85 becomes "85%", and
        // only the final "%" character is sized to 19dp.
        if(item.getType()==1){
            builder.append(String.valueOf(item.getFaceAmount())).append("%");
            builder.setSpan(new AbsoluteSizeSpan(19, true),builder.length()-1,builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            // Other types treat the face amount as cents and drop the fraction, so 1250 becomes
            // "¥12". The size span covers only the currency sign at index 0.
            builder.append("\u00a5");
            builder.append(String.valueOf(item.getFaceAmount()!=null?(int)(item.getFaceAmount() / 100) : null));
            builder.setSpan(new AbsoluteSizeSpan(19, true),0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.tv_denomination, builder);
        holder.setText(R.id.tv_requirement, item.getRequirementAmountContent());
        // The scope text goes through CommonUtils.toSpanned rather than being set as a plain
        // string.
        holder.setText(R.id.tv_scope_application,CommonUtils.INSTANCE.toSpanned(item.getSuitScopeStr()));
        holder.setText(R.id.tv_term_validity, item.getValidityStr());
        ImageLoaderUtils.loadUrlWithRadius(getContext(), item.getNewIcon(), (ImageView) holder.getViewOrNull(R.id.iv_voucher_type), R.drawable.ic_generation);
    }

    /**
     * Adds nothing of its own and returns what the LoadMoreModule default builds.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
