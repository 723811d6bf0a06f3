/*
 * Declares typed view fields for the dialog_new_recurring_user layout: a button, two text views,
 * two images, a RecyclerView and a RelativeLayout. Static factories create or attach the binding.
 * Every non-deprecated overload adds DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated one. That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id and casts the result. A subclass passes the views into the constructor, which
 * stores each in its final field.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.btgame.R;

public abstract class RecurringUserDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button goVoucherButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView recurringIcon;

    @NonNull
    public final RelativeLayout imageLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters arrive in a fixed order (button, content text, close image, list, recurring
     * image, image layout, title text), and the subclass passes array slots in exactly that order.
     */
    public RecurringUserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, TextView textView, ImageView imageView, RecyclerView recyclerView, ImageView imageView1, RelativeLayout relativeLayout, TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goVoucherButton = button;
        this.contentText = textView;
        this.closeIcon = imageView;
        this.recyclerView = recyclerView;
        this.recurringIcon = imageView1;
        this.imageLayout = relativeLayout;
        this.titleText = textView1;
    }

    @NonNull
    public static RecurringUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the views are added to root; when false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecurringUserDialogBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; nothing new is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecurringUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so every overload here produces a binding for this one layout.
        return (RecurringUserDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_recurring_user, root, attachToRoot, component);
    }

    @NonNull
    public static RecurringUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, like the three-argument inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecurringUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the caller must attach the returned root view.
        return (RecurringUserDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_recurring_user, null, false, component);
    }

    @Deprecated
    public static RecurringUserDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for the given view under the chosen component, cast to this type.
        return (RecurringUserDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_new_recurring_user);
    }
}
