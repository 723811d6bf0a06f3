/*
 * Binds cash coupon beans to list rows, filling each row's icon, limit note, title, validity,
 * scope and expiry text in convert. The limitMode given at construction stays fixed for the
 * adapter's life. When it is 0, getItemCount caps how many rows are shown but leaves the data list
 * untouched. Load-more support comes from the library's LoadMoreModule default.
 */
package app.usercenter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean;

import app.core.base.config.AppConfig;
import app.download.okhttp.CommonUtils;
import app.util.ImageLoaderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CashCouponListAdapter extends BaseQuickAdapter<CashCouponBean, BaseViewHolder>  implements LoadMoreModule {
    /**
     * Only the value 0 changes behaviour; any other value shows the inherited item count.
     */
    public final int limitMode;

    public CashCouponListAdapter(@Nullable List<CashCouponBean> data, int limitMode) {
        super(R.layout.item_bm_cashcoupon, data);
        this.limitMode = limitMode;
    }

    // In limit mode 0 at most two coupons are shown
    @Override
    public int getItemCount() {
        // With limitMode 0 and five coupons the count is 2, and the list still holds all five;
        // with one coupon the inherited count is returned.
        return this.limitMode == 0 ? (this.getData().size() < 2 ? super.getItemCount() : 2) : super.getItemCount();
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull CashCouponBean item) {
        ImageLoaderUtils.loadUrlWithRadius(this.getContext(), item.getIcon(), (ImageView)holder.getViewOrNull(R.id.bm_icon_type), R.drawable.daijin);
        // Both branches set visibility because rows are recycled: a row hidden for an empty note
        // must be shown again when it is rebound to a coupon that has one.
        if (TextUtils.isEmpty(item.getLimitUseContent())) {
            holder.setGone(R.id.tv_trumpet_use, true);
        } else {
            holder.setText(R.id.tv_trumpet_use, item.getLimitUseContent()).setVisible(R.id.tv_trumpet_use, true);
        }

        // Null or empty values become "" so that a recycled row never keeps an earlier coupon's
        // text.
        holder.setText(R.id.bm_cashcoupon_title, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        holder.setText(R.id.bm_cashcoupon_time, TextUtils.isEmpty(item.getValidityStr()) ? "" : item.getValidityStr());
        // For combinable coupons, a fixed note is shown on its own when there is no scope text.
        // Otherwise the note is appended to the scope string inside an orange font tag before
        // toSpanned.
        if (item.getCombinationPay() == AppConfig.combinationPayEnabled) {
            TextView scopeView = (TextView)holder.getView(R.id.bm_cashcoupon_scope);
            if (TextUtils.isEmpty(item.getSuitScopeStr())) {
                scopeView.setText("可与卡组合支付");
            } else {
                scopeView.setText(CommonUtils.INSTANCE.toSpanned(item.getSuitScopeStr() + "<font color=\"#FF9800\">(可与卡组合支付)</font>"));
            }
        } else {
            holder.setText(R.id.bm_cashcoupon_scope, TextUtils.isEmpty(item.getSuitScopeStr()) ? "" : CommonUtils.INSTANCE.toSpanned(item.getSuitScopeStr()));
        }

        holder.setText(R.id.bm_cashcoupon_type, !TextUtils.isEmpty(item.getExpireStr()) ? item.getExpireStr() : "");
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        // Delegates to the interface's default implementation, so load-more works as the library
        // provides it.
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
