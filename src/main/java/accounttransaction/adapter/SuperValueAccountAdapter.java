/*
 * Binds listing rows for discounted accounts from SuperValueAccountBean items and lets a tap on
 * the game icon open the game's detail page. convert fills the icon and its corner marks, the name
 * and suffix from the nested app, a server-and-role line, the recharge total with an optional
 * discount note, the price, the listing time and the creation time, then attaches the icon
 * listener. openAppDetail is static and reads everything it needs from the bean. It navigates by
 * route path with the app id in a bundle, and does nothing when appInfo or app is null.
 */
package accounttransaction.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.SuperValueAccountBean;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

import app.util.ArouterUtils;

/**
 * 超值小号列表
 */
public final class SuperValueAccountAdapter extends BaseQuickAdapter<SuperValueAccountBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Every row uses item_super_value. There is no initial data list.
     */
    public SuperValueAccountAdapter() {
        super(R.layout.item_super_value, null);
    }

    /**
     * The id is sent as a string under the appId key, so id 42 becomes "42".
     */
    public static final void openAppDetail(SuperValueAccountBean item, View view) {
        AppInfoEntity appInfo = item.getAppInfo();
        if (appInfo != null) {
            AppEntity app = appInfo.getApp();
            if (app != null) {
                Bundle bundle = new Bundle();
                bundle.putString("appId", String.valueOf(app.getId()));
                ArouterUtils.navigator.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity");
            }
        }
    }

    @Override
    public void convert(@NonNull final BaseViewHolder holder, @NonNull final SuperValueAccountBean item) {
        AppInfoEntity appInfo = item.getAppInfo();
        if (appInfo != null) {
            AppEntity app = appInfo.getApp();
            if (app != null) {
                // Icon and corner marks bind only when appInfo and app are both present, and only
                // if the layout has the icon view.
                BmRoundCardImageView ivGame = (BmRoundCardImageView) holder.getViewOrNull(R.id.item_game_icon);
                if (ivGame != null) {
                    ivGame.setIconImage(app.getIcon());
                }
                if (ivGame != null) {
                    AppInfoEntity appInfo2 = item.getAppInfo();
                    ivGame.setTagImage(appInfo2 != null ? appInfo2.getAppCornerMarks() : null);
                }
                holder.setText(R.id.item_game_name, app.getMasterName());
                holder.setText(R.id.item_game_label, app.getNameSuffix());
                // The label is gone only when the suffix is non-null and empty. A null suffix
                // keeps it shown; for example, "" hides it and "S2" shows it. Passing false on
                // other rows makes a recycled row visible again.
                CharSequence nameSuffix = app.getNameSuffix();
                holder.setGone(R.id.item_game_label, nameSuffix != null && nameSuffix.length() == 0);
            }
        }
        StringBuilder builder = new StringBuilder();
        // A missing server name becomes 无, joined to the role name with 、.
        String gameServiceInfo = item.getGameServiceInfo();
        if (gameServiceInfo == null) {
            gameServiceInfo = "无";
        }
        builder.append(gameServiceInfo);
        builder.append('、');
        builder.append(item.getRoleName());
        holder.setText(R.id.item_game_server, builder.toString());
        Integer discountAfterFlag = item.getDiscountAfterFlag();
        // Only a flag of exactly 1 appends the (折后金额) note. Null, 0 or 2 show the plain total.
        if (discountAfterFlag == null || discountAfterFlag.intValue() != 1) {
            holder.setText(R.id.item_recharge_amount, "小号累计充值：" + item.getTotalRecharge() + "元");
        } else {
            holder.setText(R.id.item_recharge_amount, "小号累计充值：" + item.getTotalRecharge() + "元(折后金额)");
        }
        // The price string is shown exactly as the bean gives it.
        holder.setText(R.id.item_amount, item.getPriceStr());
        holder.setText(R.id.tv_listing_time, "上架时间：" + item.getShelvesTime());
        holder.setText(R.id.tv_creation_time, "创号时间：" + item.getChildCreateTime());
        // The icon opens the game (the row buys the account, SuperValueActivity). The listener is
        // replaced on every bind so a recycled row opens its current item.
        holder.getView(R.id.item_game_icon).setOnClickListener(view -> openAppDetail(item, view));
    }

    /**
     * Returns the LoadMoreModule default module unchanged.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
