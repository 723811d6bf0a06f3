/*
 * Maps task_center_head into 35 slots and binds two variables: taskInfo, a SignInViewModel that is
 * also observed, and userInfo, a ClickHandler. Each setter records a dirty bit, notifies the
 * matching binding-variable id and schedules a rebind. onFieldChange adds the taskInfo bit when
 * the observed model reports a change. executeBindings then takes and clears all bits at once and
 * refreshes only the groups whose bit, or the full-rebind bit 4, is set.
 */
package app.usercenter.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.config.BindingVariables;
import page.viewmodel.SignInViewModel;

/**
 * The binding of task_center_head (the earn-beans centre's head): the sign-in streak and the bean
 * count follow taskInfo; the bean count, exchange mall, banner, sign-reward link and today's cell
 * report clicks to userInfo. The other views are filled by the screen. Views the layout does not
 * hold stay null.
 */
public class TaskCenterHeadBinding2 extends TaskCenterHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11, 13 to 15, 21, 24 to 26, 33 and 34 have no id here. mapBindings fills them only
     * from the layout's binding tags, yet the constructor still casts every slot from 1 to 34.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /** 1: taskInfo replaced or changed, 2: userInfo replaced, 4: everything. */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.iv_banner, 1);
        sViewsWithIds.put(R.id.iv_signed_today, 2);
        sViewsWithIds.put(R.id.iv_sign_label, 3);
        sViewsWithIds.put(R.id.linear_sign_immediately, 4);
        sViewsWithIds.put(R.id.layout_sign_points, 5);
        sViewsWithIds.put(R.id.linear_details_bean, 6);
        sViewsWithIds.put(R.id.task_sign_immediately, 7);
        sViewsWithIds.put(R.id.layout_sign_today_points, 8);
        sViewsWithIds.put(R.id.task_exchange_mall, 9);
        sViewsWithIds.put(R.id.layout_sign_dates, 10);
        sViewsWithIds.put(R.id.rl_spring_festival_activities, 12);
        sViewsWithIds.put(R.id.tv_sign_today_state, 16);
        sViewsWithIds.put(R.id.tv_activity_countdown_title, 17);
        sViewsWithIds.put(R.id.tv_countdown_day, 18);
        sViewsWithIds.put(R.id.tv_countdown_time, 19);
        sViewsWithIds.put(R.id.tv_sign_point_today, 20);
        sViewsWithIds.put(R.id.tv_sign_streak, 22);
        sViewsWithIds.put(R.id.tv_bean_count, 23);
        sViewsWithIds.put(R.id.tv_point_day4, 27);
        sViewsWithIds.put(R.id.tv_point_day3, 28);
        sViewsWithIds.put(R.id.tv_point_day0, 29);
        sViewsWithIds.put(R.id.tv_point_day6, 30);
        sViewsWithIds.put(R.id.tv_point_day5, 31);
        sViewsWithIds.put(R.id.tv_point_day2, 32);
    }

    public TaskCenterHeadBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: the root at 0 and numbers up to 34.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public TaskCenterHeadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: id 0, the taskInfo model registered in setTaskInfo.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (RelativeLayout) bindings[11], (RelativeLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (View) bindings[34]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTaskInfo(@Nullable SignInViewModel taskInfo) {
        // Registering id 0 moves the observer to the new model, so only its changes reach
        // onFieldChange. A null model stops observation.
        updateRegistration(0, taskInfo);
        this.taskInfo = taskInfo;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // The property notified is the id that setVariable routes to this setter, viewModel for
        // taskInfo.
        notifyPropertyChanged(BindingVariables.viewModel);
        requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable ClickHandler userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.handler);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits in one synchronized block means a setter that runs
            // during the pass adds bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInViewModel info = this.taskInfo;
        // 5 is taskInfo (1) plus full rebind (4). After setTaskInfo the flags are 1, and 1 & 5 =
        // 1, so the texts refresh. After setUserInfo alone they are 2, and 2 & 5 = 0, so the texts
        // are skipped. With a null model both texts are set to null.
        if ((dirtyFlags & 5) != 0) {
            String streak = info != null ? info.getStreakText() : null;
            Spanned beans = info != null ? info.getTipText() : null;
            TextViewBindingAdapter.setText(this.streakText, streak);
            TextViewBindingAdapter.setText(this.totalText, beans);
        }
        // 6 is userInfo (2) plus full rebind (4). A null handler sets null listeners on all five
        // views.
        if ((dirtyFlags & 6) != 0) {
            ClickHandler handler = this.userInfo;
            this.inviteLayout.setOnClickListener(handler);
            this.levelLayout.setOnClickListener(handler);
            this.bannerLayout.setOnClickListener(handler);
            this.bindLayout.setOnClickListener(handler);
            this.signInLayout.setOnClickListener(handler);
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
            // Bit 4 stands for every group, so both checks in executeBindings pass.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.viewModel == variableId) {
            setTaskInfo((SignInViewModel) variable);
            return true;
        } else if (BindingVariables.handler == variableId) {
            setUserInfo((ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 exists. Any other id is not one of this binding's fields and reports no
        // change.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
