package app.common.dialog;

import android.app.Dialog;
import android.content.Context;

import com.torvenix.pellanix.basecommons.R;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the app's own dialogs: no title and a transparent window, so only the layout the
 * subclass sets is drawn, over a dimmed screen.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NotNull Context context) {
        super(context, R.style.BaseDialogStyle);
    }

    public BaseDialog(@NotNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
