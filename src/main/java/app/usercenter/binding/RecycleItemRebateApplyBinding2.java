/*
 * Maps the row's five views and binds only the app of an ApplicableActivitiesBean: its name goes
 * into titleText and its icon into cardImage. setApplicableActivities stores the bean and calls
 * invalidateAll, which schedules a pass of executeBindings. The recycler, description and
 * batch-submission views are left to the caller.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.ApplicableActivitiesBean;

/**
 * The binding of recycle_item_rebate_apply (one game with its applicable rebate activities): it
 * shows the game's icon and name; the adapter fills the activity list.
 */
public class RecycleItemRebateApplyBinding2 extends RecycleItemRebateApplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block below fills this map before any constructor runs. Each id's number is its
     * slot in the array from mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.card_image, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.description_text, 4);
        sViewsWithIds.put(R.id.tv_batch_submission, 5);
    }

    public RecycleItemRebateApplyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root LinearLayout at 0 and the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RecycleItemRebateApplyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0, (BmRoundCardImageView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setApplicableActivities(@Nullable ApplicableActivitiesBean applicableActivities) {
        this.applicableActivities = applicableActivities;
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // When the bean or its app is null, no setter runs, so a reused row keeps the name and
        // icon it showed before.
        AppEntity app = applicableActivities != null ? applicableActivities.getApp() : null;
        if (app != null) {
            titleText.setText(app.getName());
            cardImage.setIconImage(app.getIcon());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for every id means the bean can be set only through
        // setApplicableActivities, not through a generic setVariable call.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
