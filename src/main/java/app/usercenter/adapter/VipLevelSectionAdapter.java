/*
 * Binds VIP privilege data into a sectioned list. Header rows go through convertHeader using the
 * header layout id, and content rows go through convert using the normal layout id, both supplied
 * by the caller. For each privilege, convert uses the current level against the required level to
 * choose the icon and the "coming" badge. It asks the shared red-point store from CommonConstants
 * whether the privilege is unread, and uses the optional vipInfoProvider to show a VIP-day tag.
 * The provider is read at bind time, so rows already on screen change only after they are rebound.
 */
package app.usercenter.adapter;

import android.content.Context;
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
import app.util.ImageLoaderUtils;
import app.util.RedPointStore;
import app.util.VipDayHandle;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VipLevelSectionAdapter extends BaseSectionQuickAdapter<VipCenterSection, BaseViewHolder> implements LoadMoreModule {
    @NotNull
    public final Context context;
    @Nullable
    public VipDayHandle vipInfoProvider;


    public  VipLevelSectionAdapter(@NotNull Context context, int sectionHeadResId,
                                                          int layoutResId, @Nullable List<VipCenterSection> data) {
        // toMutableList copies the caller's list into a new mutable one, so the adapter's edits do
        // not touch the original list; null stays null.
        super(sectionHeadResId, data != null ? CollectionsKt.toMutableList(data) : null);
        // The header layout goes to the superclass constructor, while content rows need their
        // layout registered here.
        this.setNormalLayout(layoutResId);
        this.context = context;
    }


    @Override
    public void convertHeader(@NotNull BaseViewHolder helper, @NotNull VipCenterSection item) {
        helper.setText(R.id.tv_section_header, String.valueOf(item.getHeader()));
        helper.setVisible(R.id.tv_section_header_more, item.isMore());
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull VipCenterSection item) {
        VipPricilegeBean.UserVipPrivilegeVoEntity entity = item.getEntity();
        if (entity != null) {
            // The privilege counts as not yet reached while currentLevel is below level. For
            // example, current 2 and level 4 loads the un-privilege icon and shows the coming
            // badge, while current 4 and level 4 loads the privilege icon.
            ImageLoaderUtils.loadUrlRounded(this.context, entity.getCurrentLevel() < entity.getLevel()
                            ? entity.getUnPrivilegeIcon() : entity.getPrivilegeIcon(),
                    (ImageView) holder.getViewOrNull(R.id.iv_bg));

            holder.setText(R.id.tv_privilege_type, entity.getPrivilegeName());
            holder.setText(R.id.tv_privilege_introduction, entity.getDesc());
            if (entity.getCurrentLevel() < entity.getLevel()) {
                holder.setVisible(R.id.iv_bg_coming, true);
            } else {
                holder.setVisible(R.id.iv_bg_coming, false);
            }

            RedPointStore redPointStore = CommonConstants.getSdkConfig();
            // The red point appears only when the store exists and reports this privilege's code
            // as unread under the VIP parent code.
            if (redPointStore != null && redPointStore.isChildUnread(RedPointStore.vipCode, entity.getCode())) {
                holder.setVisible(R.id.iv_managerHasRedPoint,true);
            } else {
                holder.setVisible(R.id.iv_managerHasRedPoint,false);
            }

            // The tag is shown only when a provider is set and accepts this code. Its text comes
            // from the provider's VipDayBean and is null when that bean is missing.
            boolean b = vipInfoProvider != null && vipInfoProvider.isShowCode(entity.getCode());
            if (b) {
                holder.setVisible(R.id.tv_vip_day_tag, true);
                VipDayBean vipDayBean = vipInfoProvider == null ? null : vipInfoProvider.getVipDayBean();
                holder.setText(R.id.tv_vip_day_tag, vipDayBean == null ? null : vipDayBean.getTagContent());
            }else {
                holder.setVisible(R.id.tv_vip_day_tag, false);
            }
        }
    }

    @Nullable
    public final VipDayHandle getVipInfoProvider() {
        return vipInfoProvider;
    }

    /**
     * Takes effect for rows bound after the call, so callers need to refresh the adapter for
     * visible rows to change.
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
