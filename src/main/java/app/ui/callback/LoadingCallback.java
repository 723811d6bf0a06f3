package app.ui.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.torvenix.pellanix.basecommons.R;

/**
 * 加载中页。
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_loading;
    }

    /** A tap on this page does not reload. */
    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
