/*
 * Binds a layout with a TextView, an ImageView and a RecyclerView under a ConstraintLayout root,
 * none of them driven by expressions. mapBindings fills four slots, and the constructor passes
 * slots 2, 3 and 1 to the base class in that order. mDirtyFlags is the only state: invalidateAll
 * sets it to 1, executeBindings clears it and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

public class TitleRecyclerBindingImpl extends FindGameMoreBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootView;
    public long mDirtyFlags = -1L;

    public TitleRecyclerBindingImpl ( @Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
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
        // True for every id even though nothing is stored.
        boolean z = true;

        return z;
    }

    @Override
    public boolean onFieldChange ( int localFieldId, Object object, int fieldId ) {
        return false;
    }

    public TitleRecyclerBindingImpl ( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange returns false for every call.
        super ( bindingComponent, root, 0, ( ImageView ) bindings[ 2 ], ( RecyclerView ) bindings[ 3 ], ( TextView ) bindings[ 1 ] );
        this.rootView = ( ConstraintLayout ) bindings[ 0 ];
        // Clears the root's lookup tag and ties the root to this binding before invalidateAll
        // queues the first rebind, which only clears the flags.
        this.rootView.setTag ( null );
        this.setRootTag ( root );
        this.invalidateAll ( );
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray ( );
        sViewsWithIds.put ( R.id.title, 1 );
        sViewsWithIds.put ( R.id.close, 2 );
        sViewsWithIds.put ( R.id.recycler, 3 );
    }
}
