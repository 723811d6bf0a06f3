/*
 * Gives typed access to the views of the developer screen: an action bar, two switches, a URL
 * field, a commit button and an info text. It holds references only, and any behaviour for these
 * views is wired up elsewhere.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Holds the views of activity_developer: the action bar, the capture and log switches, the URL
 * field with its open button and the app-info text.
 */
public abstract class ActivityDeveloperBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final SwitchCompat captureSwitch;
    @NonNull
    public final SwitchCompat logSwitch;
    @NonNull
    public final EditText urlInput;
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final TextView infoText;

    /**
     * Protected, so only a subclass creates it. Each view is stored unchanged in its final field
     * after the super call.
     */
    protected ActivityDeveloperBinding(Object bindingComponent, View root, int localFieldCount,
            BamenActionBar actionBar, SwitchCompat captureSwitch, SwitchCompat logSwitch, EditText urlInput,
            Button btnCommit, TextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.captureSwitch = captureSwitch;
        this.logSwitch = logSwitch;
        this.urlInput = urlInput;
        this.btnCommit = btnCommit;
        this.infoText = infoText;
    }
}
