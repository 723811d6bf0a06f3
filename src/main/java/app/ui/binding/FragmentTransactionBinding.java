package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for fragment_app_details_transaction: two images, a container, a list inside a
 * refresh layout, an empty-state layout and a text.
 */
public abstract class FragmentTransactionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final TextView textView;

    /**
     * The two ImageView arguments share a type, so swapping them still compiles but swaps what the
     * fields point at. The rest differ by type.
     */
    public FragmentTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView1, ImageView imageView2
            , LinearLayout container, RecyclerView recyclerView, SmartRefreshLayout refreshLayout
            , RelativeLayout emptyLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.textView = textView;
    }

    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Short form: it uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params come from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTransactionBinding bind(@NonNull View view) {
        // Binds to a view already inflated from fragment_app_details_transaction.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the view is not added to root, which only supplies layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_transaction, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_transaction, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentTransactionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding, so a view from another layout cannot be bound as this
        // type.
        return (FragmentTransactionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_app_details_transaction);
    }
}
