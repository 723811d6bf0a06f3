package com.torvenix.pellanix.basecommons.base;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The layout and view model of a data-binding screen, and the variables the base classes set on
 * its binding (variable id to value) after inflating it.
 */
public final class DataBindingConfig {
    @Nullable
    private final Integer layoutId;
    @Nullable
    private final ViewModel viewModel;
    @NotNull
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public DataBindingConfig(@Nullable Integer layoutId, @Nullable ViewModel viewModel) {
        this.layoutId = layoutId;
        this.viewModel = viewModel;
    }

    @Nullable
    public Integer getLayoutId() {
        return layoutId;
    }

    @Nullable
    public ViewModel getViewModel() {
        return viewModel;
    }

    @NotNull
    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }

    /** The first value set for a variable id is kept. */
    @NotNull
    public DataBindingConfig addBindingParam(int variableId, @Nullable Object value) {
        if (bindingParams.get(variableId) == null) {
            bindingParams.put(variableId, value);
        }
        return this;
    }

    @NotNull
    public DataBindingConfig addBinding(int variableId, @Nullable Object value) {
        return addBindingParam(variableId, value);
    }
}
