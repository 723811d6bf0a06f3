package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Holds the views of R.layout.dialog_bm_user_rank; it has no view model field, so all data is set
 * on the views directly.
 */
public abstract class UserRankDialogBinding extends ViewDataBinding {

    @e.b.o0
    public final AppCompatImageView logoImage;
    @e.b.o0
    public final AppCompatImageView iconImage;
    @e.b.o0
    public final AppCompatTextView titleText;
    @e.b.o0
    public final AppCompatTextView subtitleText;
    @e.b.o0
    public final AppCompatTextView rankText;
    @e.b.o0
    public final AppCompatButton confirmButton;
    @e.b.o0
    public final View backgroundView;

    /**
     * Views are stored exactly as passed, with no null checks.
     */
    public UserRankDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView logoImage, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView rankText, AppCompatButton confirmButton, View backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rankText = rankText;
        this.confirmButton = confirmButton;
        this.backgroundView = backgroundView;
    }

    @e.b.o0
    public static UserRankDialogBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e.l.m_2.a());
    }

    @e.b.o0
    public static UserRankDialogBinding inflate(@e.b.o0 LayoutInflater inflater) {
        return inflate(inflater, e.l.m_2.a());
    }

    @Deprecated
    @e.b.o0
    public static UserRankDialogBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 ViewGroup root, boolean attachToRoot, @e.b.q0 Object component) {
        return ViewDataBinding.a(inflater, R.layout.dialog_bm_user_rank, root, attachToRoot, component);
    }

    @Deprecated
    @e.b.o0
    public static UserRankDialogBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 Object component) {
        // A null parent and attachToRoot false leave the root unattached and without parent layout
        // params.
        return ViewDataBinding.a(inflater, R.layout.dialog_bm_user_rank, null, false, component);
    }

    public static UserRankDialogBinding bind(@e.b.o0 View view) {
        return bind(view, e.l.m_2.a());
    }

    @Deprecated
    public static UserRankDialogBinding bind(@e.b.o0 View view, @e.b.q0 Object component) {
        // The cast throws ClassCastException if the returned binding is not a
        // UserRankDialogBinding.
        return (UserRankDialogBinding) ViewDataBinding.a(component, view, R.layout.dialog_bm_user_rank);
    }
}
