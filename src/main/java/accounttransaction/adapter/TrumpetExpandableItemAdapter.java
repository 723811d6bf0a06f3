/*
 * Drives a two-level expandable list in which TrumpetOneEntity nodes are parent rows drawn by
 * TrumpetFirstProvider, and the second registered provider is the MyTrumpetAdapter kept in the
 * provider field. getItemType maps each node to a view type, and edit mode is not stored here but
 * read from and written to that provider's checkbox flag. Load-more support comes from the
 * LoadMoreModule default.
 */
package accounttransaction.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.torvenix.accounttransaction.bean.TrumpetOneEntity;
import com.torvenix.accounttransaction.bean.TrumpetTwoEntity;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrumpetExpandableItemAdapter extends BaseNodeAdapter implements LoadMoreModule {
    /**
     * Reports false when no provider is set.
     */
    public final boolean getIsEdit() {
        return this.provider == null ? false : this.provider.getShowCheckBox();
    }

    @Nullable
    public final MyTrumpetAdapter getProvider() {
        return this.provider;
    }

    public final void setProvider(@Nullable MyTrumpetAdapter provider) {
        this.provider = provider;
    }


    /**
     * Does nothing when the provider is null.
     */
    public final void setIsEdit(boolean isEdit) {
        if (this.provider != null) {
            this.provider.setShowCheckBox(isEdit);
        }

    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        // Nodes of any other class get -1; the values 0 and 1 are the same as TYPE_ONE and
        // TYPE_TWO.
        int type = -1;
        BaseNode node = data.get(position);
        if(node instanceof TrumpetOneEntity) {
            type = 0;
        } else if(node instanceof TrumpetTwoEntity) {
            type = 1;
        }

        return type;
    }

    public TrumpetExpandableItemAdapter(@Nullable TrumpetFirstProvider.TreeProviderClickListener treeProviderClickListener) {
        super(null);
        // The parent row provider is registered first, and the listener is passed through so that
        // it hears expand toggles.
        addNodeProvider(new TrumpetFirstProvider(treeProviderClickListener));
        // Created here and kept in a field so edit mode can later be switched through it.
        this.provider = new MyTrumpetAdapter();
        if (this.provider != null) {
            addNodeProvider(this.provider);
        }
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final int TYPE_ONE= 0;
    public static final int TYPE_TWO = 1;
    /**
     * Passed with expand or collapse so that TrumpetFirstProvider redraws the parent row through
     * its payload convert.
     */
    public static final int PAYLOAD_REFRESH = 110;
    @NotNull
    public static final TrumpetExpandableItemAdapter.Companion companion = new TrumpetExpandableItemAdapter.Companion(null);
    @Nullable
    public MyTrumpetAdapter provider;
}
