/*
 * Holds typed references to the action bar and RecyclerView of R.layout.activity_game_historical
 * and offers the factories that create a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in the inherited static bind, both keyed
 * by that layout id; overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the object returned is a
 * concrete subclass that locates the views and passes them to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class ActivityGameHistoricalBinding extends ViewDataBinding {

	@NonNull
	public final BamenActionBar actionBar;
	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * The views arrive already located; _localFieldCount sizes the base class's table of observed
	 * fields.
	 */
	public ActivityGameHistoricalBinding(Object _bindingComponent, View _root, int _localFieldCount
			, BamenActionBar actionBar
			, RecyclerView recyclerView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionBar = actionBar;
		this.recyclerView = recyclerView;
	}

	@NonNull
	public static ActivityGameHistoricalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * view must be the root of an inflated activity_game_historical layout for the lookup to find
	 * this binding.
	 */
	public static ActivityGameHistoricalBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityGameHistoricalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_historical, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityGameHistoricalBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityGameHistoricalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_historical, null, false, component);
	}

	@Deprecated
	public static ActivityGameHistoricalBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityGameHistoricalBinding) bind(component, view, R.layout.activity_game_historical);
	}

}
