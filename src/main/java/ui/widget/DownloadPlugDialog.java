package ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.torvenix.pellanix.basecommons.R;

import app.util.ViewClickUtils;

import app.databinding.DialogDownloadPlugFragmentBinding;

import o.e3.x.w_2;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadPlugDialog extends Dialog {
    @NotNull
    public static final Companion companion = new Companion((w_2) null);
    @Nullable
    public DialogDownloadPlugFragmentBinding binding;
    @Nullable
    public View.OnClickListener closeListener;
    @Nullable
    public View.OnClickListener confirmListener;
    public final int type;
    @Nullable
    public final String updateContent;

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 w_2) {
            this();
        }

        @NotNull
        public final DownloadPlugDialog create(@NotNull Context context, int type, @Nullable String updateContent) {
            return new DownloadPlugDialog(context, type, updateContent, (w_2) null);
        }
    }

    public DownloadPlugDialog(Context context, int type2, String updateContent2, w_2 w_2) {
        this(context, type2, updateContent2);
    }

    public DownloadPlugDialog(Context context, int type2, String updateContent2) {
        super(context);
        this.type = type2;
        this.updateContent = updateContent2;
        Window window = getWindow();
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        requestWindowFeature(1);
        if (window != null) {
            lp = window.getAttributes();
        }
        if (lp != null) {
            lp.width = -1;
        }
        if (window != null) {
            window.setAttributes(lp);
        }
        this.binding = (DialogDownloadPlugFragmentBinding) e.l.m_2.a(LayoutInflater.from(context), R.layout.dialog_download_plug_fragment, null, false);
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (dialogDownloadPlugFragmentBinding != null) {
            View root = dialogDownloadPlugFragmentBinding.getRoot();
            if (root != null) {
                setContentView(root);
            }
        }
        setCanceledOnTouchOutside(false);
        if (window != null) {
            window.setWindowAnimations(R.style.IOSAnimStyle);
        }
        initView();
    }

    private final void initView() {
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (dialogDownloadPlugFragmentBinding != null) {
            // type 0 is a first install, anything else an update with its notes
            if (this.type == 0) {
                dialogDownloadPlugFragmentBinding.icon.setVisibility(View.VISIBLE);
                dialogDownloadPlugFragmentBinding.progressText.setVisibility(View.GONE);
                dialogDownloadPlugFragmentBinding.speedText.setText(getContext().getString(R.string.warm_prompt));
                dialogDownloadPlugFragmentBinding.titleText.setText(getContext().getString(R.string.plug_download_tips));
                dialogDownloadPlugFragmentBinding.btnProgress.setText(getContext().getString(R.string.install_now));
                dialogDownloadPlugFragmentBinding.tvCancel.setText(getContext().getString(R.string.no));
            } else {
                dialogDownloadPlugFragmentBinding.icon.setVisibility(View.GONE);
                dialogDownloadPlugFragmentBinding.progressText.setVisibility(View.VISIBLE);
                dialogDownloadPlugFragmentBinding.speedText.setText(getContext().getString(R.string.plug_update_prompt));
                dialogDownloadPlugFragmentBinding.titleText.setText(getContext().getString(R.string.plug_update_tips));
                dialogDownloadPlugFragmentBinding.btnProgress.setText(getContext().getString(R.string.update_security_plug));
                dialogDownloadPlugFragmentBinding.tvCancel.setText(getContext().getString(R.string.ignore_updates));
                dialogDownloadPlugFragmentBinding.progressText.setText(this.updateContent);
            }
            ViewClickUtils.setDebouncedClickListener$default(dialogDownloadPlugFragmentBinding.tvCancel, 0L, clicked -> {
                View.OnClickListener listener = getCloseListener();
                if (listener != null) {
                    listener.onClick((View) clicked);
                }
                return Unit.INSTANCE;
            }, 1, null);
            ViewClickUtils.setDebouncedClickListener$default(dialogDownloadPlugFragmentBinding.btnProgress, 0L, clicked -> {
                View.OnClickListener listener = getConfirmListener();
                if (listener != null) {
                    listener.onClick((View) clicked);
                }
                return Unit.INSTANCE;
            }, 1, null);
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

    @NotNull
    public final DownloadPlugDialog setTitle(@NotNull String title) {
        TextView textView;
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (dialogDownloadPlugFragmentBinding == null || (textView = dialogDownloadPlugFragmentBinding.speedText) == null) {
            return this;
        }
        textView.setText(title);
        return this;
    }

    @NotNull
    public final DownloadPlugDialog setIcon(int icon) {
        AppCompatImageView appCompatImageView;
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (!(dialogDownloadPlugFragmentBinding == null || (appCompatImageView = dialogDownloadPlugFragmentBinding.icon) == null)) {
            appCompatImageView.setImageResource(icon);
        }
        return this;
    }

    @NotNull
    public final DownloadPlugDialog setIntroduction(@NotNull String content) {
        TextView textView;
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (dialogDownloadPlugFragmentBinding == null || (textView = dialogDownloadPlugFragmentBinding.titleText) == null) {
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

    public final void updateProgress(int status, int progress) {
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (dialogDownloadPlugFragmentBinding != null) {
            dialogDownloadPlugFragmentBinding.btnProgress.updateProgress(status, progress);
        }
    }
}
