/*
 * Wraps a root view as a binding with no mapped views, variables or expressions: each lifecycle
 * method is a no-op, every variable is refused and it never reports pending work.
 */
package app.usercenter.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the settings page's included toolbar strip: it binds no variable. */
public class IncludedToolbarBinding extends ViewDataBinding {

    public IncludedToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, and no views are mapped from the root.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
