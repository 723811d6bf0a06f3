/*
 * Shows the timeout layout in a LoadSir loader; a tap keeps the base Callback's reload handling.
 */
package app.ui.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.torvenix.pellanix.basecommons.R;

/**
 * 加载超时页：点击重新加载。
 */
public class TimeoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_timeout;
    }
}
