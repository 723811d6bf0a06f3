/*
 * Exposes the action bar, MagicIndicator and ViewPager of R.layout.activity_my_game as final
 * fields set once by the constructor, and creates bindings for that layout. The inflate overloads
 * route to ViewDataBinding.inflateInternal and the bind overloads to the inherited static bind,
 * each keyed by activity_my_game, with DataBindingUtil.getDefaultComponent() filling in when no
 * component is passed. A concrete subclass must find all three views before calling the
 * constructor, since the fields cannot be reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMyGameBinding extends ViewDataBinding {

	@NonNull
	public final BamenActionBar actionBar;
	@NonNull
	public final MagicIndicator magicIndicator;
	@NonNull
	public final ViewPager viewPager;

	public ActivityMyGameBinding(Object _bindingComponent, View _root, int _localFieldCount
			, BamenActionBar actionBar
			, MagicIndicator magicIndicator
			, ViewPager viewPager
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionBar = actionBar;
		this.magicIndicator = magicIndicator;
		this.viewPager = viewPager;
	}

	@NonNull
	public static ActivityMyGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityMyGameBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityMyGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_game, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityMyGameBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityMyGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent is given, so the root gets no layout params and is not attached; the caller
		// must add getRoot() to a container itself.
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_game, null, false, component);
	}

	@Deprecated
	public static ActivityMyGameBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityMyGameBinding) bind(component, view, R.layout.activity_my_game);
	}

}
