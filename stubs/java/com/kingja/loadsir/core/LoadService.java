// Stand-in for LoadSir (com.kingja.loadsir, not served): LoadService, the handle on one registered view.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.List;

public class LoadService<T> {
    private final LoadLayout mLoadLayout;

    LoadService(View target, Callback.OnReloadListener onReloadListener, List<Callback> callbacks,
            Class<? extends Callback> defaultCallback) {
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int index = parent == null ? -1 : parent.indexOfChild(target);
        if (parent != null) {
            parent.removeViewAt(index);
        }
        mLoadLayout = new LoadLayout(target.getContext(), target, onReloadListener);
        for (Callback callback : callbacks) {
            mLoadLayout.addCallback(callback);
        }
        if (parent != null) {
            parent.addView(mLoadLayout, index, params);
        }
        if (defaultCallback != null) {
            mLoadLayout.showCallback(defaultCallback);
        }
    }

    public void showSuccess() {
        mLoadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        mLoadLayout.showCallback(callback);
    }

    /** Changes the page's view (through transport) before it is next shown. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(mLoadLayout.getContext(), mLoadLayout.viewOf(callback));
        return this;
    }
}
