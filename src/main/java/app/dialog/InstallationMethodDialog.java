/*
 * Shows a two-choice dialog built from a view binding: tapping the assistant text runs
 * onSelectCustom, tapping the browser text runs onSelectDefault, and either choice then closes the
 * dialog. Both handlers are attached once, in the constructor.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.databinding.InstallationMethodDialogBinding;
import app.util.ViewClickUtils;
import app.common.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Dialog for choosing installation method.
 */
public final class InstallationMethodDialog extends BaseDialog {
    
    @NotNull
    public final InstallationMethodDialogBinding binding;
    
    public InstallationMethodDialog(
            @Nullable Context context,
            @NotNull Function0<Unit> onSelectCustom,
            @NotNull Function0<Unit> onSelectDefault
    ) {
        super(context);

        // Inflating with a null parent and attachToParent false lets setContentView place the root
        // inside the dialog's own window.
        binding = InstallationMethodDialogBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());

        InstallationMethodDialogBinding b = binding;

        TextView assistantInstallationText = b.assistantInstallationText;
        // Each callback runs before dismiss, so the caller's code starts while the dialog is still
        // showing; the lambda returns Unit to satisfy the Kotlin function type ViewClickUtils
        // expects.
        ViewClickUtils.clickNoRepeat(assistantInstallationText, 400L, clickedView -> {
            onSelectCustom.invoke();
            dismiss();
            return Unit.INSTANCE;
        });

        TextView browserInstallationText = b.browserInstallationText;
        ViewClickUtils.clickNoRepeat(browserInstallationText, 400L, clickedView -> {
            onSelectDefault.invoke();
            dismiss();
            return Unit.INSTANCE;
        });
    }

    @NotNull
    public final InstallationMethodDialogBinding getBinding() {
        return binding;
    }
}
