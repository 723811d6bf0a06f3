/*
 * Maps R.layout.fragment_common_game_category onto final view fields through a constructor whose
 * arguments are grouped by view type rather than by filter. Callers get an instance from an
 * inflate overload, which inflates that layout, or from a bind overload, which wraps a root that
 * is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and all of them end in ViewDataBinding with this single
 * layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

/**
 * Holds the views of R.layout.fragment_common_game_category: the filter bar (category, characteristic, size, rule: each a layout, a text
 * and an arrow), the rule tags row, the tag list, the game list container. Each field is set once in the constructor.
 */
public abstract class FragmentCommonGameCategoryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Third view argument. It is not next to ruleTagContainer in the argument list, which sits ten
     * positions later.
     */
    @NonNull
    public final HorizontalScrollView ruleTagScrollView;

    /**
     * The four indicator images arrive as the fourth to seventh view arguments, in category,
     * characteristic, size, rule order.
     */
    @NonNull
    public final AppCompatImageView categoryIndicator;

    @NonNull
    public final AppCompatImageView characteristicIndicator;

    @NonNull
    public final AppCompatImageView sizeIndicator;

    @NonNull
    public final AppCompatImageView ruleIndicator;

    /**
     * Declared here, but the four texts are assigned from the last four arguments. Declaration
     * order is not argument order.
     */
    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView characteristicText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView ruleText;

    /**
     * Bound from the single RecyclerView argument, which sits between the six layouts and the four
     * texts.
     */
    @NonNull
    public final RecyclerView gameTagRecyclerView;

    /**
     * First of the six LinearLayoutCompat arguments; it comes before the four per-filter layouts.
     */
    @NonNull
    public final LinearLayoutCompat filterBarLayout;

    @NonNull
    public final LinearLayoutCompat categoryFilterLayout;

    @NonNull
    public final LinearLayoutCompat characteristicFilterLayout;

    @NonNull
    public final LinearLayoutCompat sizeFilterLayout;

    @NonNull
    public final LinearLayoutCompat ruleFilterLayout;

    /**
     * Sixth and last LinearLayoutCompat argument, taken just before the RecyclerView.
     */
    @NonNull
    public final LinearLayoutCompat ruleTagContainer;

    /**
     * Twenty-one parameters: the component, the root, the local field count, then eighteen views.
     * Images, layouts and texts each form a group of one type, so swapping two arguments inside a
     * group compiles but binds the wrong view.
     */
    public FragmentCommonGameCategoryBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FrameLayout frameLayout, HorizontalScrollView horizontalScrollView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4, LinearLayoutCompat linearLayoutCompat5, LinearLayoutCompat linearLayoutCompat6, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.contentLayout = constraintLayout;
        this.fragmentContainer = frameLayout;
        this.ruleTagScrollView = horizontalScrollView;
        this.categoryIndicator = appCompatImageView;
        this.characteristicIndicator = appCompatImageView2;
        this.sizeIndicator = appCompatImageView3;
        this.ruleIndicator = appCompatImageView4;
        // The six layouts take the six LinearLayoutCompat arguments in the order given.
        this.filterBarLayout = linearLayoutCompat;
        this.categoryFilterLayout = linearLayoutCompat2;
        this.characteristicFilterLayout = linearLayoutCompat3;
        this.sizeFilterLayout = linearLayoutCompat4;
        this.ruleFilterLayout = linearLayoutCompat5;
        this.ruleTagContainer = linearLayoutCompat6;
        this.gameTagRecyclerView = recyclerView;
        // The four texts are the last four arguments, after recyclerView.
        this.categoryText = textView;
        this.characteristicText = textView2;
        this.sizeText = textView3;
        this.ruleText = textView4;
    }

    @NonNull
    public static FragmentCommonGameCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z only takes effect when viewGroup is non-null. The component is DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommonGameCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommonGameCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds only while the binding for fragment_common_game_category is this type;
        // otherwise it throws ClassCastException.
        return (FragmentCommonGameCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_common_game_category, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentCommonGameCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root's layout parameters are not applied until it is
        // added to a container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommonGameCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentCommonGameCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_common_game_category, null, false, obj);
    }

    @Deprecated
    public static FragmentCommonGameCategoryBinding bind(@NonNull View view, @Nullable Object obj) {
        // view must be the root of fragment_common_game_category for the returned binding to be
        // this type.
        return (FragmentCommonGameCategoryBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_common_game_category);
    }
}
