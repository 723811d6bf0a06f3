/*
 * Binds a layout that has no binding expressions or variables. mapBindings fills three slots: the
 * root LinearLayout at 0, a SmartRefreshLayout at 1 and a RecyclerView at 2. The constructor
 * passes the last two to the base class. The only state is mDirtyFlags, which invalidateAll sets
 * to 1 and executeBindings clears, so hasPendingBindings reports true from an invalidation until
 * the next execution.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshRecyclerBindingImpl2 extends RebateGiftCodeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootView;
    public long mDirtyFlags = -1L;

    public RefreshRecyclerBindingImpl2 ( @Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        this ( bindingComponent, root, ViewDataBinding.mapBindings ( bindingComponent, root, 3, sIncludes, sViewsWithIds ) );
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
        // Returns true for every id although nothing is stored, so each set looks accepted to the
        // caller.
        boolean z = true;

        return z;
    }

    @Override
    public boolean onFieldChange ( int localFieldId, Object object, int fieldId ) {
        return false;
    }

    public RefreshRecyclerBindingImpl2 ( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // The 0 means no observable fields are watched, which matches onFieldChange returning
        // false; the RecyclerView at slot 2 comes before the refresh layout at slot 1 in the
        // argument order.
        super ( bindingComponent, root, 0, ( RecyclerView ) bindings[ 2 ], ( SmartRefreshLayout ) bindings[ 1 ] );
        this.rootView = ( LinearLayout ) bindings[ 0 ];
        this.rootView.setTag ( null );
        this.setRootTag ( root );
        this.invalidateAll ( );
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray ( );
        sViewsWithIds.put ( R.id.refresh_layout, 1 );
        sViewsWithIds.put ( R.id.recycler_view, 2 );
    }
}
