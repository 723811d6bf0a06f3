/*
 * Binds a layout with a TextView, a SmartRefreshLayout and a RecyclerView under a LinearLayout
 * root, none of them driven by expressions. mapBindings fills four slots, and the constructor
 * hands slots 3, 2 and 1 to the base class in that order. The only state is mDirtyFlags, which
 * invalidateAll sets to 1 and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareDraftsBindingImpl extends MyShareBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootView;
    public long mDirtyFlags = -1L;

    public ShareDraftsBindingImpl ( @Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        this ( bindingComponent, root, ViewDataBinding.mapBindings ( bindingComponent, root, 4, sIncludes, sViewsWithIds ) );
    }

    @Override
    public void executeBindings ( ) {
        synchronized ( this ) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings ( ) {
        synchronized ( this ) {
            if ( this.mDirtyFlags != 0L ) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll ( ) {
        synchronized ( this ) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind ( );
    }

    @Override
    public boolean setVariable ( int variableId, @Nullable Object value ) {
        // Reports every variable id as accepted without keeping the value, since this class has no
        // variable field to store it in.
        boolean z = true;

        return z;
    }

    @Override
    public boolean onFieldChange ( int localFieldId, Object object, int fieldId ) {
        return false;
    }

    public ShareDraftsBindingImpl ( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // Argument order is the reverse of slot order: RecyclerView at 3, refresh layout at 2,
        // TextView at 1. A view that does not match its cast type fails while constructing.
        super ( bindingComponent, root, 0, ( RecyclerView ) bindings[ 3 ], ( SmartRefreshLayout ) bindings[ 2 ], ( TextView ) bindings[ 1 ] );
        this.rootView = ( LinearLayout ) bindings[ 0 ];
        this.rootView.setTag ( null );
        this.setRootTag ( root );
        this.invalidateAll ( );
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray ( );
        // Slot 0 is the root LinearLayout, found without an entry here, so the ID-based slots
        // start at 1.
        sViewsWithIds.put ( R.id.tv_share_drafts, 1 );
        sViewsWithIds.put ( R.id.share_refreshLayout, 2 );
        sViewsWithIds.put ( R.id.common_recyclerview, 3 );
    }
}
