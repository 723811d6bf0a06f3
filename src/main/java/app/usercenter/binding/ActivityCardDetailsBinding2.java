package app.usercenter.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The name under which the binder mapper builds the binding of activity_card_details.
 */
public class ActivityCardDetailsBinding2 extends ActivityCardDetailsBinding {

    public ActivityCardDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
