/*
 * Full-screen, cancelable dialog that shows an activity image, loaded as a circle from the given
 * info, along with a close button. Construction sets the binding root as content, sizes the window
 * to match the parent and then wires the clicks. Tapping the image runs the caller's action unless
 * the shared fast-click check returns true, then closes the dialog. Each dismissal after wiring,
 * whether from the button, the image or a cancel, reaches the caller's dismiss callback through
 * the dismiss listener.
 */
package ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo;

import app.databinding.DialogCommonActivityBinding;
import app.download.okhttp.UserInfoCache;
import app.util.ImageLoaderUtils;
import app.util.ViewClickUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 功能描述：公共活动弹窗
 */
public final class CommonActivityDialog extends BaseBindingDialog<DialogCommonActivityBinding> {
    /**
     * May be null; then no image is loaded, but both clicks are still wired.
     */
    @Nullable
    public final CommonActivityInfo commonActivityInfo;
    /**
     * Run when the image is tapped, just before the dialog closes.
     */
    @NotNull
    public final Function0<Unit> onActivityClickListener;
    /**
     * A caller callback, distinct from Dialog.dismiss(); it is invoked from the dismiss listener.
     */
    @NotNull
    public final Function0<Unit> dismiss;

    @Override
    @NotNull
    public Integer getLayoutId() {
        // Called from the base constructor, so it returns a constant and touches no fields.
        return R.layout.dialog_common_activity;
    }

    @SuppressLint("CheckResult")
    private void initView() {
        CommonActivityInfo info = this.commonActivityInfo;
        if (info != null) {
            // If there is no binding, the loader receives null as its target.
            ImageLoaderUtils.loadUrlCircle(this.getContext(), info.getOpenImgUrl(), this.getBinding() != null ? this.getBinding().activityIcon : null);
        }
        DialogCommonActivityBinding binding;
        AppCompatImageView closeButton;
        if ((binding = this.getBinding()) != null && (closeButton = binding.closeButton) != null) {
            // Close only dismisses; the caller's callback then runs through the dismiss listener.
            ViewClickUtils.clickNoRepeat(closeButton, 400L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(@NotNull View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    CommonActivityDialog.this.dismiss();
                    return Unit.INSTANCE;
                }
            });
        }

        if ((binding = this.getBinding()) != null) {
            AppCompatImageView activityIcon = binding.activityIcon;
            if (activityIcon != null) {
                ViewClickUtils.clickNoRepeat(activityIcon, 400L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(@NotNull View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // When the fast-click check is true, the dialog closes without running the
                        // action; both branches dismiss, so the dismiss callback fires either way.
                        if (UserInfoCache.CachedIdentifiers.isFastClick()) {
                            CommonActivityDialog.this.dismiss();
                        } else {
                            CommonActivityDialog.getOnActivityClickListener(CommonActivityDialog.this).invoke();
                            CommonActivityDialog.this.dismiss();
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        // Installed last, so dismissals from the close button, the image and outside-touch cancel
        // all reach the caller's dismiss callback.
        this.setOnDismissListener(dialogInterface -> onDialogDismiss(this, dialogInterface));
    }

    /**
     * Static bridge used by the listener lambda; the DialogInterface argument is not read.
     */
    public static final void onDialogDismiss(CommonActivityDialog dialog, DialogInterface it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss.invoke();
    }

    public CommonActivityDialog(@NotNull Context mContext, @Nullable CommonActivityInfo commonActivityInfo, @NotNull Function0<Unit> onActivityClickListener, @NotNull Function0<Unit> dismiss) {
        // The base constructor inflates the binding here, before the fields below are assigned.
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(onActivityClickListener, "onActivityClickListener");
        Intrinsics.checkNotNullParameter(dismiss, "dismiss");
        this.commonActivityInfo = commonActivityInfo;
        this.onActivityClickListener = onActivityClickListener;
        this.dismiss = dismiss;
        ViewDataBinding binding = this.getBinding();
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                // Without a binding, no content view is set.
                this.setContentView(root);
            }
        }

        if (this.getWindow() != null) {
            Window window = this.getWindow();
            if (window != null) {
                // The match-parent layout is applied after setContentView so the window fills the
                // screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        // Runs last because it reads the fields and the binding set above.
        this.initView();
    }

    /**
     * Static accessor for the action callback, used by the image click handler.
     */
    public static final Function0 getOnActivityClickListener(CommonActivityDialog dialog) {
        return dialog.onActivityClickListener;
    }
}
