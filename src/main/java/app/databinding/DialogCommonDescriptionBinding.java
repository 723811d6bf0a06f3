/*
 * Holds typed references to sixteen views of the dialog_common_description layout. They are a
 * close icon, a row layout, a progress bar, a relative layout, a divider view and eleven text
 * views. The fields are final, and the constructor sets them once from arguments given in the
 * order the fields are declared. The static inflate and bind factories resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and cast the result;
 * the shorter overloads first supply DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public abstract class DialogCommonDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout linearUpdate;
    @NonNull
    public final AppCompatTextView modUpdateHint;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Filled from the view with id rl_update, and progressBar from pb_progressBar, so these field
     * names do not follow their ids.
     */
    @NonNull
    public final RelativeLayout updateProgressLayout;
    @NonNull
    public final TextView nextTimeText;
    @NonNull
    public final TextView strongerUpdateText;
    @NonNull
    public final TextView updateContentText;
    @NonNull
    public final TextView updateImmediatelyText;
    @NonNull
    public final TextView updateIntroText;
    @NonNull
    public final TextView updateSpeedText;
    @NonNull
    public final AppCompatTextView updateSubtitleText;
    @NonNull
    public final TextView updatedVersionText;
    @NonNull
    public final TextView versionTitleText;
    /**
     * Filled from R.id.version, not from an id spelled like the field name.
     */
    @NonNull
    public final TextView versionText;
    /**
     * Comes from R.id.view_line and is typed only as View, so anything beyond View methods needs a
     * cast.
     */
    @NonNull
    public final View lineView;

    /**
     * Arguments must arrive in exactly this order. The implementation's constructor passes its
     * array slots in the same sequence, so adding a view means changing both lists. Most
     * parameters are TextView, so swapped arguments compile but point the fields at the wrong
     * views.
     */
    public DialogCommonDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView closeIcon, LinearLayout linearUpdate, AppCompatTextView modUpdateHint
            , ProgressBar progressBar, RelativeLayout updateProgressLayout, TextView nextTimeText
            , TextView strongerUpdateText, TextView updateContentText, TextView updateImmediatelyText
            , TextView updateIntroText, TextView updateSpeedText, AppCompatTextView updateSubtitleText
            , TextView updatedVersionText, TextView versionTitleText, TextView versionText
            , View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.linearUpdate = linearUpdate;
        this.modUpdateHint = modUpdateHint;
        this.progressBar = progressBar;
        this.updateProgressLayout = updateProgressLayout;
        this.nextTimeText = nextTimeText;
        this.strongerUpdateText = strongerUpdateText;
        this.updateContentText = updateContentText;
        this.updateImmediatelyText = updateImmediatelyText;
        this.updateIntroText = updateIntroText;
        this.updateSpeedText = updateSpeedText;
        this.updateSubtitleText = updateSubtitleText;
        this.updatedVersionText = updatedVersionText;
        this.versionTitleText = versionTitleText;
        this.versionText = versionText;
        this.lineView = lineView;
    }

    @NonNull
    public static DialogCommonDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCommonDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCommonDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the tree is added to root, or whether root only supplies
        // layout parameters.
        return (DialogCommonDescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_description, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogCommonDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCommonDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is inflated detached and without any parent layout parameters.
        return (DialogCommonDescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_description, null, false, bindingComponent);
    }

    @Deprecated
    public static DialogCommonDescriptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps views already inflated from dialog_common_description.
        return (DialogCommonDescriptionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_common_description);
    }
}
