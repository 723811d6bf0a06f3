/*
 * Routes taps on the three switch rows of the download-settings page to one click listener.
 * setSetting or setVariable stores the listener and marks the binding dirty. The next
 * executeBindings installs that listener on all three rows at once, or removes it when the
 * listener is null. The toggles and title view go to the base class, while the rows are kept as
 * plain Views here.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import account.verify.viewmodel.ViewClickListener;
import app.usercenter.config.BindingVariables;

/**
 * The binding of activity_download_setting: the three switch rows hand their taps to the page's
 * SETTING handler, which flips the row's toggle.
 */
public class ActivityDownloadSettingBinding2 extends ActivityDownloadSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the only flag used; it is set when the listener changes and by invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * The three rows come from slots 6-8 and are only used as click targets.
     */
    @NonNull
    public final View appWifiRow;
    @NonNull
    public final View bmWifiRow;
    @NonNull
    public final View videoAutoplayRow;
    /**
     * The listener installed on the rows; null leaves them without one.
     */
    @Nullable
    public View.OnClickListener clickHandler;

    static {
        // Slot 0 is the root layout, so the array has 9 slots.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.toggle_download_wifi, 2);
        sViewsWithIds.put(R.id.toggle_bm_app_wifi, 3);
        sViewsWithIds.put(R.id.toggle_video_autoplay, 4);
        sViewsWithIds.put(R.id.tv_download_wifi_title, 5);
        sViewsWithIds.put(R.id.tb_app_wifi_switch, 6);
        sViewsWithIds.put(R.id.tb_bm_wifi_switch, 7);
        sViewsWithIds.put(R.id.tb_video_autoplay_wifi_switch, 8);
    }

    public ActivityDownloadSettingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityDownloadSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (ToggleButton) bindings[2], (ToggleButton) bindings[3],
                (ToggleButton) bindings[4], (AppCompatTextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.appWifiRow = (View) bindings[6];
        this.bmWifiRow = (View) bindings[7];
        this.videoAutoplayRow = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSetting(@Nullable ViewClickListener setting) {
        // Keeps the base class's setting field in step, then stores the same object as the click
        // listener.
        this.setting = setting;
        setClickHandler(setting);
    }

    private void setClickHandler(@Nullable View.OnClickListener handler) {
        this.clickHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingVariables.SETTING) {
            // A ViewClickListener goes through setSetting. Any other value is cast, so null clears
            // the listener and a value that is not an OnClickListener throws ClassCastException.
            if (variable instanceof ViewClickListener) {
                setSetting((ViewClickListener) variable);
            } else {
                setClickHandler((View.OnClickListener) variable);
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        View.OnClickListener handler;
        synchronized (this) {
            mDirtyFlags = 0;
            // The listener is read under the lock that clears the flag, so a change during the
            // pass leaves the binding dirty for the next one.
            handler = clickHandler;
        }
        // All rows share one listener, which can tell them apart only by the View passed to it.
        appWifiRow.setOnClickListener(handler);
        bmWifiRow.setOnClickListener(handler);
        videoAutoplayRow.setOnClickListener(handler);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is nothing to mark dirty.
        return false;
    }
}
