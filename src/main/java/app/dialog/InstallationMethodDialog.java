package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.app.core.basecommons.databinding.DialogInstallationMethodBinding;
import app.util.ViewClickUtils;
import com.app.core.forum.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Dialog for choosing installation method.
 */
public final class InstallationMethodDialog extends BaseDialog {
    
    /**
     * Inflated once in the constructor and never replaced, so callers can reach the views through
     * it for as long as the dialog exists.
     */
    @NotNull
    public final DialogInstallationMethodBinding binding;
    
    public InstallationMethodDialog(
            @Nullable Context context,
            @NotNull Function0<Unit> onSelectCustom,
            @NotNull Function0<Unit> onSelectDefault
    ) {
        super(context);

        // No parent is passed here; setContentView on the next line attaches the root to the
        // dialog window.
        binding = DialogInstallationMethodBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());

        DialogInstallationMethodBinding b = binding;

        TextView assistantInstallationText = b.tvAssistantInstallation;
        // The callback runs before dismiss, so it still sees the dialog as showing. Each option
        // then closes the dialog.
        ViewClickUtils.setOnClick(assistantInstallationText, 0L, clickedView -> {
            onSelectCustom.invoke();
            dismiss();
            return Unit.INSTANCE;
        }, 1, null);

        TextView browserInstallationText = b.tvBrowserInstallation;
        ViewClickUtils.setOnClick(browserInstallationText, 0L, clickedView -> {
            onSelectDefault.invoke();
            dismiss();
            return Unit.INSTANCE;
        }, 1, null);
    }

    @NotNull
    public final DialogInstallationMethodBinding getBinding() {
        return binding;
    }
}
