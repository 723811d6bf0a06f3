/*
 * Keeps references to seven views of the fragment_app_details_transaction layout and provides ways
 * to get a binding for it. Each public factory either inflates that layout or binds it to an
 * existing view, passing the layout id to ViewDataBinding. The overloads without a component
 * argument fall back to DataBindingUtil's default component. The fields are final and set once in
 * the constructor.
 */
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
 * refresh layout, the anniversary banner and a text.
 */
public abstract class FragmentAppDetailsTransactionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAnniversaryBg;
    @NonNull
    public final ImageView ivAnniversaryTwoBg;
    @NonNull
    public final LinearLayout llAnniversary;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlAnniversary;
    @NonNull
    public final TextView tvAnniversaryContent;

    /**
     * Arguments arrive in field order, images first and text last. Both background images are
     * ImageView, so a subclass passing them swapped would put the second image in ivAnniversaryBg
     * and still compile.
     */
    public FragmentAppDetailsTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivAnniversaryBg, ImageView ivAnniversaryTwoBg
            , LinearLayout llAnniversary, RecyclerView recyclerView, SmartRefreshLayout refreshLayout
            , RelativeLayout rlAnniversary, TextView tvAnniversaryContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAnniversaryBg = ivAnniversaryBg;
        this.ivAnniversaryTwoBg = ivAnniversaryTwoBg;
        this.llAnniversary = llAnniversary;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlAnniversary = rlAnniversary;
        this.tvAnniversaryContent = tvAnniversaryContent;
    }

    @NonNull
    public static FragmentAppDetailsTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the view
        // itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAppDetailsTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAppDetailsTransactionBinding bind(@NonNull View view) {
        // Used when the layout is already inflated, for example by a fragment, so no new views are
        // created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAppDetailsTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_transaction, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentAppDetailsTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_transaction, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentAppDetailsTransactionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind returns the base type, so the cast narrows it to this binding.
        return (FragmentAppDetailsTransactionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_app_details_transaction);
    }
}
