package app.home.callback;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.AtHomeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.widget2.AdapterBinder;
import com.torvenix.pellanix.basecommons.view.ITreasureGuideView;

/**
 * Provides adapter and ad loader instances
 */
public interface AppListProvider {

    /**
     * Never returns null; the context may be null.
     */
    @NotNull
    BaseQuickAdapter<AtHomeBean, BaseViewHolder>
    createAdapter(@Nullable Context context);

    /**
     * May return null when no ad loader is provided.
     */
    @Nullable
    AdapterBinder
    createAdLoader(@Nullable Context context);

    /**
     * The list of a game's accounts on sale (the detail page's trading tab).
     */
    @NotNull
    BaseQuickAdapter<AtHomeBean, BaseViewHolder>
    getTransactionAdapter(@Nullable Context context);

    /**
     * The guide to a game's treasure goods under that list.
     */
    @Nullable
    ITreasureGuideView
    getTreasureGuideView(@Nullable Context context);
}
