/*
 * Binds a list item for a StrategyListInfo. mapBindings fills five slots, the ConstraintLayout
 * root at 0 and four views cast for the base class, and setVariable routes BR.strategyInfo to
 * setStrategyInfo. The setter only stores the object, and executeBindings only clears mDirtyFlags,
 * so no view text or image is written from the item in this class. invalidateAll sets the flags to
 * 2 and requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.modules.appcenter.BR;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;

public class StrategyItemBindingImpl extends AppDetailsStrategyBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootView;
    public long mDirtyFlags = -1L;

    public StrategyItemBindingImpl ( @Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        this ( bindingComponent, root, ViewDataBinding.mapBindings ( bindingComponent, root, 5, sIncludes, sViewsWithIds ) );
    }

    @Override
    public boolean setVariable ( int variableId, @Nullable Object value ) {
        // Accepts only BR.strategyInfo and returns false for any other id; a value of the wrong
        // type throws ClassCastException, and null clears the stored item.
        boolean z = true;
        if ( BR.strategyInfo == variableId ) {
            this.setStrategyInfo ( ( StrategyListInfo ) value );
        } else {
            z = false;
        }

        return z;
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
            // Value 2 is the single bit this class sets; any nonzero value makes
            // hasPendingBindings return true until executeBindings resets it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind ( );
    }

    @Override
    public boolean onFieldChange ( int localFieldId, Object object, int fieldId ) {
        return false;
    }

    public StrategyItemBindingImpl ( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // The base order is the grid from slot 3, then text views from slots 1, 2 and 4, so slot
        // number and argument position differ.
        super ( bindingComponent, root, 0, ( AssNineGridView ) bindings[ 3 ], ( AppCompatTextView ) bindings[ 1 ], ( AppCompatTextView ) bindings[ 2 ], ( AppCompatTextView ) bindings[ 4 ] );
        this.rootView = ( ConstraintLayout ) bindings[ 0 ];
        this.rootView.setTag ( null );
        this.setRootTag ( root );
        this.invalidateAll ( );
    }

    @Override
    public void setStrategyInfo ( @Nullable StrategyListInfo strategyInfo ) {
        // No dirty bit is set and no rebind is requested, so setting a new item changes nothing on
        // screen through this class.
        this.mStrategyInfo = strategyInfo;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray ( );
        sViewsWithIds.put ( R.id.tv_title, 1 );
        sViewsWithIds.put ( R.id.tv_content, 2 );
        sViewsWithIds.put ( R.id.preview_image, 3 );
        sViewsWithIds.put ( R.id.tv_number_views, 4 );
    }
}
