/*
 * Holds an edit text with a clear button, a list inside a refresh layout, two texts and a check
 * box from the fragment_free_gift_one_yuan layout. Its static factories inflate that layout, or
 * bind an existing view, through ViewDataBinding with that layout id. The overloads without a
 * component use DataBindingUtil's default one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FreeGiftDalviVelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final AppCompatImageButton clearButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView textView1;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final AppCompatTextView textView2;

    /**
     * The two AppCompatTextView parameters sit apart: textView1 comes fifth and textView2 last,
     * with the check box between them. Their order alone decides which field gets which view.
     */
    public FreeGiftDalviVelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatEditText editText, AppCompatImageButton clearButton, RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout, AppCompatTextView textView1, AppCompatCheckBox checkBox
            , AppCompatTextView textView2) {
        // ViewDataBinding receives the component, the root view and the local field count. The
        // views are stored only in this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.clearButton = clearButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textView1 = textView1;
        this.checkBox = checkBox;
        this.textView2 = textView2;
    }

    @NonNull
    public static FreeGiftDalviVelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreeGiftDalviVelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a view hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreeGiftDalviVelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreeGiftDalviVelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both view-creating paths end here or in the two-argument form below. Each names the
        // layout id itself, so a layout change must be made in both of them and in bind.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_free_gift_one_yuan, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FreeGiftDalviVelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_free_gift_one_yuan, null, false, bindingComponent);
    }

    @Deprecated
    public static FreeGiftDalviVelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FreeGiftDalviVelBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_free_gift_one_yuan);
    }
}
