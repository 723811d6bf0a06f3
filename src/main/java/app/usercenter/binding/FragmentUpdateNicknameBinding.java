/*
 * Gives typed access to the nickname input and three text views of fragment_update_nickname. It
 * has no bindable variables, so values are read and written on the views directly. The static
 * inflate and bind methods create or attach the binding for this layout id.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvenix.pellanix.usercenter.R;

public abstract class FragmentUpdateNicknameBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText inputNickname;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;

    /**
     * The three labels share a type, so parameter order alone keeps each field on its own view.
     */
    public FragmentUpdateNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText inputNickname, TextView textFirst, TextView textSecond, TextView textThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputNickname = inputNickname;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
    @NonNull
    public static FragmentUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds the binding over a view already inflated from fragment_update_nickname.
     */
    public static FragmentUpdateNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every overload ends in one of these three calls with the same layout id, so moving to a
        // new layout means changing all three.
        return (FragmentUpdateNicknameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_nickname, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentUpdateNicknameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_nickname, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentUpdateNicknameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentUpdateNicknameBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_update_nickname);
    }
}
