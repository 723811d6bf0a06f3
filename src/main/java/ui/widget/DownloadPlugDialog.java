/*
 * Shows a full-width, title-less dialog that asks the user either to install a plug or to update
 * it, depending on the type given at construction. The constructor sets up the window, inflates
 * the data-binding layout and then calls initView. initView picks the texts for that type and
 * wires the cancel and confirm buttons to whatever listeners are set when a click happens. Callers
 * can then replace texts through the chained setters and pass download state to the progress
 * button through updateProgress.
 */
package ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.torvenix.pellanix.basecommons.R;

import app.util.ViewClickUtils;

import app.databinding.DialogDownloadPlugFragmentBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadPlugDialog extends Dialog {
    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public DialogDownloadPlugFragmentBinding binding;
    @Nullable
    public View.OnClickListener closeListener;
    @Nullable
    public View.OnClickListener confirmListener;
    /**
     * Zero selects the install texts in initView, and any other value selects the update texts.
     */
    public final int type;
    @Nullable
    public final String updateContent;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final DownloadPlugDialog create(@NotNull Context context, int type, @Nullable String updateContent) {
            return new DownloadPlugDialog(context, type, updateContent, (DefaultConstructorMarker) null);
        }
    }

    /**
     * The marker argument is ignored and the call is forwarded unchanged.
     */
    public DownloadPlugDialog(Context context, int type2, String updateContent2, DefaultConstructorMarker marker) {
        this(context, type2, updateContent2);
    }

    public DownloadPlugDialog(Context context, int type2, String updateContent2) {
        super(context);
        this.type = type2;
        this.updateContent = updateContent2;
        // The transparent background removes the default dialog backdrop, so only the inflated
        // layout is drawn.
        Window window = getWindow();
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (window != null) {
            lp = window.getAttributes();
        }
        if (lp != null) {
            // MATCH_PARENT stretches the dialog across the screen width; the height keeps whatever
            // the window attributes already held.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (window != null) {
            window.setAttributes(lp);
        }
        // The layout is inflated with no parent and left unattached; setContentView attaches its
        // root.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_download_plug_fragment, null, false);
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (dialogDownloadPlugFragmentBinding != null) {
            View root = dialogDownloadPlugFragmentBinding.getRoot();
            if (root != null) {
                setContentView(root);
            }
        }
        // Touches outside the dialog do not dismiss it, so the user usually leaves through one of
        // the two buttons.
        setCanceledOnTouchOutside(false);
        if (window != null) {
            window.setWindowAnimations(R.style.IOSAnimStyle);
        }
        // initView runs last because it needs the binding filled in above.
        initView();
    }

    private final void initView() {
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (dialogDownloadPlugFragmentBinding != null) {
            // type 0 is a first install, anything else an update with its notes
            if (this.type == 0) {
                dialogDownloadPlugFragmentBinding.icPlugType.setVisibility(View.VISIBLE);
                dialogDownloadPlugFragmentBinding.tvUpdateInfo.setVisibility(View.GONE);
                dialogDownloadPlugFragmentBinding.tvTitle.setText(getContext().getString(R.string.warm_prompt));
                dialogDownloadPlugFragmentBinding.tvBriefIntroduction.setText(getContext().getString(R.string.plug_download_tips));
                dialogDownloadPlugFragmentBinding.btnProgress.setText(getContext().getString(R.string.install_now));
                dialogDownloadPlugFragmentBinding.tvCancel.setText(getContext().getString(R.string.no));
            } else {
                dialogDownloadPlugFragmentBinding.icPlugType.setVisibility(View.GONE);
                dialogDownloadPlugFragmentBinding.tvUpdateInfo.setVisibility(View.VISIBLE);
                dialogDownloadPlugFragmentBinding.tvTitle.setText(getContext().getString(R.string.plug_update_prompt));
                dialogDownloadPlugFragmentBinding.tvBriefIntroduction.setText(getContext().getString(R.string.plug_update_tips));
                dialogDownloadPlugFragmentBinding.btnProgress.setText(getContext().getString(R.string.update_security_plug));
                dialogDownloadPlugFragmentBinding.tvCancel.setText(getContext().getString(R.string.ignore_updates));
                dialogDownloadPlugFragmentBinding.tvUpdateInfo.setText(this.updateContent);
            }
            // Both buttons go through ViewClickUtils.clickNoRepeat with 400L. Each handler returns
            // Unit because that helper takes a Kotlin function, and each looks up its listener
            // afresh on every click.
            ViewClickUtils.clickNoRepeat(dialogDownloadPlugFragmentBinding.tvCancel, 400L, clicked -> {
                View.OnClickListener listener = getCloseListener();
                if (listener != null) {
                    listener.onClick(clicked);
                }
                return Unit.INSTANCE;
            });
            ViewClickUtils.clickNoRepeat(dialogDownloadPlugFragmentBinding.btnProgress, 400L, clicked -> {
                View.OnClickListener listener = getConfirmListener();
                if (listener != null) {
                    listener.onClick(clicked);
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Nullable
    public final View.OnClickListener getCloseListener() {
        return this.closeListener;
    }

    @Nullable
    public final View.OnClickListener getConfirmListener() {
        return this.confirmListener;
    }

    @Nullable
    public final String getUpdateContent() {
        return this.updateContent;
    }

    public final int getType() {
        return this.type;
    }

    public final void setCloseListener(@Nullable View.OnClickListener closeListener2) {
        this.closeListener = closeListener2;
    }

    public final void setConfirmListener(@Nullable View.OnClickListener confirmListener2) {
        this.confirmListener = confirmListener2;
    }

    /**
     * These setters return this for chaining. When called after construction they overwrite the
     * texts initView chose for the type.
     */
    @NotNull
    public final DownloadPlugDialog setTitle(@NotNull String title) {
        TextView textView;
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (dialogDownloadPlugFragmentBinding == null || (textView = dialogDownloadPlugFragmentBinding.tvTitle) == null) {
            return this;
        }
        textView.setText(title);
        return this;
    }

    /**
     * initView hides the icon for non-zero types, so the new image only shows for type 0 unless
     * its visibility is changed.
     */
    @NotNull
    public final DownloadPlugDialog setIcon(int icon) {
        AppCompatImageView appCompatImageView;
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (!(dialogDownloadPlugFragmentBinding == null || (appCompatImageView = dialogDownloadPlugFragmentBinding.icPlugType) == null)) {
            appCompatImageView.setImageResource(icon);
        }
        return this;
    }

    @NotNull
    public final DownloadPlugDialog setIntroduction(@NotNull String content) {
        TextView textView;
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (dialogDownloadPlugFragmentBinding == null || (textView = dialogDownloadPlugFragmentBinding.tvBriefIntroduction) == null) {
            return this;
        }
        textView.setText(content);
        return this;
    }

    @NotNull
    public final DownloadPlugDialog setCancel(@NotNull String cancel) {
        TextView textView;
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (dialogDownloadPlugFragmentBinding == null || (textView = dialogDownloadPlugFragmentBinding.tvCancel) == null) {
            return this;
        }
        textView.setText(cancel);
        return this;
    }

    /**
     * Passes both values unchanged to the progress button's updateState; that view decides what
     * the status codes mean.
     */
    public final void updateProgress(int status, int progress) {
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (dialogDownloadPlugFragmentBinding != null) {
            dialogDownloadPlugFragmentBinding.btnProgress.updateState(status, progress);
        }
    }
}
