/*
 * Binds the earn-beans centre to two variables and forwards them into its two included layouts.
 * setClickHandler registers the SignInViewModel as observed field 0, so its changes set bit 1;
 * setViewModel sets bit 2; invalidateAll sets bit 4. executeBindings reads those bits once. When
 * the observable part is dirty, it refreshes the watch-video card and the head's task info; when
 * the handler part is dirty, it passes the click handler on. The head is a binding of its own, so
 * pending checks, invalidation and execution are carried through to it.
 */
package app.usercenter.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.config.BindingVariables;
import page.viewmodel.SignInViewModel;

/**
 * The binding of activity_earn_beans_center. Its two variables are the centre's observable (held in
 * clickHandler, set under BindingVariables.viewModel) and the click handler (held in viewModel, set
 * under BindingVariables.handler). It hands both to the head (task_center_head) and fills the
 * watch-video card (include_coins) from them.
 */
public class ActivityEarnBeansCenterBinding2 extends ActivityEarnBeansCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /** 1: observable replaced or changed, 2: click handler replaced, 4: everything. */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.layout_beans, 3);
        sViewsWithIds.put(R.id.layout_tasks, 4);
        sViewsWithIds.put(R.id.layout_exchange, 5);
        sViewsWithIds.put(R.id.include_coins, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.include_bottom_bar, 8);
        sViewsWithIds.put(R.id.recycler_first, 9);
        sViewsWithIds.put(R.id.recycler_second, 10);
        sViewsWithIds.put(R.id.recycler_third, 11);
        sViewsWithIds.put(R.id.text_title, 12);
    }

    public ActivityEarnBeansCenterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ActivityEarnBeansCenterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the SignInViewModel; the two included layouts are
        // wrapped in their own bindings from slots 6 and 8.
        super(bindingComponent, root, 1, (BamenActionBar) bindings[1], (ImageView) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5],
                new IncludeCoinsBinding(bindingComponent, (View) bindings[6]), (ScrollView) bindings[7],
                new TaskCenterHeadBinding2(bindingComponent, (View) bindings[8]),
                (RecyclerView) bindings[9], (RecyclerView) bindings[10], (RecyclerView) bindings[11],
                (TextView) bindings[12]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickHandler(@Nullable SignInViewModel clickHandler) {
        // Registering as field 0 means a later change in this object reaches onFieldChange with id
        // 0.
        updateRegistration(0, clickHandler);
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Uses the viewModel id, the one that setVariable maps to this setter.
        notifyPropertyChanged(BindingVariables.viewModel);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Likewise, the handler id belongs to setViewModel.
        notifyPropertyChanged(BindingVariables.handler);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared together, so changes made during the pass set fresh
            // bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInViewModel observable = this.clickHandler;
        ClickHandler handler = this.viewModel;
        // Mask 5 is bits 1 and 4. With dirty 2 after setViewModel alone, this block is skipped (2
        // & 5 = 0) while the next one runs (2 & 6 = 2); after invalidateAll both blocks run.
        if ((dirtyFlags & 5) != 0) {
            this.includeBottomBar.setTaskInfo(observable);
            String reward = observable != null ? observable.getRewardText() : null;
            Spanned progress = observable != null ? observable.getDailyProgress() : null;
            // With no observable, both texts are cleared and the watch-video row is hidden.
            boolean showWatchVideo = observable != null && observable.getShowWatchVideo();
            TextViewBindingAdapter.setText(this.includeCoins.tvWatchReward, reward);
            TextViewBindingAdapter.setText(this.includeCoins.tvWatchProgress, progress);
            this.includeCoins.layoutWatchVideo.setVisibility(showWatchVideo ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 6) != 0) {
            this.includeBottomBar.setUserInfo(handler);
            // A null handler removes the watch button's listener.
            this.includeCoins.tvWatchImmediately.setOnClickListener(handler);
        }
        // Runs the head's pending bindings in this same pass, including the values just handed to
        // it.
        executeBindingsOn(this.includeBottomBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the head has work left.
        return this.includeBottomBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // The head is invalidated too, so a full refresh reaches it.
        this.includeBottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.viewModel == variableId) {
            setClickHandler((SignInViewModel) variable);
            return true;
        } else if (BindingVariables.handler == variableId) {
            setViewModel((ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                // Returning true lets the base class schedule the rebind; bit 1 then refreshes the
                // observable's views.
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
