package app.welfare.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.usercenter.binding.DialogActivityApplicationBinding;
import app.util.ViewClickUtils;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.GameCharacterInformationBean;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010%\n\u0002\u0010\u000e\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 \u00172\u00020\u0001:\u0001\u0017BD\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012-\u0010\u0006\u001a)\u0012\u001f\u0012\u001d\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\n0\b\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\r\u0012\u0004\u0012\u00020\u000e0\u0007\u00a2\u0006\u0002\u0010\u000fJ\u0006\u0010\u0016\u001a\u00020\u000eR5\u0010\u0006\u001a)\u0012\u001f\u0012\u001d\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\n0\b\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\r\u0012\u0004\u0012\u00020\u000e0\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015\u00a8\u0006\u0018"},
        d2 = {"Lcom/torvenix/pellanix/valrito/ui/dialog/ActivityApplicationDialog;", "Landroid/app/Dialog;", "context", "Landroid/content/Context;", "gameInfo", "Lcom/torvenix/pellanix/valrito/bean/GameCharacterInformationBean;", "applyNow", "Lkotlin/Function1;", "", "", "", "Lkotlin/ParameterName;", "name", "map", "", "(Landroid/content/Context;Lcom/torvenix/pellanix/valrito/bean/GameCharacterInformationBean;Lkotlin/jvm/functions/Function1;)V", "binding", "Lcom/torvenix/pellanix/usercenter/databinding/DialogActivityApplicationBinding;", "getBinding", "()Lcom/torvenix/pellanix/usercenter/databinding/DialogActivityApplicationBinding;", "setBinding", "(Lcom/torvenix/pellanix/usercenter/databinding/DialogActivityApplicationBinding;)V", "initView", "Companion", "userCenter_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class ActivityApplicationDialog extends Dialog {
    @NotNull
    public final Function1<Map<String, Object>, Unit> applyNow;
    @Nullable
    public DialogActivityApplicationBinding binding;
    @NotNull
    public static final ActivityApplicationDialog.Companion Companion = new ActivityApplicationDialog.Companion((DefaultConstructorMarker)null);

    public ActivityApplicationDialog(@NotNull Context context, @NotNull GameCharacterInformationBean gameInfo, @NotNull Function1<? super Map<String, Object>, Unit> applyNow) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gameInfo, "gameInfo");
        Intrinsics.checkNotNullParameter(applyNow, "applyNow");
        this.applyNow = (Function1)applyNow;
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        this.requestWindowFeature(1);
        android.view.WindowManager.LayoutParams attributes;
        if (window != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }

        if (attributes != null) {
            attributes.width = -1;
        }

        if (window != null) {
            window.setAttributes(attributes);
        }

        this.binding = (DialogActivityApplicationBinding)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_activity_application, null, false);
        DialogActivityApplicationBinding current = this.binding;
        if (current != null) {
            current.setGameCharacterInformation(gameInfo);
        }

        current = this.binding;
        if (current != null) {
            View root = current.getRoot();
            if (root != null) {
                this.setContentView(root);
            }
        }

        this.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.setWindowAnimations(com.torvenix.pellanix.usercenter.R.style.IOSAnimStyle);
        }

        this.initView();
    }

    // Static accessor used by the submit click listener
    public static final Function1 getApplyNow(ActivityApplicationDialog dialog) {
        return dialog.applyNow;
    }

    @Nullable
    public final DialogActivityApplicationBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@Nullable DialogActivityApplicationBinding binding) {
        this.binding = binding;
    }

    public final void initView() {
        DialogActivityApplicationBinding binding = this.binding;
        if (binding != null) {
            Button submitButton = binding.submitButton;
            Intrinsics.checkNotNullExpressionValue(submitButton, "btSubmit");
            ViewClickUtils.setClickListener(submitButton, 0L, new SubmitClickListener(binding, this), 1, (Object)null);
            ImageView closeImage = binding.closeImage;
            Intrinsics.checkNotNullExpressionValue(closeImage, "ivClose");
            ViewClickUtils.setClickListener(closeImage, 0L, new Function1() {
                public final void onClick(@NotNull View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    ActivityApplicationDialog.this.dismiss();
                }

                @Override
                public Object invoke(Object arg) {
                    this.onClick((View)arg);
                    return Unit.INSTANCE;
                }
            }, 1, (Object)null);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ActivityApplicationDialog create(@NotNull Context context, @NotNull GameCharacterInformationBean gameInfo, @NotNull Function1<? super Map<String, Object>, Unit> applyNow) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(gameInfo, "gameInfo");
            Intrinsics.checkNotNullParameter(applyNow, "applyNow");
            return new ActivityApplicationDialog(context, gameInfo, applyNow);
        }

        // Overload used by the static Companion field initializer
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
