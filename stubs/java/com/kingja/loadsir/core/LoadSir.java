// Stand-in for LoadSir (com.kingja.loadsir, not served): LoadSir, the set of known pages and the registry of views that show them.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir sDefault;
    private Builder mBuilder;

    private LoadSir() {
        mBuilder = new Builder();
    }

    public static LoadSir getDefault() {
        if (sDefault == null) {
            synchronized (LoadSir.class) {
                if (sDefault == null) {
                    sDefault = new LoadSir();
                }
            }
        }
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target) {
        return register(target, null);
    }

    /**
     * Puts target (a view, or an activity's content) into a container that shows it or one of the
     * pages, and shows the default page.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View view;
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            view = content.getChildAt(0);
        } else if (target instanceof View) {
            view = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir can only register an Activity or a View, not " + target);
        }
        return new LoadService(view, onReloadListener, mBuilder.callbacks, mBuilder.defaultCallback);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes this set of pages the one LoadSir.getDefault() uses. */
        public void commit() {
            getDefault().mBuilder = copy();
        }

        private Builder copy() {
            Builder copy = new Builder();
            copy.callbacks.addAll(callbacks);
            copy.defaultCallback = defaultCallback;
            return copy;
        }
    }
}
