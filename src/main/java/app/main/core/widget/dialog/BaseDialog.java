package app.main.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.torvenix.pellanix.R;

/**
 * Base of the card-style pop-ups: no title bar, transparent window (the content draws its own
 * card). Subclasses inflate contentView and keep the context and its resources at hand.
 */
public class BaseDialog extends Dialog {
    protected Context mContext;
    protected Resources mResource;
    protected View contentView;

    public BaseDialog(Context context) {
        super(context, R.style.BamenAbsDialog);
        this.mContext = context;
        this.mResource = context.getResources();
    }
}
