/*
 * Supplies the home screen's list pieces by building new objects on each call, without reading the
 * passed context except when making the treasure guide view. Both adapter methods hand back a
 * fresh AtHomeAdapter over its own empty list, so callers share no items between calls. The ad
 * loader slot is left empty.
 */
package app.home.adapter;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import accounttransaction.adapter.AtHomeAdapter;
import app.accounttransaction.notes.TreasureGuideAttachView;
import app.home.callback.AppListProvider;
import app.ui.widget2.AdapterBinder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.AtHomeBean;

import com.torvenix.pellanix.basecommons.view.ITreasureGuideView;

public final class HomeListProvider implements AppListProvider {

    @Override
    public @NotNull BaseQuickAdapter<AtHomeBean, BaseViewHolder> createAdapter(@Nullable Context context) {
        // Each call makes a new empty backing list, so items added through one adapter never show
        // up in another.
        return new AtHomeAdapter(new java.util.ArrayList<>());
    }

    @Override
    public @Nullable AdapterBinder createAdLoader(@Nullable Context context) {
        // Returns null for any context, so callers must handle having no ad loader.
        return null;
    }

    @Override
    public @NotNull AtHomeAdapter getTransactionAdapter(@Nullable Context context) {
        // Builds its own adapter instead of reusing the one from createAdapter, so the two calls
        // give separate instances.
        return new AtHomeAdapter(new java.util.ArrayList<>());
    }

    @Override
    public @Nullable ITreasureGuideView getTreasureGuideView(@Nullable Context context) {
        // The only method that uses the context; it is passed on unchanged, even when null.
        return new TreasureGuideAttachView(context);
    }
}
