package app.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import app.download.okhttp.UserInfoCache;

import java.util.List;

import o.e3.x.l0;

public final class MyMenuSectionAdapter extends h.j.a.b.a.s_2 implements h.j.a.b.a.b0.m_2 {


    @s.d.a.e_2
    public final Context context;
    @s.d.a.e_2
    public List<BmActivityEntity> bannerList;
    public boolean editMode;
    public boolean hasShownRedPoint;

    public MyMenuSectionAdapter(@s.d.a.e_2 Context context, int layoutResId, int sectionHeadResId,
                                @s.d.a.e_2 List<MyMenuSection> data) {
        super(sectionHeadResId, layoutResId, data);
        this.i(layoutResId);
        this.context = context;
    }

    public final void resetRedPointShown() {
        this.hasShownRedPoint = false;
        this.notifyDataSetChanged();
    }

    // 普通条目分发到菜单项的绑定
    @Override
    public void a(BaseViewHolder holder, Object item) {
        convertItem(holder, (MyMenuSection) item);
    }

    public void convertHeader(@s.d.a.d_2 BaseViewHolder helper, @s.d.a.d_2 MyMenuSection item) {
        l0.e(helper, "helper");
        l0.e(item, "item");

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
            if (bannerList != null && (this.bannerList != null ? bannerList.size() : 0) > 0 && b(item) == 0) {
                if (banner != null) {
                    MyMenuBannerAdapter bannerAdapter = new MyMenuBannerAdapter(this.bannerList, true);
                    banner.setAdapter(bannerAdapter);
                }
                if (banner != null) {
                    banner.setDescendantFocusability(393216);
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

    public final void setBannerList(@s.d.a.e_2 List<BmActivityEntity> value) {
        this.bannerList = value;
        this.notifyDataSetChanged();
    }

    public final void setEditMode(boolean value) {
        this.editMode = value;
        this.notifyDataSetChanged();
    }

    // 分区头分发到头部的绑定
    @Override
    public void a(BaseViewHolder holder, h.j.a.b.a.y.d_2 item) {
        convertHeader(holder, (MyMenuSection) item);
    }

    public static final void openBannerLink(
            MyMenuSectionAdapter adapter, BmActivityEntity item, int position) {
        l0.e(adapter, "this$0");
        if (item != null) {
            PageJumpRouter.jumpByUrl(adapter.getContext(), item.getJumpUrl(), null);
        }

    }

    public void convertItem(@s.d.a.d_2 BaseViewHolder holder, @s.d.a.d_2 MyMenuSection item) {
        l0.e(holder, "holder");
        l0.e(item, "item");
        MyMenuItem myMenuItem = item.getMyMenuItem();
        if (myMenuItem != null) {
            this.loadMenuIcon(context, holder, myMenuItem);
            holder.setText(R.id.tv, myMenuItem.getName());
            holder.setVisible(R.id.iv_managerHasRedPoint, false);
            holder.setVisible(R.id.tv_red_number, false);
            if (!TextUtils.isEmpty(myMenuItem.getCode())) {
                RedPointStore sdkConfig = null;
                if(CommonConstants.companion.getSdkConfig() != null){
                    sdkConfig = CommonConstants.companion.getSdkConfig();
                    if (sdkConfig != null && sdkConfig.isUnread(myMenuItem.getCode()) ) {
                        holder.setVisible(R.id.iv_managerHasRedPoint, true);
                        if (!this.hasShownRedPoint) {
                            UserInfoCache uic = UserInfoCache.cachedIdentifiers.getInstance();
                            if (uic != null) {
                                uic.setUnReadReplyStatus(true);
                            }
                            if(uic != null){
                                UserInfoCache.cachedIdentifiers.setInstance(uic);
                            }
                            s.b.a.c_2.f().c(new SelectionState(true, -1));
                            this.hasShownRedPoint = true;
                        }
                    }
                }
                if(CommonConstants.companion.getSdkConfig() != null){
                    sdkConfig = CommonConstants.companion.getSdkConfig();
                    if ((sdkConfig != null ? sdkConfig.getRedNumber(myMenuItem.getCode()) : 0) > 0) {
                        holder.setVisible(R.id.iv_managerHasRedPoint, false);
                        holder.setVisible(R.id.tv_red_number, true);
                        int redNumberId = R.id.tv_red_number;
                        sdkConfig = CommonConstants.companion.getSdkConfig();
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
                ivtwo.setImageDrawable(e.i.d.d_2.c(context, R.drawable.icon_color_f4f4f4));
            }
        } else {
            ImageLoaderUtils.loadUrlRounded(context, item.getIcon(), (ImageView) holder.getViewOrNull(R.id.iv));
        }
    }

    @Override
    @s.d.a.d_2
    public h.j.a.b.a.b0.h_2 a(@s.d.a.d_2 h.j.a.b.a.r<?, ?> adapter) {
        return h.j.a.b.a.b0.l_2.a(this, adapter);
    }


}
