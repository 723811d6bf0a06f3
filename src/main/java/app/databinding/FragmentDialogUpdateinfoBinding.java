/*
 * Gives typed access to the views of the update prompt layout, each held in a final field set once
 * by the constructor. inflate() creates the layout with the default binding component. bind()
 * wraps a view that already holds that layout. Subclasses supply the views in the order of the
 * constructor's parameters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

/**
 * Binding of R.layout.fragment_dialog_updateinfo (the update prompt); FragmentUpdateBinding is its
 * implementation.
 */
public abstract class FragmentDialogUpdateinfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final LinearLayoutCompat llNewEdition;
    @NonNull
    public final LinearLayoutCompat llButtons;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final AppCompatTextView tvSize;
    @NonNull
    public final AppCompatTextView tvVersionName;
    @NonNull
    public final AppCompatTextView tvInstallTip;
    @NonNull
    public final AppCompatTextView tvButtonBackground;
    @NonNull
    public final AppCompatTextView tvUpdateLog;
    @NonNull
    public final AppCompatTextView tvNextTime;
    @NonNull
    public final AppCompatTextView tvStrongerUpdate;
    @NonNull
    public final AppCompatTextView tvUpdateImmediately;

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The fourteen
     * views that follow are stored exactly as given.
     */
    protected FragmentDialogUpdateinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivClose, AppCompatImageView ivLogo, RelativeLayout rlProgress,
            LinearLayoutCompat llNewEdition, LinearLayoutCompat llButtons, ProgressBar pbProgress,
            AppCompatTextView tvSize, AppCompatTextView tvVersionName, AppCompatTextView tvInstallTip,
            AppCompatTextView tvButtonBackground, AppCompatTextView tvUpdateLog, AppCompatTextView tvNextTime,
            AppCompatTextView tvStrongerUpdate, AppCompatTextView tvUpdateImmediately) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.rlProgress = rlProgress;
        this.llNewEdition = llNewEdition;
        this.llButtons = llButtons;
        this.pbProgress = pbProgress;
        this.tvSize = tvSize;
        this.tvVersionName = tvVersionName;
        this.tvInstallTip = tvInstallTip;
        this.tvButtonBackground = tvButtonBackground;
        this.tvUpdateLog = tvUpdateLog;
        this.tvNextTime = tvNextTime;
        this.tvStrongerUpdate = tvStrongerUpdate;
        this.tvUpdateImmediately = tvUpdateImmediately;
    }

    /**
     * With attachToRoot true the inflated layout is also added to root; either way the returned
     * binding holds its views.
     */
    @NonNull
    public static FragmentDialogUpdateinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_updateinfo, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when view was inflated from fragment_dialog_updateinfo; the layout id is
     * passed so the lookup matches it.
     */
    public static FragmentDialogUpdateinfoBinding bind(@NonNull View view) {
        return (FragmentDialogUpdateinfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.fragment_dialog_updateinfo);
    }
}
