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
import o.i0;
import o.l2;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0010\u0002\n\u0002\b\r\u0018\0 %2\u00020\u0001:\u0001%B!\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u0018\u001a\u00020\u0019H\u0002J\u000e\u0010\u001a\u001a\u00020\u00002\u0006\u0010\u001b\u001a\u00020\u0007J\u000e\u0010\u001c\u001a\u00020\u00002\u0006\u0010\u001d\u001a\u00020\u0005J\u000e\u0010\u001e\u001a\u00020\u00002\u0006\u0010\u001f\u001a\u00020\u0007J\u000e\u0010 \u001a\u00020\u00002\u0006\u0010!\u001a\u00020\u0007J\u0016\u0010\"\u001a\u00020\u00192\u0006\u0010#\u001a\u00020\u00052\u0006\u0010$\u001a\u00020\u0005R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001c\u0010\u0011\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u000e\"\u0004\b\u0013\u0010\u0010R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0015R\u0013\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u0017\u00a8\u0006&", d2 = {"Lcom/torvenix/pellanix/basecommons/weight/DownloadPlugDialog;", "Landroid/app/Dialog;", "context", "Landroid/content/Context;", "type", "", "updateContent", "", "(Landroid/content/Context;ILjava/lang/String;)V", "binding", "Lcom/torvenix/pellanix/basecommons/databinding/DialogDownloadPlugFragmentBinding;", "closeListener", "Landroid/view/View$OnClickListener;", "getCloseListener", "()Landroid/view/View$OnClickListener;", "setCloseListener", "(Landroid/view/View$OnClickListener;)V", "confirmListener", "getConfirmListener", "setConfirmListener", "getType", "()I", "getUpdateContent", "()Ljava/lang/String;", "initView", "", "setCancel", "cancel", "setIcon", "icon", "setIntroduction", "content", "setTitle", "title", "updateProgress", "status", "progress", "Companion", "baseCommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class DownloadPlugDialog extends Dialog {
    @d_2
    public static final Companion companion = new Companion((w_2) null);
    @e_2
    public DialogDownloadPlugFragmentBinding binding;
    @e_2
    public View.OnClickListener closeListener;
    @e_2
    public View.OnClickListener confirmListener;
    public final int type;
    @e_2
    public final String updateContent;

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 w_2) {
            this();
        }

        @d_2
        public final DownloadPlugDialog create(@d_2 Context context, int type, @e_2 String updateContent) {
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
                return l2.a;
            }, 1, null);
            ViewClickUtils.setDebouncedClickListener$default(dialogDownloadPlugFragmentBinding.btnProgress, 0L, clicked -> {
                View.OnClickListener listener = getConfirmListener();
                if (listener != null) {
                    listener.onClick((View) clicked);
                }
                return l2.a;
            }, 1, null);
        }
    }

    @e_2
    public final View.OnClickListener getCloseListener() {
        return this.closeListener;
    }

    @e_2
    public final View.OnClickListener getConfirmListener() {
        return this.confirmListener;
    }

    @e_2
    public final String getUpdateContent() {
        return this.updateContent;
    }

    public final int getType() {
        return this.type;
    }

    public final void setCloseListener(@e_2 View.OnClickListener closeListener2) {
        this.closeListener = closeListener2;
    }

    public final void setConfirmListener(@e_2 View.OnClickListener confirmListener2) {
        this.confirmListener = confirmListener2;
    }

    @d_2
    public final DownloadPlugDialog setTitle(@d_2 String title) {
        TextView textView;
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (dialogDownloadPlugFragmentBinding == null || (textView = dialogDownloadPlugFragmentBinding.speedText) == null) {
            return this;
        }
        textView.setText(title);
        return this;
    }

    @d_2
    public final DownloadPlugDialog setIcon(int icon) {
        AppCompatImageView appCompatImageView;
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (!(dialogDownloadPlugFragmentBinding == null || (appCompatImageView = dialogDownloadPlugFragmentBinding.icon) == null)) {
            appCompatImageView.setImageResource(icon);
        }
        return this;
    }

    @d_2
    public final DownloadPlugDialog setIntroduction(@d_2 String content) {
        TextView textView;
        DialogDownloadPlugFragmentBinding dialogDownloadPlugFragmentBinding = this.binding;
        if (dialogDownloadPlugFragmentBinding == null || (textView = dialogDownloadPlugFragmentBinding.titleText) == null) {
            return this;
        }
        textView.setText(content);
        return this;
    }

    @d_2
    public final DownloadPlugDialog setCancel(@d_2 String cancel) {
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
