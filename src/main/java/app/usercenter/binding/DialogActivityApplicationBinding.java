/*
 * Gives typed access to the views of dialog_activity_application: a submit button, four edit
 * fields, two images, five row containers, eight text views and a divider. Its one bindable value
 * is a GameCharacterInformationBean, set through an abstract setter and read back through the
 * getter. Nothing here reads the edit fields, so collecting the entered values is left to the code
 * that holds this binding. Creation goes through the static inflate and bind methods for this
 * layout id.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.GameCharacterInformationBean;

public abstract class DialogActivityApplicationBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText editName;
    @NonNull
    public final EditText editRole;
    @NonNull
    public final EditText editServer;
    @NonNull
    public final EditText editContact;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final RelativeLayout relativeLayoutFirst;
    @NonNull
    public final RelativeLayout relativeLayoutSecond;
    @NonNull
    public final RelativeLayout relativeLayoutThird;
    @NonNull
    public final RelativeLayout relativeLayoutFourth;
    @NonNull
    public final RelativeLayout relativeLayoutFifth;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final TextView textSeventh;
    @NonNull
    public final TextView textEighth;
    @NonNull
    public final View divider;
    /**
     * Null until setGameCharacterInformation runs. The getter returns the field as is, so callers
     * must handle a null bean.
     */
    @Bindable
    public GameCharacterInformationBean gameCharacterInformation;

    /**
     * Twenty-one views arrive in a fixed order. Many share a type, such as the four EditTexts and
     * eight TextViews, so the compiler cannot catch two swapped arguments.
     */
    public DialogActivityApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, EditText editName, EditText editRole, EditText editServer
        , EditText editContact, ImageView imageFirst, ImageView imageSecond, RelativeLayout relativeLayoutFirst
        , RelativeLayout relativeLayoutSecond, RelativeLayout relativeLayoutThird, RelativeLayout relativeLayoutFourth, RelativeLayout relativeLayoutFifth
        , TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth
        , TextView textFifth, TextView textSixth, TextView textSeventh, TextView textEighth
        , View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.editName = editName;
        this.editRole = editRole;
        this.editServer = editServer;
        this.editContact = editContact;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.relativeLayoutFirst = relativeLayoutFirst;
        this.relativeLayoutSecond = relativeLayoutSecond;
        this.relativeLayoutThird = relativeLayoutThird;
        this.relativeLayoutFourth = relativeLayoutFourth;
        this.relativeLayoutFifth = relativeLayoutFifth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.divider = divider;
    }
    /**
     * Abstract, so its effect on the dialog's views depends on the concrete binding. Assigning the
     * public field directly does not go through it.
     */
    public abstract void setGameCharacterInformation(@Nullable GameCharacterInformationBean gameCharacterInformation);

    @Nullable
    public GameCharacterInformationBean getGameCharacterInformation() {
        return gameCharacterInformation;
    }
    @NonNull
    public static DialogActivityApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogActivityApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogActivityApplicationBinding bind(@NonNull View view) {
        // For dialog content that was already inflated elsewhere; the view must come from
        // dialog_activity_application.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogActivityApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the result of inflateInternal. A binding created for a different layout would fail
        // here with a ClassCastException.
        return (DialogActivityApplicationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_activity_application, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogActivityApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogActivityApplicationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_activity_application, null, false, bindingComponent);
    }

    @Deprecated
    public static DialogActivityApplicationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Same lookup as the one-argument bind, but with an explicit component, which the
        // annotation allows to be null.
        return (DialogActivityApplicationBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_activity_application);
    }
}
