/*
 * Abstract binding for the thematic_details_activity layout. It holds final references to a
 * coordinator with an app bar and collapsing toolbar, a Toolbar, a BamenActionBar, a ViewPager, a
 * MagicIndicator and a Button. A subclass sets them once through the constructor, and no variables
 * or nested bindings are declared, so every field is a plain view. The static inflate and bind
 * methods call ViewDataBinding with that layout id. The overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ThematicDetailsActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * An androidx Toolbar that is held alongside the separate actionBar field. Each field holds
     * its own view.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final Button button;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Each argument lands in the field at the same position. Every parameter here has a distinct
     * type, so a mismatched order fails to compile instead of mis-wiring views.
     */
    public ThematicDetailsActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBar, Toolbar toolbar, CoordinatorLayout coordinator,
        Button button, ViewPager viewPager, MagicIndicator indicator, BamenActionBar actionBar,
        CollapsingToolbarLayout collapsingToolbar) {
        // The base constructor receives the root and the local field count before the eight views
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.coordinator = coordinator;
        this.button = button;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.actionBar = actionBar;
        this.collapsingToolbar = collapsingToolbar;
    }

    //region Inflate && Bind
    @NonNull
    public static ThematicDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ThematicDetailsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThematicDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal is generic, so the result needs no cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.thematic_details_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ThematicDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThematicDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Uses a null parent and false, so the inflated tree is detached and gets no parent layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.thematic_details_activity, null, false, bindingComponent);
    }

    @Deprecated
    public static ThematicDetailsActivityBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an existing view from this layout. The ViewDataBinding.bind result is cast
        // explicitly.
        return (ThematicDetailsActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.thematic_details_activity);
    }
    //endregion
}
