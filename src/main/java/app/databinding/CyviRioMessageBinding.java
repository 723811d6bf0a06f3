/*
 * Abstract binding for the R.layout.fragment_tip_off_message layout that exposes its action bar,
 * list and text field as final fields, so callers use them instead of looking views up by id.
 * Every inflate overload ends in inflateInternal with that layout id, and both bind overloads end
 * in the inherited bind with the same id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the overload that does.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class CyviRioMessageBinding extends ViewDataBinding {


	@NonNull
    public final BamenActionBar actionBar;

	@NonNull
    public final RecyclerView recyclerView;

	@NonNull
    public final EditText reportEditText;


	/**
	 * Subclasses pass in the three views they have already found in the inflated tree;
	 * localFieldCount goes to ViewDataBinding unchanged.
	 */
	public CyviRioMessageBinding(Object bindingComponent, View root, int localFieldCount,
								   BamenActionBar actionBar,
								   RecyclerView recyclerView,
								   EditText reportEditText) {
		super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.reportEditText = reportEditText;
        }


	@NonNull
    public static CyviRioMessageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
    public static CyviRioMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
    public static CyviRioMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
											   boolean attachToRoot, @Nullable Object component) {
		// The cast succeeds only if the binding created for this layout id is a
		// CyviRioMessageBinding; otherwise it throws ClassCastException.
		return (CyviRioMessageBinding)inflateInternal(inflater, R.layout.fragment_tip_off_message, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
    public static CyviRioMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes a null parent and attachToRoot false, so the inflated root comes back without
		// being added to any parent.
		return (CyviRioMessageBinding)inflateInternal(inflater, R.layout.fragment_tip_off_message, null, false, component);
	}


	public static CyviRioMessageBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static CyviRioMessageBinding bind(@NonNull View view, @Nullable Object component) {
		return (CyviRioMessageBinding)bind(component, view, R.layout.fragment_tip_off_message);
	}
}
