/*
 * Binds VIP privilege data into a sectioned list with fixed header and content layouts. For each
 * privilege, convert fills the icon, name and description, and adds a level-unlock prefix and lock
 * icon when the permission mark matches AppConfig.permissionLocked. It sets a red point from the
 * shared RedPointStore and shows a VIP-day tag when the optional vipInfoProvider accepts the
 * privilege's code. The provider is read on each bind, so changing it affects rows only when they
 * are rebound.
 */
package app.usercenter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.VipDayBean;
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.VipCenterSection;

import app.common.constant.CommonConstants;
import app.core.base.config.AppConfig;
import app.util.ImageLoaderUtils;
import app.util.RedPointStore;
import app.util.VipDayHandle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VipPrivilegeSectionAdapter extends BaseSectionQuickAdapter<VipCenterSection, BaseViewHolder> implements LoadMoreModule {

    @Nullable
    public VipDayHandle vipInfoProvider;

    public  VipPrivilegeSectionAdapter() {
        // There is no initial data, so sections arrive later through the library's data setters.
        super(R.layout.item_new_vip_center_section_head, R.layout.item_new_vip_center_section_content, null);
    }


    @Override
    public void convertHeader(@NotNull BaseViewHolder helper, @NotNull VipCenterSection item) {
        helper.setText(R.id.tv_section_header, item.getHeader());
        helper.setVisible(R.id.tv_section_header_more, item.isMore());
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull VipCenterSection item) {
        VipPricilegeBean.UserVipPrivilegeVoEntity entity = item.getEntity();
        if (entity != null) {
            ImageLoaderUtils.loadUrlRounded(getContext(), entity.getSmallIcon(), (ImageView) holder.getViewOrNull(R.id.iv_privilege_icon));
            holder.setText(R.id.tv_privilege_name, entity.getPrivilegeName());
            String privilegeStr;
            // An empty or null description becomes "", so a locked privilege without a description
            // shows only the prefix line.
            if (TextUtils.isEmpty(entity.getDesc())) {
                privilegeStr = "";
            } else {
                privilegeStr = entity.getDesc();
            }
            if (entity.getPermissionMark() == AppConfig.permissionLocked) {
                // Locked privileges get a first line built from "V", the required level and fixed
                // text, followed by a newline. For example, level 5 with description "d" gives a
                // first line beginning "V5" and "d" on the second line.
                privilegeStr = "V" + entity.getLevel() + "解锁\n" + privilegeStr;
                holder.setVisible(R.id.iv_privilege_lock, true);
            } else {
                holder.setVisible(R.id.iv_privilege_lock, false);
            }
            holder.setText(R.id.tv_privilege_introduction, privilegeStr);

            RedPointStore redPointStore = CommonConstants.getSdkConfig();
            // The red point appears only when the store exists and reports this privilege's code
            // as unread under the VIP parent code.
            if (redPointStore != null && redPointStore.isChildUnread(RedPointStore.vipCode, entity.getCode())) {
                holder.setVisible(R.id.iv_managerHasRedPoint,true);
            } else {
                holder.setVisible(R.id.iv_managerHasRedPoint,false);
            }

            // setGone is used here, so a hidden tag takes no space in the row. Its text comes from
            // the provider's VipDayBean and is null when that bean is missing.
            boolean b = vipInfoProvider != null && vipInfoProvider.isShowCode(entity.getCode());
            if (b) {
                holder.setGone(R.id.tv_vip_tag, false);
                VipDayBean vipDayBean = vipInfoProvider == null ? null : vipInfoProvider.getVipDayBean();
                holder.setText(R.id.tv_vip_tag, vipDayBean == null ? null : vipDayBean.getTagContent());
            }else {
                holder.setGone(R.id.tv_vip_tag, true);
            }
        }
    }

    @Nullable
    public final VipDayHandle getVipInfoProvider() {
        return vipInfoProvider;
    }

    /**
     * Takes effect at the next bind, so visible rows need a refresh to pick up a new provider.
     */
    public final void setVipInfoProvider(@Nullable VipDayHandle vipInfoProvider) {
        this.vipInfoProvider = vipInfoProvider;
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
