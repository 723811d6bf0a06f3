// Stand-in for LoadSir (com.kingja.loadsir, not served): Callback, one state page (loading, empty, error...) shown in place of a registered view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    /** The page's layout resource (0: the registered view itself, see SuccessCallback). */
    protected abstract int onCreateView();

    /** Called once the page's view is inflated. */
    public void onViewCreate(Context context, View view) {
    }

    /** A tap on the page; return true to keep it from reaching the OnReloadListener. */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates the page's view. */
    public View createView(Context context) {
        return View.inflate(context, onCreateView(), null);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
