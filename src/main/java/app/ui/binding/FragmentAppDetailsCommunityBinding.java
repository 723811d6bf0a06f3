/*
 * Wraps R.layout.fragment_app_details_community, whose only bound view is a RecyclerView, in a
 * typed binding. The inflate and bind overloads route to ViewDataBinding with this layout id and
 * cast the result to this type. When no component is passed, they fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentAppDetailsCommunityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Passes the component, root and local field count i to ViewDataBinding, then keeps the
     * recycler view. The root itself is reached through getRoot().
     */
    public FragmentAppDetailsCommunityBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentAppDetailsCommunityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z only takes effect when viewGroup is non-null. DataBindingUtil.getDefaultComponent() supplies the component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAppDetailsCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAppDetailsCommunityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentAppDetailsCommunityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_app_details_community, viewGroup, z, obj);
    }

    /**
     * Returns an unattached root, with no parent and attach false. Callers add getRoot() to a
     * container themselves.
     */
    @NonNull
    public static FragmentAppDetailsCommunityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAppDetailsCommunityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentAppDetailsCommunityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_app_details_community, null, false, obj);
    }

    @Deprecated
    public static FragmentAppDetailsCommunityBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast succeeds only when view is a root of fragment_app_details_community whose
        // binding is this type.
        return (FragmentAppDetailsCommunityBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_app_details_community);
    }
}
