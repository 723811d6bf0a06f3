package usercenter.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.usercenter.bean.OpenDetails;
import com.torvenix.pellanix.usercenter.bean.TableView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.core.base.config.AppConfig;
import app.download.okhttp.CommonUtils;
import app.util.ArouterUtils;
import app.util.PageJumpRouter;
import app.ui.util.ScreenUtils;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import app.usercenter.adapter.SmallRecyclingAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrivilegeVipDialog extends Dialog {

    public final boolean canceledOnTouchOutside;

    @Nullable
    public OpenDetails bean;

    @NotNull
    public final View contentView;

    @Nullable
    public TextView tvTitle;

    @Nullable
    public TextView tvContent;

    @Nullable
    public TextView tvConfirm;

    @Nullable
    public ImageView ivClose;

    @Nullable
    public ImageView ivIcon;

    @Nullable
    public ImageView ivLevel;

    @Nullable
    public LinearLayout rlContent;

    @Nullable
    public RelativeLayout rlSeeReward;

    @Nullable
    public MaxHeightRecyclerView recycleView;

    @Nullable
    public TextView seeUpgradeClassic;

    @Nullable
    public TextView tvOpenTitle;

    public int type = 1;

    @Nullable
    public Function2<? super PrivilegeVipDialog, ? super Integer, Unit> listener2;

    @Nullable
    public PrivilegeVipDialog.OnDialogClickListener listener;

    @NotNull
    public static final PrivilegeVipDialog.Companion Companion = new PrivilegeVipDialog.Companion(null);

    public PrivilegeVipDialog(Context context, OpenDetails bean, boolean canceledOnTouchOutside) {
        super(context, com.torvenix.pellanix.usercenter.R.style.ProvinceDialog);
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.type = 1;
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if ((this.getWindow()) != null) {
            Window backgroundWindow = this.getWindow();
            if (backgroundWindow != null) {
                backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        View inflated = View.inflate(context, com.torvenix.pellanix.usercenter.R.layout.dialog_extra_props, (ViewGroup) null);
        this.contentView = inflated;

        super.setContentView(this.contentView);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window != null ? window.getAttributes() : null;
        if (lp != null) {
            lp.width = ScreenUtils.dpToPx(context, 280.0F);
        }

        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        Window attributesWindow = this.getWindow();
        if (attributesWindow != null) {
            attributesWindow.setAttributes(lp);
        }

        Window animationWindow;
        if ((animationWindow = this.getWindow()) != null) {
            animationWindow.setWindowAnimations(com.torvenix.pellanix.usercenter.R.style.IOSAnimStyle);
        }

        this.bean = bean;
        this.initView();
        this.setListener();
    }

    public static final OpenDetails getDetails(PrivilegeVipDialog dialog) {
        return dialog.bean;
    }

    private final void initView() {
        this.tvTitle = (TextView) this.findViewById(com.torvenix.pellanix.usercenter.R.id.title_tv);
        this.tvContent = (TextView) this.findViewById(com.torvenix.pellanix.usercenter.R.id.privilege_description_content_tv);
        this.tvConfirm = (TextView) this.findViewById(com.torvenix.pellanix.usercenter.R.id.confirm_tv);
        this.ivClose = (ImageView) this.findViewById(com.torvenix.pellanix.usercenter.R.id.close_iv);
        this.rlContent = (LinearLayout) this.findViewById(com.torvenix.pellanix.usercenter.R.id.ll_confirm);
        this.ivIcon = (ImageView) this.findViewById(com.torvenix.pellanix.usercenter.R.id.iv_icon);
        this.ivLevel = (ImageView) this.findViewById(com.torvenix.pellanix.usercenter.R.id.iv_vip_level);
        this.tvOpenTitle = (TextView) this.findViewById(com.torvenix.pellanix.usercenter.R.id.tv_open_title);
        this.recycleView = (MaxHeightRecyclerView) this.findViewById(com.torvenix.pellanix.usercenter.R.id.rv_rebate);
        this.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        List<TableView> list = null;
        TextView titleView = this.tvTitle;
        if (titleView != null) {
            OpenDetails details = this.bean;
            titleView.setText(details != null ? details.getPrivilegeName() : null);
        }

        TextView openTitleView = this.tvOpenTitle;
        if (openTitleView != null) {
            OpenDetails details = this.bean;
            openTitleView.setText(details != null ? details.getOpenTitle() : null);
        }

        TextView contentTextView = this.tvContent;
        if (contentTextView != null) {
            CommonUtils utils = CommonUtils.INSTANCE;
            OpenDetails details = this.bean;
            contentTextView.setText(utils.toSpanned(details != null ? details.getOpenIntroduce() : null));
        }

        TextView confirmView = this.tvConfirm;
        if (confirmView != null) {
            confirmView.setVisibility(View.VISIBLE);
        }
        ImageView iconView = this.ivIcon;
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
        }
        ImageView levelView = this.ivLevel;
        if (levelView != null) {
            levelView.setVisibility(View.VISIBLE);
        }
        MaxHeightRecyclerView recyclerView = this.recycleView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        OpenDetails details = this.bean;
        String code = details != null ? details.getCode() : null;
        if (code != null) {
            switch (code) {
                case "additionalservice":
                    confirmView = this.tvConfirm;
                    if (confirmView != null) {
                        confirmView.setText(this.getContext().getString(com.torvenix.pellanix.usercenter.R.string.contact_customer_service));
                    }

                    iconView = this.ivIcon;
                    if (iconView != null) {
                        iconView.setBackgroundResource(com.torvenix.pellanix.usercenter.R.drawable.icon_customer_service);
                    }

                    levelView = this.ivLevel;
                    if (levelView != null) {
                        levelView.setBackgroundResource(com.torvenix.pellanix.usercenter.R.drawable.vip_vip_3);
                    }

                    recyclerView = this.recycleView;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                    break;
                case "serviceManager":
                    confirmView = this.tvConfirm;
                    if (confirmView != null) {
                        confirmView.setText(this.getContext().getString(com.torvenix.pellanix.usercenter.R.string.my_service));
                    }

                    iconView = this.ivIcon;
                    if (iconView != null) {
                        iconView.setBackgroundResource(com.torvenix.pellanix.usercenter.R.drawable.exclusive_manager_icon);
                    }

                    levelView = this.ivLevel;
                    if (levelView != null) {
                        levelView.setBackgroundResource(com.torvenix.pellanix.usercenter.R.drawable.vip_vip_7);
                    }
                    break;
                case "holidayGift":
                    confirmView = this.tvConfirm;
                    if (confirmView != null) {
                        confirmView.setText(this.getContext().getString(com.torvenix.pellanix.usercenter.R.string.my_service));
                    }

                    iconView = this.ivIcon;
                    if (iconView != null) {
                        iconView.setBackgroundResource(com.torvenix.pellanix.usercenter.R.drawable.exclusive_manager_icon);
                    }

                    levelView = this.ivLevel;
                    if (levelView != null) {
                        levelView.setBackgroundResource(com.torvenix.pellanix.usercenter.R.drawable.vip_vip_8);
                    }
                    break;
                case "accountRecycling":
                    LinearLayout contentLayout = this.rlContent;
                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.GONE);
                    }

                    levelView = this.ivLevel;
                    if (levelView != null) {
                        levelView.setVisibility(View.GONE);
                    }

                    details = this.bean;
                    if (details != null) {
                        list = details.getTableViews();
                    }

                    recyclerView = this.recycleView;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    BaseQuickAdapter<TableView, BaseViewHolder> adapter = new SmallRecyclingAdapter();
                    RecyclerView listView = this.recycleView;
                    if (listView != null) {
                        listView.setLayoutManager(new LinearLayoutManager(this.getContext()));
                    }

                    listView = this.recycleView;
                    if (listView != null) {
                        listView.setAdapter(adapter);
                    }

                    adapter.setList(list);
                    break;
                case "weeklysurprise":
                    confirmView = this.tvConfirm;
                    if (confirmView != null) {
                        confirmView.setText(this.getContext().getString(com.torvenix.pellanix.usercenter.R.string.contact_customer_service));
                    }

                    iconView = this.ivIcon;
                    if (iconView != null) {
                        iconView.setBackgroundResource(com.torvenix.pellanix.usercenter.R.drawable.icon_customer_service);
                    }

                    levelView = this.ivLevel;
                    if (levelView != null) {
                        levelView.setBackgroundResource(com.torvenix.pellanix.usercenter.R.drawable.vip_vip_5);
                    }
                    break;
                case "newGameRebate":
                    confirmView = this.tvConfirm;
                    if (confirmView != null) {
                        confirmView.setVisibility(View.GONE);
                    }
                    iconView = this.ivIcon;
                    if (iconView != null) {
                        iconView.setVisibility(View.GONE);
                    }
                    LinearLayout confirmLayout = this.rlContent;
                    if (confirmLayout != null) {
                        confirmLayout.setVisibility(View.INVISIBLE);
                    }
                    levelView = this.ivLevel;
                    if (levelView != null) {
                        levelView.setBackgroundResource(com.torvenix.pellanix.usercenter.R.drawable.vip_vip_2);
                    }
                    break;
                case "service":
                    confirmView = this.tvConfirm;
                    if (confirmView != null) {
                        confirmView.setText(this.getContext().getString(com.torvenix.pellanix.usercenter.R.string.my_service));
                    }

                    iconView = this.ivIcon;
                    if (iconView != null) {
                        iconView.setBackgroundResource(com.torvenix.pellanix.usercenter.R.drawable.icon_customer_service);
                    }

                    levelView = this.ivLevel;
                    if (levelView != null) {
                        levelView.setBackgroundResource(com.torvenix.pellanix.usercenter.R.drawable.vip_vip_1);
                    }

                    recyclerView = this.recycleView;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @SuppressLint("CheckResult")
    private final void setListener() {
        TextView confirmView = this.tvConfirm;
        if (confirmView != null) {
            ViewClickUtils.clickNoRepeat(confirmView, 400L, it -> {
                OpenDetails details = PrivilegeVipDialog.getDetails(this);
                int currentLevel = details != null ? details.getCurrentVipLevel() : 0;
                OpenDetails levelDetails = PrivilegeVipDialog.getDetails(this);
                if (currentLevel < (levelDetails != null ? levelDetails.getLevel() : 0)) {
                    ToastHelper.showSingleToast(this.getContext(), "vip\u7b49\u7ea7\u4e0d\u8db3");
                    return Unit.INSTANCE;
                }
                OpenDetails codeDetails = PrivilegeVipDialog.getDetails(this);
                String code = codeDetails != null ? codeDetails.getCode() : null;
                if (code != null) {
                    // "accountRecycling" and "newGameRebate" have no jump target
                    switch (code) {
                        case "additionalservice":
                        case "serviceManager":
                        case "holidayGift":
                        case "weeklysurprise":
                        case "service":
                            Context context = this.getContext();
                            OpenDetails jumpDetails = PrivilegeVipDialog.getDetails(this);
                            PageJumpRouter.jumpByUrl(context, jumpDetails != null ? jumpDetails.getNewJumpUrl() : null, null);
                            this.dismiss();
                            break;
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            });
        }

        ImageView closeView = this.ivClose;
        if (closeView != null) {
            ViewClickUtils.clickNoRepeat(closeView, 400L, it -> {
                this.dismiss();
                return Unit.INSTANCE;
            });
        }
        TextView upgradeClassicView = this.seeUpgradeClassic;
        if (upgradeClassicView != null) {
            ViewClickUtils.clickNoRepeat(upgradeClassicView, 400L, it -> {
                TalkingDataBuilder.onEventWithParam(it.getContext(), "\u6211\u7684_vip\u4e2d\u5fc3_\u5f39\u6846_\u5347\u7ea7\u5b9d\u5178",
                        "VIP\u5168\u65b0\u5347\u7ea7");
                Bundle bundle = new Bundle();
                bundle.putString("url", AppConfig.vipIntroUrl);
                bundle.putString("title", "VIP\u4ecb\u7ecd");
                ArouterUtils.INSTANCE.navigateWithBundle(bundle, "/webModule/WebViewActivity");
                this.dismiss();
                return Unit.INSTANCE;
            });
        }
        RelativeLayout seeRewardView = this.rlSeeReward;
        if (seeRewardView != null) {
            ViewClickUtils.clickNoRepeat(seeRewardView, 400L, it -> {
                TalkingDataBuilder.onEventWithParam(it.getContext(), "\u6211\u7684_vip\u4e2d\u5fc3_\u5f39\u6846_\u5347\u7ea7\u5956\u52b1",
                        "\u5347\u7ea7\u5956\u52b1");
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://h5.example/h5/sdk-node/upgrade-award/home");
                bundle.putString("title", "\u5347\u7ea7\u5956\u52b1");
                ArouterUtils.INSTANCE.navigateWithBundle(bundle, "/webModule/WebViewActivity");
                this.dismiss();
                return Unit.INSTANCE;
            });
        }

    }

    @NotNull
    public final PrivilegeVipDialog setOnClickListener(@Nullable OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public final int getType() {
        return this.type;
    }

    @NotNull
    public final PrivilegeVipDialog setOnClickListener(@NotNull Function2<? super PrivilegeVipDialog, ? super Integer, Unit> listener) {
        this.listener2 = listener;
        return this;
    }

    @Override
    public void show() {
        this.contentView.requestLayout();
        super.show();
    }

    @Override
    public void onBackPressed() {
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setListener2(@Nullable Function2<? super PrivilegeVipDialog, ? super Integer, Unit> listener2) {
        this.listener2 = listener2;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final Function2<PrivilegeVipDialog, Integer, Unit> getListener2() {
        return (Function2<PrivilegeVipDialog, Integer, Unit>) this.listener2;
    }

    @Nullable
    public final OnDialogClickListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable OnDialogClickListener listener) {
        this.listener = listener;
    }

    @JvmStatic
    @NotNull
    public static final PrivilegeVipDialog create(@NotNull Context context, @NotNull OpenDetails details) {
        return Companion.create(context, details);
    }

    @JvmStatic
    @NotNull
    public static final PrivilegeVipDialog create(@NotNull Context context, @NotNull OpenDetails details, boolean canceledOnTouchOutside) {
        return Companion.create(context, details, canceledOnTouchOutside);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final PrivilegeVipDialog create(@NotNull Context context, @NotNull OpenDetails bean, boolean canceledOnTouchOutside) {
            return new PrivilegeVipDialog(context, bean, canceledOnTouchOutside, (DefaultConstructorMarker) null);
        }

        @JvmStatic
        @NotNull
        public final PrivilegeVipDialog create(@NotNull Context context, @NotNull OpenDetails bean) {
            return new PrivilegeVipDialog(context, bean, true, (DefaultConstructorMarker) null);
        }
    }

    public interface OnDialogClickListener {
        void onClick(@Nullable PrivilegeVipDialog dialog, int which);
    }

    public PrivilegeVipDialog(Context context, OpenDetails bean, boolean canceledOnTouchOutside, DefaultConstructorMarker marker) {
        this(context, bean, canceledOnTouchOutside);
    }

}
