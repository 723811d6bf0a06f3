/*
 * Holds the views of the shared-game edit form as public final fields and creates the binding from
 * the layout. Both static methods use the default binding component. inflate builds the views from
 * activity_edit_sharing_info, and bind wraps a view already inflated from that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

/**
 * Base binding for activity_edit_sharing_info (editing a shared game's info): the action bar, the
 * icon and its change button, name, features, introduction and the screenshots.
 */
public abstract class AbstractEditAppInfoBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etIntroduction;
    @NonNull
    public final EditText etFeatures;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivSelectIcon;
    @NonNull
    public final MultiPickResultView pickResultView;

    /**
     * The parameters follow the field order, with introduction before features. A subclass must
     * keep that order, because both are EditTexts and a swap would not fail at runtime.
     */
    public AbstractEditAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar, EditText etName, EditText etIntroduction, EditText etFeatures
            , ImageView ivIcon, ImageView ivSelectIcon, MultiPickResultView pickResultView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.etName = etName;
        this.etIntroduction = etIntroduction;
        this.etFeatures = etFeatures;
        this.ivIcon = ivIcon;
        this.ivSelectIcon = ivSelectIcon;
        this.pickResultView = pickResultView;
    }

    @NonNull
    public static AbstractEditAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No overload here takes a binding component, so callers of this class always get
        // DataBindingUtil's default one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_sharing_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AbstractEditAppInfoBinding bind(@NonNull View view) {
        // The cast assumes the mapper returns this type for activity_edit_sharing_info.
        return (AbstractEditAppInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_edit_sharing_info);
    }
}
