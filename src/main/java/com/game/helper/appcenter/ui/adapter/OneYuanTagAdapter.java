package com.game.helper.appcenter.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import app.home.callback.SafeClickListener;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Rows of the one-yuan tag list (DalviVelTagFragment): the game, opening its page on a click.
 */
public final class OneYuanTagAdapter extends BaseQuickAdapter<AppInfoEntity, BaseViewHolder> implements LoadMoreModule {

    public OneYuanTagAdapter(@Nullable List<AppInfoEntity> data) {
        super(R.layout.item_one_yuan_tag, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull final AppInfoEntity item) {
        BmAppInfoItemView itemAppInfo = holder.getView(R.id.item_app_info);
        itemAppInfo.setAppInfo(item);
        itemAppInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(@NotNull View v) {
                AppEntity app = item.getApp();
                if (app != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("appId", String.valueOf(app.getId()));
                    PageJumpRouter.jumpByUrl(getContext(), app.getJumpUrl(), bundle);
                    TalkingDataBuilder.onEventWithParam(getContext(), "0_1元专区_进入游戏详情", app.getName() != null ? app.getName() : "");
                }
            }
        });
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
