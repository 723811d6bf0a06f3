package app.center.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.dialog.BaseDialog;
import app.ui.binding.DialogAppRemoveBinding;
import app.util.ViewClickUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Window window1 = getWindow();
        if (window1 != null) {
            window1.setWindowAnimations(com.torvenix.pellanix.appcenter.R.style.BottomAnimStyle);
        }
        TextView removeView = this.binding.secondTextView;
        ViewClickUtils.clickNoRepeat(removeView, 1000L, new Function1<View, Unit>() {
            public void onClick(@NotNull View it) {
                onSelectRemove.invoke();
                AppRemoveDialog.this.dismiss();
            }

            @Override
            public Unit invoke(View arg) {
                onClick(arg);
                return Unit.INSTANCE;
            }
        });
        TextView cancelView = this.binding.firstTextView;
        ViewClickUtils.clickNoRepeat(cancelView, 400L, new Function1<View, Unit>() {
            public final void onClick(@NotNull View it) {
                AppRemoveDialog.this.dismiss();
            }

            @Override
            public Unit invoke(View arg) {
                onClick(arg);
                return Unit.INSTANCE;
            }
        });
        View view = this.binding.separatorView;
        ViewClickUtils.clickNoRepeat(view, 400L, new Function1<View, Unit>() {
            public final void onClick(@NotNull View it) {
                AppRemoveDialog.this.dismiss();
            }

            @Override
            public Unit invoke(View arg) {
                onClick(arg);
                return Unit.INSTANCE;
            }
        });
    }

    @NotNull
    public final DialogAppRemoveBinding getBinding() {
        return this.binding;
    }

    /** The views and their clicks are set up in the constructor. */
    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }
}
