package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import e.b.o0;
import e.b.q0;
import e.l.m_2;

/**
 * Holds the three views of fragment_tip_off_message. Each is final and is set once through this
 * constructor.
 */
public abstract class CyviRioMessageBinding extends ViewDataBinding {


	@o0
    public final BamenActionBar actionBar;

	@o0
    public final RecyclerView recyclerView;

	@o0
    public final EditText reportEditText;


	public CyviRioMessageBinding(Object bindingComponent, View root, int localFieldCount,
								   BamenActionBar actionBar,
								   RecyclerView recyclerView,
								   EditText reportEditText) {
		super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.reportEditText = reportEditText;
        }


	@o0
    public static CyviRioMessageBinding inflate(@o0 LayoutInflater inflater) {
		// Goes to the two-argument overload, which inflates with a null parent and attachToRoot
		// false, so the view comes back unattached.
		return inflate(inflater, m_2.a());
	}

	@o0
    public static CyviRioMessageBinding inflate(@o0 LayoutInflater inflater, @q0 ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, m_2.a());
	}

	@Deprecated
	@o0
    public static CyviRioMessageBinding inflate(@o0 LayoutInflater inflater, @q0 ViewGroup root,
											   boolean attachToRoot, @q0 Object component) {
		// Every inflate and bind overload ends on R.layout.fragment_tip_off_message.
		return (CyviRioMessageBinding)a(inflater, R.layout.fragment_tip_off_message, root, attachToRoot,component);
	}

	@Deprecated
	@o0
    public static CyviRioMessageBinding inflate(@o0 LayoutInflater inflater, @q0 Object component) {
		return (CyviRioMessageBinding)a(inflater, R.layout.fragment_tip_off_message, null, false, component);
	}


	/**
	 * The view passed in must be the root of that same layout.
	 */
	public static CyviRioMessageBinding bind(@o0 View view) {
		return bind(view, m_2.a());
	}

	@Deprecated
	public static CyviRioMessageBinding bind(@o0 View view, @q0 Object component) {
		return (CyviRioMessageBinding)a(component, view, R.layout.fragment_tip_off_message);
	}
}
