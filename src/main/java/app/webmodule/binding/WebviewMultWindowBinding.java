/*
 * The one-argument bind and the inflate overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call ViewDataBinding with
 * R.layout.webview_mult_window and cast the result. The view fields are final and set once in the
 * constructor.
 */
package app.webmodule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.webmodule.R;

/**
 * Holds the views of webview_mult_window: the action bar, the refresh layout and the container
 * that stacks the page's WebViews.
 */
public abstract class WebviewMultWindowBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout webContainer;

    /**
     * obj is the binding component and i the count of observed local fields, both passed on to
     * ViewDataBinding.
     */
    public WebviewMultWindowBinding(Object obj, View view, int i, BamenActionBar actionBar, SmartRefreshLayout refreshLayout, FrameLayout webContainer) {
        super(obj, view, i);
        this.actionBar = actionBar;
        this.refreshLayout = refreshLayout;
        this.webContainer = webContainer;
    }

    /**
     * For a view already inflated from this layout.
     */
    public static WebviewMultWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebviewMultWindowBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj may be null; the cast assumes the view was inflated from this layout.
        return (WebviewMultWindowBinding) ViewDataBinding.bind(obj, view, R.layout.webview_mult_window);
    }

    @NonNull
    public static WebviewMultWindowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebviewMultWindowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z says whether the root is attached to viewGroup at once, as in LayoutInflater.inflate.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebviewMultWindowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same as the four-argument form with a null parent and no attaching.
        return (WebviewMultWindowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.webview_mult_window, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static WebviewMultWindowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (WebviewMultWindowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.webview_mult_window, viewGroup, z, obj);
    }
}
