package ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo;

import app.databinding.DialogCommonActivityBinding;
import app.download.okhttp.UserInfoCache;
import app.util.ImageLoaderUtils;
import app.util.ViewClickUtils;

import o.Metadata;
import o.Unit;
import o.e3.w.Function0;
import o.e3.w.Function1;
import o.e3.x.Intrinsics;

import s.d.a.NotNull;
import s.d.a.Nullable;

/**
 * 功能描述：公共活动弹窗
 */
@Metadata(
    d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B3\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b\u0012\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\t0\b\u00a2\u0006\u0002\u0010\u000bJ\r\u0010\f\u001a\u00020\rH\u0016\u00a2\u0006\u0002\u0010\u000eJ\b\u0010\u000f\u001a\u00020\tH\u0003R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\t0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010"},
    d2 = {"Lcom/torvenix/pellanix/basecommons/weight/CommonActivityDialog;", "Lcom/torvenix/pellanix/basecommons/weight/BamenAbsKtDialog;", "Lcom/torvenix/pellanix/basecommons/databinding/DialogCommonActivityBinding;", "mContext", "Landroid/content/Context;", "commonActivityInfo", "Lcom/torvenix/pellanix/basecommons/bean/CommonActivityInfo;", "onActivityClickListener", "Lkotlin/Function0;", "", "dismiss", "(Landroid/content/Context;Lcom/torvenix/pellanix/basecommons/bean/CommonActivityInfo;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;)V", "getLayoutId", "", "()Ljava/lang/Integer;", "initView", "baseCommons_release"},
    k = 1,
    mv = {1, 6, 0},
    xi = 48
)
public final class CommonActivityDialog extends BaseBindingDialog<DialogCommonActivityBinding> {
    @Nullable
    public final CommonActivityInfo commonActivityInfo;
    @NotNull
    public final Function0<Unit> onActivityClickListener;
    @NotNull
    public final Function0<Unit> dismiss;

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.dialog_common_activity;
    }

    @SuppressLint("CheckResult")
    private void initView() {
        CommonActivityInfo info = this.commonActivityInfo;
        if (info != null) {
            ImageLoaderUtils.loadUrlCircle(this.getContext(), info.getOpenImgUrl(), this.getBinding() != null ? this.getBinding().activityIcon : null);
        }
        DialogCommonActivityBinding binding;
        AppCompatImageView closeButton;
        if ((binding = this.getBinding()) != null && (closeButton = binding.closeButton) != null) {
            ViewClickUtils.throttleClick(closeButton, 0L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(@NotNull View it) {
                    Intrinsics.e(it, "it");
                    CommonActivityDialog.this.dismiss();
                    return Unit.a;
                }
            }, 1, null);
        }

        if ((binding = this.getBinding()) != null) {
            AppCompatImageView activityIcon = binding.activityIcon;
            if (activityIcon != null) {
                ViewClickUtils.throttleClick(activityIcon, 0L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(@NotNull View it) {
                        Intrinsics.e(it, "it");
                        if (UserInfoCache.CachedIdentifiers.isBlocked()) {
                            CommonActivityDialog.this.dismiss();
                        } else {
                            CommonActivityDialog.getOnActivityClickListener(CommonActivityDialog.this).invoke();
                            CommonActivityDialog.this.dismiss();
                        }
                        return Unit.a;
                    }
                }, 1, null);
            }
        }

        this.setOnDismissListener(dialogInterface -> onDialogDismiss(this, dialogInterface));
    }

    public static final void onDialogDismiss(CommonActivityDialog dialog, DialogInterface it) {
        Intrinsics.e(dialog, "this$0");
        dialog.dismiss.invoke();
    }

    public CommonActivityDialog(@NotNull Context mContext, @Nullable CommonActivityInfo commonActivityInfo, @NotNull Function0<Unit> onActivityClickListener, @NotNull Function0<Unit> dismiss) {
        super(mContext);
        Intrinsics.e(mContext, "mContext");
        Intrinsics.e(onActivityClickListener, "onActivityClickListener");
        Intrinsics.e(dismiss, "dismiss");
        this.commonActivityInfo = commonActivityInfo;
        this.onActivityClickListener = onActivityClickListener;
        this.dismiss = dismiss;
        ViewDataBinding binding = this.getBinding();
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                this.setContentView(root);
            }
        }

        if (this.getWindow() != null) {
            Window window = this.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
        }

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        this.initView();
    }

    public static final Function0 getOnActivityClickListener(CommonActivityDialog dialog) {
        return dialog.onActivityClickListener;
    }
}
