/*
 * Binds the settings layout and wires one click listener across it. Twenty-five ids fill slots 1
 * to 25, and slot 7 holds an included toolbar that is wrapped in its own IncludedToolbarBinding
 * before it is passed on. The view model, a ViewClickListener, is the one bound value: setVariable
 * or setViewModel stores it and marks the binding dirty. The next rebind pass reads it and sets it
 * as the click listener of nine of the parent's views. A new listener therefore reaches the views
 * only after that pass runs.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import account.verify.viewmodel.ViewClickListener;
import app.usercenter.config.BindingVariables;

/**
 * The binding of activity_setting: the rows hand their taps to the view model (the page's click
 * listener).
 */
public class ActivitySettingBinding extends SettingActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the listener still has to be pushed to the views. The field starts at -1, and
     * invalidateAll in the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.tv_download_setting, 2);
        sViewsWithIds.put(R.id.tv_message_setting, 3);
        sViewsWithIds.put(R.id.tv_version, 4);
        sViewsWithIds.put(R.id.ll_clear_cache, 5);
        sViewsWithIds.put(R.id.v_divider, 6);
        sViewsWithIds.put(R.id.toolbar_strip, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.ll_account_safe, 9);
        sViewsWithIds.put(R.id.ll_bind_phone, 10);
        sViewsWithIds.put(R.id.ll_modify_password, 11);
        sViewsWithIds.put(R.id.ll_message_switch, 12);
        sViewsWithIds.put(R.id.iv_setting_avatar, 13);
        sViewsWithIds.put(R.id.tb_push, 14);
        sViewsWithIds.put(R.id.tb_sound, 15);
        sViewsWithIds.put(R.id.tv_clear_cache, 16);
        sViewsWithIds.put(R.id.tv_logout, 17);
        sViewsWithIds.put(R.id.tv_version_hint, 18);
        sViewsWithIds.put(R.id.tv_setting_nickname, 19);
        sViewsWithIds.put(R.id.tv_setting_gender, 20);
        sViewsWithIds.put(R.id.tv_setting_birthday, 21);
        sViewsWithIds.put(R.id.tv_setting_region, 22);
        sViewsWithIds.put(R.id.tv_setting_signature, 23);
        sViewsWithIds.put(R.id.v_top_divider, 24);
        sViewsWithIds.put(R.id.v_bottom_divider, 25);
    }

    public ActivitySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root in slot 0 and the 25 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument position matches one table slot. Slot 7 (toolbar_strip) is wrapped with
        // new IncludedToolbarBinding instead of being cast, because the parent takes a binding
        // object in that position.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[5],
                (View) bindings[6],
                new IncludedToolbarBinding(bindingComponent, (View) bindings[7]),
                (ImageView) bindings[8],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[12],
                (ImageView) bindings[13],
                (ToggleButton) bindings[14],
                (ToggleButton) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (View) bindings[24],
                (View) bindings[25]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which pushes whatever listener is set by then; if none has
        // been set, that is null.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ViewClickListener viewModel) {
        // The listener is stored before the dirty bit is set, so a rebind that sees the bit also
        // reads the new value.
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps any bit already set; with only bit 1 in use, it has the same effect as
            // assigning 1.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted, and any other id returns false and drops the value. A
        // value that is not a ViewClickListener fails the cast with a ClassCastException.
        if (variableId == BindingVariables.viewModel) {
            setViewModel((ViewClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        ViewClickListener click;
        synchronized (this) {
            // Clears the flag and copies the listener in one locked step. A setViewModel that
            // arrives after this sets the flag again and requests another pass, so a newer
            // listener is not lost.
            mDirtyFlags = 0;
            click = viewModel;
        }
        // All nine views get the same listener, so it receives every tap on them. A null view
        // model removes their click listeners.
        titleText.setOnClickListener(click);
        subtitleText.setOnClickListener(click);
        accountLayout.setOnClickListener(click);
        phoneLayout.setOnClickListener(click);
        passwordLayout.setOnClickListener(click);
        messageLayout.setOnClickListener(click);
        cacheLayout.setOnClickListener(click);
        versionText.setOnClickListener(click);
        logoutText.setOnClickListener(click);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, and after any setViewModel, until executeBindings clears the
            // flag.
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
        // Returns false because no observable field is watched; only setViewModel and
        // invalidateAll make the binding dirty.
        return false;
    }
}
