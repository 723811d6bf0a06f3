/*
 * Data-binding class for activity_native_webview, keeping the layout's action bar and WebView as
 * final fields. Its bind and inflate factories pass R.layout.activity_native_webview to
 * ViewDataBinding. The overloads without a component argument use DataBindingUtil's default
 * component, while those taking one as an Object are deprecated.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Holds the views of activity_native_webview: the action bar and the WebView.
 */
public abstract class ActivityNativeWebviewBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final WebView webView;

    /**
     * The two views are stored exactly as passed, in this argument order.
     */
    public ActivityNativeWebviewBinding(Object obj, View view, int i, BamenActionBar actionBar, WebView webView) {
        super(obj, view, i);
        this.actionBar = actionBar;
        this.webView = webView;
    }

    /**
     * Binds a view tree already inflated from activity_native_webview instead of inflating a new
     * one.
     */
    public static ActivityNativeWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNativeWebviewBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityNativeWebviewBinding) ViewDataBinding.bind(obj, view, R.layout.activity_native_webview);
    }

    @NonNull
    public static ActivityNativeWebviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With z true the new root is attached to viewGroup; with false viewGroup only supplies layout
     * params.
     */
    @NonNull
    public static ActivityNativeWebviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNativeWebviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attaching, so the returned root has no parent layout params until the
        // caller adds it.
        return (ActivityNativeWebviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_native_webview, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityNativeWebviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityNativeWebviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_native_webview, viewGroup, z, obj);
    }
}
