/*
 * Binds app entries that carry vouchers: an app info header and a row of coupon slots. Tapping the
 * header opens the app's page by its jump URL and logs an analytics event with the app name. Each
 * slot shows a voucher's name, remaining stock as a percentage and progress bar, its term text,
 * and a received or receivable look. Tapping a slot goes through onCouponClicked, which routes to
 * the coupon package page or the voucher acquisition page depending on the voucher's receive
 * status.
 */
package app.center.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.AppVoucherEntity;
import com.torvenix.pellanix.download.bean.ObjectUtils;

import app.util.ArouterUtils;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;
import app.home.callback.SafeClickListener;

import java.math.BigDecimal;
import java.util.List;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZeroYuanTagAdapter extends BaseQuickAdapter<AppInfoEntity, BaseViewHolder> implements LoadMoreModule {
    @Nullable
    public OnVoucherReceiveListener listener;


    public interface OnVoucherReceiveListener {

        /**
         * Receives the item's adapter position, the slot index and that slot's voucher.
         */
        void onVoucherReceive(int adapterPosition, int voucherPosition, @Nullable AppVoucherEntity voucherEntity);
    }

    public ZeroYuanTagAdapter(@Nullable List<AppInfoEntity> data) {
        super(R.layout.item_zero_yuan_tag, data);
    }

    /**
     * Only a receive status of 1 leads to the coupon package page. Any other status, or a null
     * voucher, opens the acquisition page.
     */
    public static final void onCouponClicked(AppVoucherEntity voucherEntity, AppEntity app, View view) {
        if ((voucherEntity == null || voucherEntity.getReceiveStatus() != 1 ? 0 : 1) != 0) {
            ArouterUtils.INSTANCE.navigateTo("/userCenter/CouponPackageActivity");
        } else {
            Bundle bundle = new Bundle();
            // With a null app, String.valueOf on the null Long stores the text "null" here, while
            // appId below stays null.
            bundle.putString("taurusGameId", String.valueOf(app != null ? Long.valueOf(app.getTaurusGameId()) : null));
            bundle.putString("appId", app != null ? Integer.valueOf(app.getId()).toString() : null);
            ArouterUtils.INSTANCE.navigateWithBundle(bundle, "/appCenter/VoucherAcquisitionActivity");
        }
    }

    public final void setOnVoucherReceiveListener(@Nullable OnVoucherReceiveListener listener) {
        this.listener = listener;
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull final AppInfoEntity item) {
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) holder.getViewOrNull(R.id.horizon_scrollView);
        if (horizontalScrollView != null) {
            // A recycled holder keeps its old horizontal offset, so each bind scrolls the coupons
            // back to the start.
            horizontalScrollView.scrollTo(0, 0);
        }
        BmAppInfoItemView itemAppInfo = (BmAppInfoItemView) holder.getView(R.id.item_app_info);
        itemAppInfo.setAppInfo(item);
        itemAppInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(@NotNull View v) {
                // With no app, the tap does nothing: no navigation and no event.
                if (item.getApp() != null) {
                    Bundle bundle = new Bundle();
                    AppEntity app = item.getApp();
                    bundle.putString("appId", String.valueOf(app != null ? Integer.valueOf(app.getId()) : null));
                    Context context = ZeroYuanTagAdapter.this.getContext();
                    AppEntity jumpApp = item.getApp();
                    PageJumpRouter.jumpByUrl(context, jumpApp != null ? jumpApp.getJumpUrl() : null, bundle);
                    Context eventContext = ZeroYuanTagAdapter.this.getContext();
                    AppEntity eventApp = item.getApp();
                    String name = eventApp != null ? eventApp.getName() : null;
                    // A missing name is sent as an empty string so the event still carries a
                    // parameter.
                    if (name == null) {
                        name = "";
                    }
                    TalkingDataBuilder.onEventWithParam(eventContext, "0_1元专区_进入游戏详情", name);
                }
            }
        });
        LinearLayout llCouponContainer = (LinearLayout) holder.getView(R.id.ll_coupon_container);
        // The container's children are fixed slots. The first min(vouchers, slots) are bound and
        // the rest are GONE, so vouchers beyond the slot count are not shown. With 3 slots and
        // 1 voucher, slot 0 shows and slots 1 and 2 are hidden.
        if (ObjectUtils.Companion.isNotEmpty(item.getVouchers())) {
            llCouponContainer.setVisibility(View.VISIBLE);
            List<AppVoucherEntity> vouchers = item.getVouchers();
            int i = 0;
            // A null voucher list counts as 0, which hides every slot.
            int size = vouchers != null ? vouchers.size() : 0;
            int childCount = llCouponContainer.getChildCount();
            while (i < childCount) {
                View childAt = llCouponContainer.getChildAt(i);
                if (i < size) {
                    childAt.setVisibility(View.VISIBLE);
                    // Read at bind time and passed on with the slot index.
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    List<AppVoucherEntity> voucherList = item.getVouchers();
                    initCouponView(bindingAdapterPosition, i, childAt, voucherList != null ? voucherList.get(i) : null, item.getApp());
                } else {
                    childAt.setVisibility(View.GONE);
                }
                i++;
            }
        } else {
            llCouponContainer.setVisibility(View.GONE);
        }
    }

    private final void initCouponView(int adapterPosition, final int voucherPosition, View parent, final AppVoucherEntity voucherEntity, final AppEntity app) {
        TextView itemCouponName = (TextView) parent.findViewById(R.id.item_coupon_name);
        itemCouponName.setText(voucherEntity != null ? voucherEntity.getName() : null);
        ProgressBar progressBar = (ProgressBar) parent.findViewById(R.id.progress_bar);
        TextView tvCouponPercent = (TextView) parent.findViewById(R.id.tv_coupon_percent);
        TextView itemCouponDesc = (TextView) parent.findViewById(R.id.item_coupon_desc);
        TextView btnCouponReceive = (TextView) parent.findViewById(R.id.btn_coupon_receive);
        // A received voucher (status 1) gets the gray background and the "see" label. Any other
        // status, or a null voucher, gets blue and "receive".
        if ((voucherEntity != null && voucherEntity.getReceiveStatus() == 1) != false) {
            parent.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_zero_yuan_coupon_gray));
            btnCouponReceive.setText(getContext().getString(R.string.see));
            btnCouponReceive.setTextColor(ContextCompat.getColor(getContext(), R.color.color_909090));
        } else {
            parent.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_zero_yuan_coupon_blue));
            btnCouponReceive.setText(getContext().getString(R.string.receive));
            btnCouponReceive.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
        }
        int percent = 0;
        // Zero remaining or zero total leaves the display at 0%, and the division is skipped.
        if (!(voucherEntity != null && voucherEntity.getRemainNum() == 0) && !(voucherEntity != null && voucherEntity.getTotalNum() == 0)) {
            // remaining share in percent, shown as at least 1%
            BigDecimal ratio = BigDecimal.valueOf(voucherEntity != null ? voucherEntity.getRemainNum() : 0L).divide(BigDecimal.valueOf(voucherEntity != null ? voucherEntity.getTotalNum() : 0L), 2, 1);
            // 0.66 times 100 gives 66. The floor lifts 0.00 to 0.01, which shows as 1%, so any
            // stock left never shows as 0%.
            percent = BigDecimal.valueOf(RangesKt.coerceAtLeast(ratio.doubleValue(), 0.01d)).multiply(BigDecimal.valueOf(100)).intValue();
        }
        tvCouponPercent.setText(percent + "%");
        progressBar.setProgress(percent);
        itemCouponDesc.setText(voucherEntity != null ? voucherEntity.getReceiveTermStr() : null);
        // The whole slot is the click target, and the listener is replaced on each bind, so it
        // captures this bind's voucher and app.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ZeroYuanTagAdapter.onCouponClicked(voucherEntity, app, it);
            }
        });
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        // Only forwards to the interface's default module.
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
