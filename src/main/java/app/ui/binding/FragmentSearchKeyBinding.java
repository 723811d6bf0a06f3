/*
 * Declares the typed view holder for the fragment_search_key layout: eleven final view fields, set
 * once by the constructor, plus static factories that inflate the layout or bind an existing view.
 * The factories form two chains. The forms without a component argument pass DataBindingUtil's
 * default component to the deprecated forms, and those hand R.layout.fragment_search_key to
 * ViewDataBinding. Concrete subclasses supply the views, in the fixed parameter order, from the
 * slot array the runtime builds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.nex3z.flowlayout.FlowLayout;

public abstract class FragmentSearchKeyBinding extends ViewDataBinding {

    /**
     * Typed as the nex3z FlowLayout, so the matching layout element must be that class for a
     * subclass cast to succeed.
     */
    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final RecyclerView keyRecyclerView;

    @NonNull
    public final RecyclerView historyRecyclerView;

    @NonNull
    public final AppCompatImageButton ibHistoryMore;

    @NonNull
    public final AppCompatImageView searchIcon;

    /**
     * Typed as GradationScrollView rather than a platform scroll view; a subclass casting its slot
     * to this type fails if the layout uses another class.
     */
    @NonNull
    public final GradationScrollView scrollView;

    @NonNull
    public final RelativeLayout hotLayout;

    @NonNull
    public final RelativeLayout historyLayout;

    @NonNull
    public final AppCompatTextView hotTitle;

    @NonNull
    public final AppCompatTextView historyTitle;

    @NonNull
    public final AppCompatImageButton clearButton;

    /**
     * Several parameters share a type: two RecyclerViews (key, then history), two
     * AppCompatImageButtons (history more, then clear), two RelativeLayouts (hot, then history) and two
     * AppCompatTextViews (hot title, then history title). The compiler cannot catch swapped
     * arguments of the same type, so callers must keep this order.
     */
    public FragmentSearchKeyBinding(Object _bindingComponent, View _root, int _localFieldCount, FlowLayout flowLayout, RecyclerView keyRecyclerView, RecyclerView historyRecyclerView, AppCompatImageButton ibHistoryMore, AppCompatImageView searchIcon, GradationScrollView scrollView, RelativeLayout hotLayout, RelativeLayout historyLayout, AppCompatTextView hotTitle, AppCompatTextView historyTitle, AppCompatImageButton clearButton) {
        // The parent runs first, so every field below is still unset while the parent constructor
        // executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.keyRecyclerView = keyRecyclerView;
        this.historyRecyclerView = historyRecyclerView;
        this.ibHistoryMore = ibHistoryMore;
        this.searchIcon = searchIcon;
        this.scrollView = scrollView;
        this.hotLayout = hotLayout;
        this.historyLayout = historyLayout;
        this.hotTitle = hotTitle;
        this.historyTitle = historyTitle;
        this.clearButton = clearButton;
    }

    /**
     * Passes the default component on, so this form and the four-argument form produce the same
     * result when that default is what the caller wants.
     */
    @NonNull
    public static FragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses a view tree inflated from fragment_search_key and returns its binding, rather than
     * inflating a new tree.
     */
    public static FragmentSearchKeyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object viewBindingComponent) {
        // Every inflate path ends here or in the two-argument variant below. Both name the same
        // layout id, so switching layouts means changing both calls.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_key, root, attachToRoot, viewBindingComponent);
    }

    /**
     * Parentless inflation: LayoutInflater ignores the root element's layout_ attributes when no
     * parent is given, so the caller must set layout params when adding the view.
     */
    @NonNull
    public static FragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object viewBindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_key, null, false, viewBindingComponent);
    }

    @Deprecated
    public static FragmentSearchKeyBinding bind(@NonNull View view, @Nullable Object viewBindingComponent) {
        // The runtime picks the binding class from the layout id. The cast here is to the abstract
        // type, so callers get whichever concrete subclass was built.
        return (FragmentSearchKeyBinding) ViewDataBinding.bind(viewBindingComponent, view, R.layout.fragment_search_key);
    }
    
}
