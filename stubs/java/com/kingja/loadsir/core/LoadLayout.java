// Stand-in for LoadSir (com.kingja.loadsir, not served): LoadLayout, the container that takes a registered view's place and shows either that view or
// one page.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> mCallbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> mViews = new HashMap<>();
    private final Callback.OnReloadListener mOnReloadListener;
    private final View mSuccessView;

    LoadLayout(Context context, View successView, Callback.OnReloadListener onReloadListener) {
        super(context);
        mSuccessView = successView;
        mOnReloadListener = onReloadListener;
        addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void addCallback(Callback callback) {
        mCallbacks.put(callback.getClass(), callback);
    }

    /** The page's view, inflated on first use. */
    View viewOf(Class<? extends Callback> callbackClass) {
        if (callbackClass == SuccessCallback.class) {
            return mSuccessView;
        }
        View view = mViews.get(callbackClass);
        if (view != null) {
            return view;
        }
        final Callback callback = mCallbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException(callbackClass.getName() + " was not added to LoadSir");
        }
        final View created = callback.createView(getContext());
        created.setOnClickListener(v -> {
            if (!callback.onReloadEvent(getContext(), created) && mOnReloadListener != null) {
                mOnReloadListener.onReload(created);
            }
        });
        callback.onViewCreate(getContext(), created);
        created.setVisibility(GONE);
        addView(created, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViews.put(callbackClass, created);
        return created;
    }

    /** Shows the page (or, for SuccessCallback, the registered view) and hides the rest. */
    void showCallback(Class<? extends Callback> callbackClass) {
        // Every inflated page stays here as a hidden child, and the switch runs on the calling
        // thread. LoadSir's LoadLayout keeps one page attached at a time and posts calls made off
        // the main thread.
        View shown = viewOf(callbackClass);
        mSuccessView.setVisibility(shown == mSuccessView ? VISIBLE : INVISIBLE);
        for (View view : mViews.values()) {
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
    }
}
