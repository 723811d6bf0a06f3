/*
 * Shows a full-width, untitled dialog where the user enters game character details and sends them
 * to a callback supplied by the caller. The constructor sets up the window, inflates the
 * data-bound layout, binds the given GameCharacterInformationBean into it, and then calls initView
 * to wire the buttons. The submit button gets a SubmitClickListener, which reads the form fields
 * and passes a parameter map to applyNow through getApplyNow. The close image just dismisses.
 * Callers can build instances directly or through Companion.create, which checks its arguments and
 * forwards them unchanged.
 */
package app.welfare.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.usercenter.binding.DialogActivityApplicationBinding;
import app.util.ViewClickUtils;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.GameCharacterInformationBean;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityApplicationDialog extends Dialog {
    /**
     * Callback that receives the filled-in request map once the form passes validation; it is set
     * once in the constructor and never reassigned.
     */
    @NotNull
    public final Function1<Map<String, Object>, Unit> applyNow;
    /**
     * The result of DataBindingUtil.inflate is stored without a check, and every use below tests
     * it for null, so a null binding leaves the dialog with no content and no click handlers.
     */
    @Nullable
    public DialogActivityApplicationBinding binding;
    @NotNull
    public static final ActivityApplicationDialog.Companion Companion = new ActivityApplicationDialog.Companion();

    public ActivityApplicationDialog(@NotNull Context context, @NotNull GameCharacterInformationBean gameInfo, @NotNull Function1<? super Map<String, Object>, Unit> applyNow) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gameInfo, "gameInfo");
        Intrinsics.checkNotNullParameter(applyNow, "applyNow");
        this.applyNow = (Function1)applyNow;
        // The window may be null, and each window step below has its own guard so the dialog still
        // builds without one. The transparent background lets the layout's own shape show instead
        // of the default dialog frame.
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // requestWindowFeature has to run before setContentView, which comes further down; Android
        // throws if a feature is requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        android.view.WindowManager.LayoutParams attributes;
        if (window != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }

        // Only the width is forced to fill the screen, and the height keeps the window default;
        // the changed attributes are written back so the width takes effect.
        if (attributes != null) {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        if (window != null) {
            window.setAttributes(attributes);
        }

        // Inflated with a null parent and attachToRoot false, then installed as the content view
        // below; the bean is bound first so the layout's expressions fill from the character data.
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

        // Tapping outside cancels the dialog, and the window uses the IOSAnimStyle style for its
        // enter and exit animations.
        this.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.setWindowAnimations(com.torvenix.pellanix.usercenter.R.style.IOSAnimStyle);
        }

        // initView must run after the binding is created, because it reads the submit button and
        // close image from it.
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

    /**
     * Both handlers are registered through ViewClickUtils with the same 400 ms interval value; if
     * the binding is null, nothing is wired and neither tap does anything.
     */
    public final void initView() {
        DialogActivityApplicationBinding binding = this.binding;
        if (binding != null) {
            Button submitButton = binding.submitButton;
            Intrinsics.checkNotNullExpressionValue(submitButton, "btSubmit");
            // The listener holds both the binding and this dialog; it never dismisses the dialog,
            // so after a valid submit the dialog stays open unless applyNow or the close image
            // closes it.
            ViewClickUtils.setClickListener(submitButton, 400L, new SubmitClickListener(binding, this));
            ImageView closeImage = binding.imageFirst;
            Intrinsics.checkNotNullExpressionValue(closeImage, "ivClose");
            ViewClickUtils.setClickListener(closeImage, 400L, new Function1() {
                public final void onClick(@NotNull View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    ActivityApplicationDialog.this.dismiss();
                }

                @Override
                public Object invoke(Object arg) {
                    this.onClick((View)arg);
                    return Unit.INSTANCE;
                }
            });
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
