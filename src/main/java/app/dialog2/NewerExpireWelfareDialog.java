/*
 * Full-screen dialog showing the cover image of an expiring newcomer welfare offer. Tapping the
 * image either just closes the dialog or, depending on login state, first calls the
 * onReceiveWelfareResult callback; the close icon just closes it. All setup runs in the
 * constructor: content view, full-screen window, cancel rules, then setupViews. Any dismissal runs
 * the onDismiss callback through the dismiss listener.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare;
import com.torvenix.btgame.R;

import com.torvenix.pellanix.common.utils.UserCache;
import ui.widget.BaseBindingDialog;
import app.util.ImageLoaderUtils;
import app.game.binding.DialogNewerExpireWelfareBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewerExpireWelfareDialog extends BaseBindingDialog<DialogNewerExpireWelfareBinding> {
    @NotNull
    public final Function0<Unit> onDismiss;
    @NotNull
    public final Function0<Unit> onReceiveWelfareResult;
    /**
     * May be null; in that case no cover image is loaded, but the image still gets its click
     * handler.
     */
    @Nullable
    public final BmNewbieExpireWelfare welfare;

    /**
     * View setup runs here instead of in onCreate, so the content view, window size and click
     * handlers are in place when the constructor returns.
     */
    public NewerExpireWelfareDialog(@NotNull Context mContext, @Nullable BmNewbieExpireWelfare welfare, @NotNull Function0<Unit> onReceiveWelfareResult, @NotNull Function0<Unit> dismiss) {
        super(mContext);
        this.welfare = welfare;
        this.onReceiveWelfareResult = onReceiveWelfareResult;
        this.onDismiss = dismiss;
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
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // Both a touch outside and the back key close the dialog, and either path still reaches
        // onDismiss.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        this.setupViews();
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.dialog_newer_expire_welfare;
    }

    @SuppressLint("CheckResult")
    private final void setupViews() {
        BmNewbieExpireWelfare expireWelfare = this.welfare;
        if (expireWelfare != null) {
            Context context = this.getContext();
            String coverImg = expireWelfare.getCoverImg();
            DialogNewerExpireWelfareBinding coverBinding = this.getBinding();
            ImageView coverImage;
            if (coverBinding != null) {
                coverImage = coverBinding.welfareImage;
            } else {
                coverImage = null;
            }

            // The cover URL and image view go to the loader unchanged, even when the view is null
            // because the binding is missing.
            ImageLoaderUtils.loadUrlRounded(context, coverImg, coverImage);
        }

        DialogNewerExpireWelfareBinding binding = this.getBinding();
        ImageView imageView;
        if (binding != null) {
            imageView = binding.closeIcon;
        } else {
            imageView = null;
        }

        if (imageView != null) {
            imageView.setOnClickListener(it -> NewerExpireWelfareDialog.onCloseClick(NewerExpireWelfareDialog.this, it));
        }

        binding = this.getBinding();
        if (binding != null) {
            imageView = binding.welfareImage;
        } else {
            imageView = null;
        }

        if (imageView != null) {
            // The cover image itself acts as the receive button.
            imageView.setOnClickListener(it -> NewerExpireWelfareDialog.onReceiveClick(NewerExpireWelfareDialog.this, it));
        }

        this.setOnDismissListener(it -> NewerExpireWelfareDialog.onDialogDismissed(NewerExpireWelfareDialog.this, it));
    }

    /**
     * A cached, logged-in user only closes the dialog. If there is no cached user, or the user is
     * not logged in, onReceiveWelfareResult runs before dismiss, so that callback always fires
     * before onDismiss.
     */
    public static final void onReceiveClick(NewerExpireWelfareDialog dialog, View it) {
        if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogin()) {
            dialog.dismiss();
        } else {
            dialog.onReceiveWelfareResult.invoke();
            dialog.dismiss();
        }
    }

    /**
     * Forwards every dismissal to the caller's callback, whichever control triggered it.
     */
    public static final void onDialogDismissed(NewerExpireWelfareDialog dialog, DialogInterface it) {
        dialog.onDismiss.invoke();
    }

    public static final void onCloseClick(NewerExpireWelfareDialog dialog, View it) {
        dialog.dismiss();
    }
}
