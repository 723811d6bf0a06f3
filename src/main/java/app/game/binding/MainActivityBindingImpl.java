/*
 * Connects the four bottom tab buttons of activity_main to the activity's tabSwitch. Calling
 * setVariable with id 18, or setClick, stores the activity and sets dirty bit 1, while
 * invalidateAll sets bit 2. Either path schedules executeBindings, which reads and clears the
 * flags under the lock. When either bit is set, it gives all four buttons one shared listener.
 * With no activity set, the buttons' listeners are removed.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.component.view.NoScrollViewPager;
import com.torvenix.pellanix.databinding.ActivityMainBinding;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;

/**
 * Concrete binding of activity_main. Variable 18 is the activity ("click"): its tabSwitch handles
 * the bottom buttons' clicks. Dirty bit 1 marks a new click target, bit 2 a full invalidation.
 */
public class MainActivityBindingImpl extends ActivityMainBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_red_point, 1);
        sViewsWithIds.put(R.id.main_radio_group, 2);
        sViewsWithIds.put(R.id.main_view_pager, 3);
        sViewsWithIds.put(R.id.tag_home, 4);
        sViewsWithIds.put(R.id.tag_my, 5);
        sViewsWithIds.put(R.id.tag_rank, 6);
        sViewsWithIds.put(R.id.tag_transaction, 7);
        sViewsWithIds.put(R.id.tv_message_count, 8);
    }

    public MainActivityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Asks for 9 slots: the root RelativeLayout plus the eight ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, INCLUDES, sViewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (RadioGroup) objArr[2], (NoScrollViewPager) objArr[3], (RadioButton) objArr[4], (RadioButton) objArr[5], (RadioButton) objArr[6], (RadioButton) objArr[7], (TextView) objArr[8]);
        this.mboundView0 = (RelativeLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which the mask of 3 in executeBindings still catches, so a full
            // rebind reapplies the listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (18 == variableId) {
            // A value that is not a MainActivity throws ClassCastException here.
            setClick((MainActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable MainActivity click) {
        // The activity is stored before the flag is set, so the rebind that follows reads the new
        // one.
        this.mClick = click;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setClick that arrives
            // during the pass is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The mask 3 covers both bits. After setClick alone the flags are 1, after invalidateAll
        // they are 2, and the initial all-set value gives 3. Only 0 skips the update.
        if ((dirtyFlags & 3L) != 0) {
            final MainActivity click = this.mClick;
            // The listener is null when no activity is set, which clears any listener the buttons
            // had. Otherwise each click passes the clicked view to tabSwitch.
            View.OnClickListener listener = click == null ? null : click::tabSwitch;
            this.tagHome.setOnClickListener(listener);
            this.tagRank.setOnClickListener(listener);
            this.tagTransaction.setOnClickListener(listener);
            this.tagMy.setOnClickListener(listener);
        }
    }
}
