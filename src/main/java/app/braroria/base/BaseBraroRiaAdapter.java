/*
 * Base list adapter over BaseQuickAdapter that stores a Context and an optional per-item bind
 * callback. It enables the library's load-more support by implementing LoadMoreModule. Subclasses
 * supply the layout resource and the items.
 */
package app.braroria.base;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseBraroRiaAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> implements LoadMoreModule {
    public Context context;
    /**
     * Null until setItemListener is called. Nothing in this class invokes it, so subclasses must
     * handle it being absent.
     */
    public OnItemBindListener<T, K> itemListener;

    public BaseBraroRiaAdapter(int layoutResId, @Nullable List<T> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setItemListener(OnItemBindListener<T, K> itemListener) {
        this.itemListener = itemListener;
    }

    public BaseBraroRiaAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // delegates to the interface's default implementation
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Callback that receives an item, its holder and its adapter position.
     */
    public interface OnItemBindListener<T, K> {
        void onBind(T bean, K holder, int pos);
    }
}
