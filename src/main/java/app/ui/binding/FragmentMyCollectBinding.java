/*
 * Binds R.layout.fragment_my_collect to final fields: a LinearLayoutCompat, a RadioGroup, three
 * RadioButtons, a RecyclerView, a SmartRefreshLayout and two text views. Callers get an instance
 * from an inflate overload, which inflates the layout, or from a bind overload, which wraps an
 * existing root. Both routes pass this layout id to ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentMyCollectBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;

    /**
     * radioButton1 and radioButton2 come from the first two RadioButton arguments. radioButton3 is
     * separated from them by the RadioGroup.
     */
    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final RadioButton radioButton3;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    /**
     * The RadioGroup is the fourth view argument, between the second and third RadioButton. So
     * radioButton3 comes from the fifth view argument, not the fourth. The two AppCompatTextView
     * arguments map in order to textView1 and textView2.
     */
    public FragmentMyCollectBinding(Object obj, View view, int i, LinearLayoutCompat linearLayoutCompat, RadioButton radioButton, RadioButton radioButton2, RadioGroup radioGroup, RadioButton radioButton3, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.linearLayoutCompat = linearLayoutCompat;
        this.radioButton1 = radioButton;
        this.radioButton2 = radioButton2;
        // Assigned between radioButton2 and radioButton3 to follow the argument order.
        this.radioGroup = radioGroup;
        this.radioButton3 = radioButton3;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.textView1 = appCompatTextView;
        this.textView2 = appCompatTextView2;
    }

    @NonNull
    public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z only takes effect when viewGroup is non-null. DataBindingUtil.getDefaultComponent() is the component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyCollectBinding bind(@NonNull View view) {
        // Wraps an existing root of fragment_my_collect using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentMyCollectBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_my_collect, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and false are passed, so the returned root has no parent and its XML
        // layout parameters are not applied yet.
        return (FragmentMyCollectBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_my_collect, null, false, obj);
    }

    @Deprecated
    public static FragmentMyCollectBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast succeeds only when view is a fragment_my_collect root whose binding is this
        // type.
        return (FragmentMyCollectBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_my_collect);
    }
}
