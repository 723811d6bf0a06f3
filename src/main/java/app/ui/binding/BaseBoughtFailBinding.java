/*
 * Abstract binding that exposes one text view of the bought page's failure layout. Its static
 * factories inflate that layout or bind an existing view, both with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * The bought page's failure view (layout_one_yuan_bought_fail): its text opens the coin page.
 */
public abstract class BaseBoughtFailBinding extends ViewDataBinding {
    @NonNull
    public final TextView failText;

    public BaseBoughtFailBinding(Object bindingComponent, View root, int localFieldCount, TextView failText) {
        super(bindingComponent, root, localFieldCount);
        this.failText = failText;
    }

    @NonNull
    public static BaseBoughtFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; then nothing is attached and the inflated view gets no layout params
        // from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_one_yuan_bought_fail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseBoughtFailBinding bind(@NonNull View view) {
        // The unqualified call resolves to the inherited ViewDataBinding.bind, because this class
        // declares only the one-argument form.
        return (BaseBoughtFailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_one_yuan_bought_fail);
    }
}
