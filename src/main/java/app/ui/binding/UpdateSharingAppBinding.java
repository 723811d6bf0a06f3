/*
 * Holds nineteen view references of the activity_update_sharing_app layout: an action bar, two
 * frame layouts, a check box, an edit text, an image, a linear layout, a progress bar and eleven
 * text views. The static factories inflate that layout or bind an existing view through
 * ViewDataBinding with its id. Those without a component argument use DataBindingUtil's default
 * component. Each field is final and set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public abstract class UpdateSharingAppBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EditText editText;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;

    /**
     * The nineteen view parameters map to fields purely by position. The eleven TextView arguments
     * share one type, so a subclass passing them out of order would compile and attach text to the
     * wrong views. Frame layouts 1 and 2 are likewise separated, here by the check box and the
     * edit text.
     */
    public UpdateSharingAppBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar, FrameLayout frameLayout1, CheckBox checkBox
            , EditText editText, FrameLayout frameLayout2
            , ImageView imageView, LinearLayout linearLayout, ProgressBar progressBar
            , TextView textView1, TextView textView2, TextView textView3
            , TextView textView4, TextView textView5, TextView textView6
            , TextView textView7, TextView textView8, TextView textView9
            , TextView textView10, TextView textView11) {
        // Only the component, the root and the local field count go to ViewDataBinding. The view
        // references live in this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.frameLayout1 = frameLayout1;
        this.checkBox = checkBox;
        this.editText = editText;
        this.frameLayout2 = frameLayout2;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
    }

    @NonNull
    public static UpdateSharingAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Entry point for callers with a parent: attachToRoot true adds the inflated root to that
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateSharingAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so the returned root can be handed straight to
        // setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UpdateSharingAppBinding bind(@NonNull View view) {
        // Wraps views already inflated from activity_update_sharing_app.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdateSharingAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_sharing_app, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static UpdateSharingAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so no layout params come from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_sharing_app, null, false, bindingComponent);
    }

    @Deprecated
    public static UpdateSharingAppBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast narrows the returned ViewDataBinding to this type.
        return (UpdateSharingAppBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_update_sharing_app);
    }
}
