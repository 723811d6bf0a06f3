package app.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.mine.MyMenuItem;
import com.torvenix.pellanix.usercenter.bean.mine.MyMenuSection;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.common.constant.CommonConstants;
import app.model.holder.SelectionState;
import app.util.ImageLoaderUtils;
import app.util.PageJumpRouter;
import app.util.RedPointStore;
import app.common.view.banner.MyMenuBannerAdapter;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyMenuSectionAdapter extends BaseSectionQuickAdapter<MyMenuSection, BaseViewHolder> implements LoadMoreModule {


    @Nullable
    public final Context context;
    @Nullable
    public List<BmActivityEntity> bannerList;
    public boolean editMode;
    public boolean hasShownRedPoint;

    public MyMenuSectionAdapter(@Nullable Context context, int layoutResId, int sectionHeadResId,
                                @Nullable List<MyMenuSection> data) {
        super(sectionHeadResId, layoutResId, data);
        this.setNormalLayout(layoutResId);
        this.context = context;
    }

    public final void resetRedPointShown() {
        this.hasShownRedPoint = false;
        this.notifyDataSetChanged();
    }

    // 普通条目分发到菜单项的绑定
    @Override
    public void convert(@NotNull BaseViewHolder holder, MyMenuSection item) {
        convertItem(holder, item);
    }

    @Override
    public void convertHeader(@NotNull BaseViewHolder helper, @NotNull MyMenuSection item) {

        if (!TextUtils.isEmpty(item.getHeader()) && TextUtils.equals("seize",item.getHeader()) ) {
            helper.setVisible(R.id.view_line1, true);
            helper.setGone(R.id.tv_section_header, true);
            helper.setGone(R.id.tv_section_header_more, true);
            helper.setGone(R.id.view_line3, true);
        } else {
            helper.setText(R.id.tv_section_header, item.getHeader());
            helper.setVisible(R.id.tv_section_header_more, item.isMore());
            // 只在位置为 0 的分区头显示 banner
            Banner banner = (Banner)helper.getViewOrNull(R.id.banner);
            if (bannerList != null && (this.bannerList != null ? bannerList.size() : 0) > 0 && getItemPosition(item) == 0) {
                if (banner != null) {
                    MyMenuBannerAdapter bannerAdapter = new MyMenuBannerAdapter(this.bannerList, true);
                    banner.setAdapter(bannerAdapter);
                }
                if (banner != null) {
                    banner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }
                if (banner != null) {
                    banner.setOnBannerListener((OnBannerListener<BmActivityEntity>) (entity, position) ->
                            openBannerLink(this, entity, position));
                }
                if (banner != null) {
                    banner.setVisibility(View.VISIBLE);
                }
            } else {
                if (banner != null) {
                    banner.setVisibility(View.GONE);
                }
            }
        }
    }

    public final void setBannerList(@Nullable List<BmActivityEntity> value) {
        this.bannerList = value;
        this.notifyDataSetChanged();
    }

    public final void setEditMode(boolean value) {
        this.editMode = value;
        this.notifyDataSetChanged();
    }

    public static final void openBannerLink(
            MyMenuSectionAdapter adapter, BmActivityEntity item, int position) {
        if (item != null) {
            PageJumpRouter.jumpByUrl(adapter.getContext(), item.getJumpUrl(), null);
        }

    }

    public void convertItem(@NotNull BaseViewHolder holder, @NotNull MyMenuSection item) {
        MyMenuItem myMenuItem = item.getMyMenuItem();
        if (myMenuItem != null) {
            this.loadMenuIcon(context, holder, myMenuItem);
            holder.setText(R.id.tv, myMenuItem.getName());
            holder.setVisible(R.id.iv_managerHasRedPoint, false);
            holder.setVisible(R.id.tv_red_number, false);
            if (!TextUtils.isEmpty(myMenuItem.getCode())) {
                RedPointStore sdkConfig = null;
                if(CommonConstants.Companion.getSdkConfig() != null){
                    sdkConfig = CommonConstants.Companion.getSdkConfig();
                    if (sdkConfig != null && sdkConfig.isUnread(myMenuItem.getCode()) ) {
                        holder.setVisible(R.id.iv_managerHasRedPoint, true);
                        if (!this.hasShownRedPoint) {
                            SystemUserCache uic = UserInfoCache.cachedIdentifiers.getInstance();
                            if (uic != null) {
                                uic.setUnReadReply(true);
                            }
                            if(uic != null){
                                UserInfoCache.cachedIdentifiers.setInstance(uic);
                            }
                            EventBus.getDefault().post(new SelectionState(true, -1));
                            this.hasShownRedPoint = true;
                        }
                    }
                }
                if(CommonConstants.Companion.getSdkConfig() != null){
                    sdkConfig = CommonConstants.Companion.getSdkConfig();
                    if ((sdkConfig != null ? sdkConfig.getRedNumber(myMenuItem.getCode()) : 0) > 0) {
                        holder.setVisible(R.id.iv_managerHasRedPoint, false);
                        holder.setVisible(R.id.tv_red_number, true);
                        int redNumberId = R.id.tv_red_number;
                        sdkConfig = CommonConstants.Companion.getSdkConfig();
                        String redNumber = String.valueOf(sdkConfig != null ? Integer.valueOf(sdkConfig.getRedNumber(myMenuItem.getCode())) : null);
                        holder.setText(redNumberId, redNumber);
                    }
                }
            }
        }
    }

    private final void loadMenuIcon(Context context, BaseViewHolder holder, MyMenuItem item) {
        if (context == null) {
            return;
        }
        if(item.getIcon() == null) {
            ImageView ivtwo = (ImageView) holder.getViewOrNull(R.id.iv);
            if (ivtwo != null) {
                ivtwo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_color_f4f4f4));
            }
        } else {
            ImageLoaderUtils.loadUrlRounded(context, item.getIcon(), (ImageView) holder.getViewOrNull(R.id.iv));
        }
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }


}
