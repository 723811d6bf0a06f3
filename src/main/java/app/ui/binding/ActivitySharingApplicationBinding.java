/*
 * Gives direct access to the twenty-six views of R.layout.activity_sharing_application: an action
 * bar, a check box, title, content and remark edit fields, an image flow layout with add and
 * remove picture images, a MultiPickResultView, a progress bar, nine text views, four linear
 * layouts and three dividers. A concrete subclass locates these views and hands them to the
 * constructor, which stores each in a final field. The static inflate and bind overloads create
 * that subclass through ViewDataBinding.inflateInternal and the inherited bind, keyed by this
 * layout, and use DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

public abstract class ActivitySharingApplicationBinding extends ViewDataBinding {

	@NonNull
	public final BamenActionBar actionBar;
	@NonNull
	public final CheckBox checkBox;
	@NonNull
	public final EditText contentEditText;
	@NonNull
	public final FlowLineNewLinLayout imageFlowLayout;
	@NonNull
	public final View firstDivider;
	@NonNull
	public final ImageView addPictureImage;
	@NonNull
	public final LinearLayout firstLayout;
	@NonNull
	public final LinearLayout secondLayout;
	@NonNull
	public final LinearLayout thirdLayout;
	@NonNull
	public final LinearLayout fourthLayout;
	@NonNull
	public final TextView firstTextView;
	@NonNull
	public final EditText titleEditText;
	@NonNull
	public final ImageView removePictureImage;
	@NonNull
	public final EditText remarkEditText;
	@NonNull
	public final TextView secondTextView;
	@NonNull
	public final TextView thirdTextView;
	@NonNull
	public final TextView fourthTextView;
	@NonNull
	public final View secondDivider;
	@NonNull
	public final MultiPickResultView pickResultView;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final TextView fifthTextView;
	@NonNull
	public final TextView sixthTextView;
	@NonNull
	public final TextView seventhTextView;
	@NonNull
	public final TextView eighthTextView;
	@NonNull
	public final TextView ninthTextView;
	@NonNull
	public final View thirdDivider;

	/**
	 * The 26 views are positional and several share a type (nine TextViews, four LinearLayouts,
	 * three EditTexts, three plain Views), so swapping two arguments of one type still compiles
	 * but wires the wrong view to a field.
	 */
	public ActivitySharingApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount
			, BamenActionBar actionBar
			, CheckBox checkBox
			, EditText contentEditText
			, FlowLineNewLinLayout imageFlowLayout
			, View firstDivider
			, ImageView addPictureImage
			, LinearLayout firstLayout
			, LinearLayout secondLayout
			, LinearLayout thirdLayout
			, LinearLayout fourthLayout
			, TextView firstTextView
			, EditText titleEditText
			, ImageView removePictureImage
			, EditText remarkEditText
			, TextView secondTextView
			, TextView thirdTextView
			, TextView fourthTextView
			, View secondDivider
			, MultiPickResultView pickResultView
			, ProgressBar progressBar
			, TextView fifthTextView
			, TextView sixthTextView
			, TextView seventhTextView
			, TextView eighthTextView
			, TextView ninthTextView
			, View thirdDivider
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionBar = actionBar;
		this.checkBox = checkBox;
		this.contentEditText = contentEditText;
		this.imageFlowLayout = imageFlowLayout;
		this.firstDivider = firstDivider;
		this.addPictureImage = addPictureImage;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.thirdLayout = thirdLayout;
		this.fourthLayout = fourthLayout;
		this.firstTextView = firstTextView;
		this.titleEditText = titleEditText;
		this.removePictureImage = removePictureImage;
		this.remarkEditText = remarkEditText;
		this.secondTextView = secondTextView;
		this.thirdTextView = thirdTextView;
		this.fourthTextView = fourthTextView;
		this.secondDivider = secondDivider;
		this.pickResultView = pickResultView;
		this.progressBar = progressBar;
		this.fifthTextView = fifthTextView;
		this.sixthTextView = sixthTextView;
		this.seventhTextView = seventhTextView;
		this.eighthTextView = eighthTextView;
		this.ninthTextView = ninthTextView;
		this.thirdDivider = thirdDivider;
	}

	@NonNull
	public static ActivitySharingApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * view must be the root of an inflated activity_sharing_application layout.
	 */
	public static ActivitySharingApplicationBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivitySharingApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The component is typed as Object; the base class expects a DataBindingComponent or null.
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sharing_application, root, attachToRoot, component);
	}

	@NonNull
	public static ActivitySharingApplicationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivitySharingApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates without a parent, so the root is detached and has no layout params until the
		// caller adds it somewhere.
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sharing_application, null, false, component);
	}

	@Deprecated
	public static ActivitySharingApplicationBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast is needed because the inherited bind returns ViewDataBinding; it holds when the
		// mapper registered for this layout yields a subclass of this type.
		return (ActivitySharingApplicationBinding) bind(component, view, R.layout.activity_sharing_application);
	}

}
