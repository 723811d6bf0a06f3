/*
 * Connects the achievement page's views to a click handler and to seven live-data values of
 * LeadingTheWayVM. The dirty word holds one bit per source: bits 0 to 6 for the live data, bit 7
 * for the handler and bit 8 for the view model. Setters and onFieldChange set bits, and the
 * setters request a rebind. executeBindings takes the bits and clears them under the lock. If bit
 * 7 is set, it reattaches the listeners. If any other bit is set, it re-registers all seven
 * observers and copies their current values into texts and visibilities.
 */
package app.usercenter.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.config.BindingVariables;
import app.usercenter.vm.LeadingTheWayVM;

/**
 * The binding of activity_leading_the_way: the handler gets the clicks of the back button, the
 * details and exchange links, the become-VIP button, the VIP-centre link and the header image; the
 * view model's live data give the achievement value, the month, the limited-time text and which
 * areas show.
 */
public class ActivityLeadingTheWayBinding2 extends ActivityLeadingTheWayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * 34 ids fill slots 1 to 34 after the root. rl_back, at slot 34, is kept here as backView
     * instead of being passed to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_become_vip, 1);
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.v_divider, 4);
        sViewsWithIds.put(R.id.v_bottom_divider, 5);
        sViewsWithIds.put(R.id.iv_achievement_head, 6);
        sViewsWithIds.put(R.id.iv_task_title, 7);
        sViewsWithIds.put(R.id.ll_monthly_achievement, 8);
        sViewsWithIds.put(R.id.ll_accumulated_achievement, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.rv_accumulated, 11);
        sViewsWithIds.put(R.id.rv_monthly, 12);
        sViewsWithIds.put(R.id.refresh_layout, 13);
        sViewsWithIds.put(R.id.rl_first_panel, 14);
        sViewsWithIds.put(R.id.rl_title_bar, 15);
        sViewsWithIds.put(R.id.rl_limited_time, 16);
        sViewsWithIds.put(R.id.rl_fourth_panel, 17);
        sViewsWithIds.put(R.id.tv_achievement_value, 18);
        sViewsWithIds.put(R.id.tv_view_details, 19);
        sViewsWithIds.put(R.id.tv_card_exchange_center, 20);
        sViewsWithIds.put(R.id.tv_check_the_details, 21);
        sViewsWithIds.put(R.id.tv_current_month, 22);
        sViewsWithIds.put(R.id.tv_countdown_label, 23);
        sViewsWithIds.put(R.id.tv_limited_time, 24);
        sViewsWithIds.put(R.id.tv_monthly_label, 25);
        sViewsWithIds.put(R.id.tv_accumulated_label, 26);
        sViewsWithIds.put(R.id.tv_achievement_label, 27);
        sViewsWithIds.put(R.id.tv_limited_label, 28);
        sViewsWithIds.put(R.id.tv_countdown, 29);
        sViewsWithIds.put(R.id.tv_vip_center, 30);
        sViewsWithIds.put(R.id.tv_title, 31);
        sViewsWithIds.put(R.id.tv_exchange_tip, 32);
        sViewsWithIds.put(R.id.v_footer_divider, 33);
        sViewsWithIds.put(R.id.rl_back, 34);
    }

    /** Bits 0-6: the view model's live data (see executeBindings); 7: handler; 8: view model. */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * The rl_back container. It is one of the seven views that get the handler.
     */
    @NonNull
    public final RelativeLayout backView;

    public ActivityLeadingTheWayBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: the root plus 34 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public ActivityLeadingTheWayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count: one observer slot per live data, matching the ids 0 to 6
        // used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7, (Button) bindings[1], (ConstraintLayout) bindings[2],
                (ImageView) bindings[3], (View) bindings[4], (View) bindings[5], (ImageView) bindings[6],
                (ImageView) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9],
                (GradationScrollView) bindings[10], (RecyclerView) bindings[11], (RecyclerView) bindings[12],
                (SmartRefreshLayout) bindings[13], (RelativeLayout) bindings[14], (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[16], (RelativeLayout) bindings[17], (TextView) bindings[18],
                (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22],
                (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26],
                (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30],
                (TextView) bindings[31], (TextView) bindings[32], (View) bindings[33]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backView = (RelativeLayout) bindings[34];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1FF sets bits 0 to 8, so the first pass both attaches the listeners and reads
            // every live data.
            mDirtyFlags = 0x1FFL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // handler and viewModel are the only accepted ids. Any other id returns false.
        if (BindingVariables.handler == variableId) {
            setCommonViewModel((ClickHandler) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setLeadingViewModel((LeadingTheWayVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCommonViewModel(@Nullable ClickHandler commonViewModel) {
        this.commonViewModel = commonViewModel;
        synchronized (this) {
            // Bit 7 only reattaches the listeners. On its own it skips the live-data block,
            // because 0x80 & 0x17F is 0.
            mDirtyFlags |= 0x80L;
        }
        requestRebind();
    }

    @Override
    public void setLeadingViewModel(@Nullable LeadingTheWayVM leadingViewModel) {
        this.leadingViewModel = leadingViewModel;
        synchronized (this) {
            // Bit 8 makes executeBindings move all seven observers to the new model's live data
            // and re-read their values.
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 6 are not observer slots of this binding.
        if (localFieldId < 0 || localFieldId > 6) {
            return false;
        }
        synchronized (this) {
            // For example, a change in the monthly visibility live data (slot 3) sets 0x8.
            // Returning true makes ViewDataBinding request a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass works on one snapshot even if a setter
        // runs meanwhile.
        ClickHandler handler = commonViewModel;
        LeadingTheWayVM vm = leadingViewModel;
        if ((dirtyFlags & 0x80L) != 0) {
            // With a null handler, all seven views lose their click listeners.
            View[] clickable = {backView, secondText, thirdText, fourthText, startButton, thirteenthText, iconImage};
            for (View view : clickable) {
                view.setOnClickListener(handler);
            }
        }
        // 0x17F is bits 0 to 6 plus bit 8. For example, flags 0x80 give 0 and return here, while
        // flags 0x104 (slot 2 plus the view model) carry on.
        if ((dirtyFlags & 0x17FL) == 0) {
            return;
        }
        // With no view model every live data is null. The texts are then set to null and the four
        // areas go GONE.
        MutableLiveData<String> achievementValue = vm != null ? vm.getTvAchievementValue() : null;
        MutableLiveData<Boolean> becomeVipVisible = vm != null ? vm.getBtnBecomeVipVisible() : null;
        MutableLiveData<String> currentMonth = vm != null ? vm.getTvCurrentMonth() : null;
        MutableLiveData<Boolean> monthlyVisible = vm != null ? vm.getLrMonthlyAchievementVisible() : null;
        MutableLiveData<Boolean> accumulatedVisible = vm != null ? vm.getLrAccumulatedAchievement() : null;
        MutableLiveData<Boolean> limitedTimeVisible = vm != null ? vm.getRlLimitedTimeActivitiesVisible() : null;
        MutableLiveData<Spanned> limitedTime = vm != null ? vm.getTvLimitedTime() : null;
        // Moves each observer slot to the current live data, dropping the one it watched before.
        // With null the slot is simply unregistered.
        updateLiveDataRegistration(0, achievementValue);
        updateLiveDataRegistration(1, becomeVipVisible);
        updateLiveDataRegistration(2, currentMonth);
        updateLiveDataRegistration(3, monthlyVisible);
        updateLiveDataRegistration(4, accumulatedVisible);
        updateLiveDataRegistration(5, limitedTimeVisible);
        updateLiveDataRegistration(6, limitedTime);
        // getValue is null until the live data is first set, and a null text shows as empty.
        firstText.setText(achievementValue != null ? achievementValue.getValue() : null);
        startButton.setVisibility(visibility(becomeVipVisible));
        fifthText.setText(currentMonth != null ? currentMonth.getValue() : null);
        tabLayout.setVisibility(visibility(monthlyVisible));
        listLayout.setVisibility(visibility(accumulatedVisible));
        thirdPanel.setVisibility(visibility(limitedTimeVisible));
        seventhText.setText(limitedTime != null ? limitedTime.getValue() : null);
    }

    /** Shown only while the live data holds true. */
    private static int visibility(@Nullable MutableLiveData<Boolean> visible) {
        // GONE rather than INVISIBLE, so a hidden area takes no space. safeUnbox turns a null
        // value into false, so a null live data and a null value both hide the view.
        return visible != null && safeUnbox(visible.getValue()) ? View.VISIBLE : View.GONE;
    }
}
