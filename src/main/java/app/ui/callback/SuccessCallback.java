/*
 * Shows a blank success layout through LoadSir; its onReloadEvent returns true, so a tap is
 * consumed and the reload listener is not called.
 */
package app.ui.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.torvenix.pellanix.basecommons.R;

/**
 * 内容页之外的空白成功页。
 */
public class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_success;
    }

    /** A tap on this page does not reload. */
    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
