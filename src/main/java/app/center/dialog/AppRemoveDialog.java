package app.center.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.dialog.BaseDialog;
import app.ui.binding.DialogAppRemoveBinding;
import app.util.ViewClickUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u001d\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\u0002\u0010\u0007R\u0011\u0010\b\u001a\u00020\t\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\f", d2 = {"Lcom/torvenix/pellanix/appcenter/ui/dialog/AppRemoveDialog;", "Lcom/torvenix/pellanix/forum/dialog/BamenAbsDialog;", "context", "Landroid/content/Context;", "onSelectRemove", "Lkotlin/Function0;", "", "(Landroid/content/Context;Lkotlin/jvm/functions/Function0;)V", "binding", "Lcom/torvenix/pellanix/appcenter/databinding/DialogAppRemoveBinding;", "getBinding", "()Lcom/torvenix/pellanix/appcenter/databinding/DialogAppRemoveBinding;", "appCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class AppRemoveDialog extends BaseDialog {
    @NotNull
    public final DialogAppRemoveBinding binding;

    public AppRemoveDialog(@Nullable Context context, @NotNull Function0<Unit> onSelectRemove) {
        super(context);
        DialogAppRemoveBinding inflated = DialogAppRemoveBinding.inflate(LayoutInflater.from(context), null, false);
        binding = inflated;
        setContentView(this.binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
        Window window1 = getWindow();
        if (window1 != null) {
            window1.setWindowAnimations(com.torvenix.pellanix.appcenter.R.style.BottomAnimStyle);
        }
        TextView removeView = this.binding.confirmView;
        ViewClickUtils.throttleClick(removeView, 1000L, new Function1() {
            public void onClick(@NotNull View it) {
                onSelectRemove.invoke();
                AppRemoveDialog.this.dismiss();
            }

            @Override
            public Object invoke(Object arg) {
                onClick((View) arg);
                return Unit.INSTANCE;
            }
        });
        TextView cancelView = this.binding.cancelView;
        ViewClickUtils.throttleClick$default(cancelView, 0L, new Function1() {
            public final void onClick(@NotNull View it) {
                AppRemoveDialog.this.dismiss();
            }

            @Override
            public Object invoke(Object arg) {
                onClick((View) arg);
                return Unit.INSTANCE;
            }
        }, 1, null);
        View view = this.binding.separatorView;
        ViewClickUtils.throttleClick$default(view, 0L, new Function1() {
            public final void onClick(@NotNull View it) {
                AppRemoveDialog.this.dismiss();
            }

            @Override
            public Object invoke(Object arg) {
                onClick((View) arg);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    @NotNull
    public final DialogAppRemoveBinding getBinding() {
        return this.binding;
    }
}
