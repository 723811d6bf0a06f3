/*
 * Gives typed access to the action bar and the FrameLayout of the activity_message_sub_list
 * layout. All inflate and bind overloads end in ViewDataBinding with that layout id, using
 * DataBindingUtil's default component when the caller gives none.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivityMessageSubListBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * Only two views are held, assigned in parameter order; localFieldCount goes straight to
     * ViewDataBinding.
     */
    public ActivityMessageSubListBinding(Object obj, View view, int localFieldCount, BamenActionBar bamenActionBar, FrameLayout frameLayout) {
        super(obj, view, localFieldCount);
        this.actionBar = bamenActionBar;
        this.contentContainer = frameLayout;
    }

    @NonNull
    public static ActivityMessageSubListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true adds the root to viewGroup; false only uses viewGroup for layout
        // parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageSubListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMessageSubListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // The cast holds only because this layout id maps to this binding type.
        return (ActivityMessageSubListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_message_sub_list, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ActivityMessageSubListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMessageSubListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false, so the returned root is detached and the caller must
        // place it.
        return (ActivityMessageSubListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_message_sub_list, (ViewGroup) null, false, obj);
    }

    @Deprecated
    public static ActivityMessageSubListBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view passed in is expected to be the root of an activity_message_sub_list hierarchy.
        return (ActivityMessageSubListBinding) ViewDataBinding.bind(obj, view, R.layout.activity_message_sub_list);
    }
}
