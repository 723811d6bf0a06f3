/*
 * Dialog base that inflates a data-binding layout chosen by the subclass during construction, and
 * keeps that binding and the context's resources. Subclasses return a layout id, or null for no
 * binding. The base never calls setContentView, so a subclass must set the binding root as content
 * itself.
 */
package ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.torvenix.pellanix.basecommons.R;

import androidx.databinding.DataBindingUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseBindingDialog<T> extends Dialog {
    @Nullable
    public T binding;
    @NotNull
    public Resources resources;

    @NotNull
    public final Resources getResources() {
        return resources;
    }


    @Nullable
    public final T getBinding() {
        return binding;
    }


    public final void setResources(@NotNull Resources resources) {
        this.resources = resources;
    }

    public final void setBinding(@Nullable T binding) {
        this.binding = binding;
    }

    public BaseBindingDialog(@NotNull Context context) {
        super(context, R.style.BMDialog);
        Resources contextResources = this.getContext().getResources();
        this.resources = contextResources;
        // getLayoutId runs inside this constructor, before any subclass field is assigned, so an
        // override must not read subclass fields.
        Number layoutId = this.getLayoutId();
        if (layoutId != null) {
            int layoutRes = layoutId.intValue();
            // Inflated with no parent, so the attach flag has no effect; the cast to T is
            // unchecked.
            T inflated = (T) DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, null, true);
            this.binding = inflated;
        }

    }

    @Nullable
    public abstract Integer getLayoutId();
}
