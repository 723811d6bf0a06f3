/*
 * Holds typed references to four views of the dialog_vip_customer_service layout: a close image, a
 * title text and two LinearLayoutCompat rows named layoutQq and layoutWechat. It offers static
 * bind and inflate entry points. The component-less overloads use
 * DataBindingUtil.getDefaultComponent(), and the explicit overloads call ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with the dialog_vip_customer_service layout id, casting the
 * result.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.btgame.R;

public abstract class DialogVipCustomerServiceBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final LinearLayoutCompat layoutQq;
    @NonNull
    public final LinearLayoutCompat layoutWechat;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The order is the close image, the title text, then the two rows with layoutQq before
     * layoutWechat. Both rows share one type, so swapping them would compile and bind each row to
     * the other's field.
     */
    public DialogVipCustomerServiceBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2) {
        super(obj, view, i);
        this.ivClose = appCompatImageView;
        this.tvTitle = appCompatTextView;
        this.layoutQq = linearLayoutCompat;
        this.layoutWechat = linearLayoutCompat2;
    }

    public static DialogVipCustomerServiceBinding bind(@NonNull View view) {
        // Passes the default component to the two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVipCustomerServiceBinding bind(@NonNull View view, @Nullable Object obj) {
        // Matches the view's layout tag to choose the binding, so the cast only holds for views
        // from this layout.
        return (DialogVipCustomerServiceBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_vip_customer_service);
    }

    @NonNull
    public static DialogVipCustomerServiceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with no parent layout params.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVipCustomerServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z set to true, the root joins viewGroup. With false, it only takes viewGroup's
        // layout params.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVipCustomerServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (DialogVipCustomerServiceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_vip_customer_service, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static DialogVipCustomerServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Every inflate path ends in this call or the detached form, always with the
        // dialog_vip_customer_service id.
        return (DialogVipCustomerServiceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_vip_customer_service, viewGroup, z, obj);
    }
}
