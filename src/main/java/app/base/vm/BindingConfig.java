/*
 * Collects data-binding variable values keyed by variable id, and BaseBindingFragment copies them
 * into its binding when the view is created. variableId and viewModel are stored alongside them
 * but are not read there.
 */
package app.base.vm;

import android.util.SparseArray;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.lifecycle.ViewModel;

public final class BindingConfig {
    public int variableId;

    @Nullable
    public ViewModel viewModel;

    @NotNull
    public final SparseArray<Object> bindings;

    public BindingConfig(int i2, @Nullable ViewModel viewModel) {
        this.bindings = new SparseArray<>();
        this.variableId = i2;
        this.viewModel = viewModel;
    }

    @NotNull
    public final BindingConfig addBinding(int i2, @Nullable Object obj) {
        // The first non-null value for an id wins: addBinding(3, a).addBinding(3, b) keeps a,
        // while a stored null can still be replaced. The method returns this so calls can be
        // chained.
        if (this.bindings.get(i2) == null) {
            this.bindings.put(i2, obj);
        }
        return this;
    }

    public final int getVariableId() {
        return this.variableId;
    }

    @NotNull
    public final SparseArray<Object> getBindings() {
        return this.bindings;
    }

    @Nullable
    public final ViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setVariableId(int i2) {
        this.variableId = i2;
    }

    public final void setViewModel(@Nullable ViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
