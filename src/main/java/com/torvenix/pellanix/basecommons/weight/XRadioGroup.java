/*
 * Keeps one RadioButton checked, by id, across a tree of nested layouts. track gives every
 * RadioButton one shared change listener and every nested layout a hierarchy listener, so buttons
 * added later are followed too. A check made by the user reaches childListener, which unchecks the
 * previously recorded button, records the new id and tells the group's listener; check does the
 * same from code. The protectFromCheckedChange flag is raised around each setChecked the group
 * makes itself, so those calls are not taken as user changes.
 */
package com.torvenix.pellanix.basecommons.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit in nested layouts (rows of buttons): checking any button in
 * it unchecks the others and reports the checked button's id.
 */
public class XRadioGroup extends LinearLayout {

    /**
     * View.NO_ID while nothing is checked; this field is the only record of the checked id.
     */
    private int checkedId = View.NO_ID;
    /**
     * Re-entrancy guard: while true, childListener ignores the callbacks caused by the group's own
     * setChecked calls.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        if (protectFromCheckedChange) {
            return;
        }
        protectFromCheckedChange = true;
        // The old button is unchecked under the guard so its own callback does not run this logic
        // again.
        if (checkedId != View.NO_ID && checkedId != button.getId()) {
            setCheckedStateForView(checkedId, false);
        }
        protectFromCheckedChange = false;
        if (isChecked) {
            setCheckedId(button.getId());
        }
    };
    private final OnHierarchyChangeListener hierarchyListener = new OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            // A child added later is tracked here, including a whole layout of buttons.
            track(child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }
        }
    };

    public XRadioGroup(Context context) {
        this(context, null);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated children are swept again; tracking a view twice only sets the same listeners
        // again and records a checked button's id again.
        for (int i = 0; i < getChildCount(); i++) {
            track(getChildAt(i));
        }
    }

    /** Follows the radio buttons in the view and, for a layout, in all it holds now or later. */
    private void track(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // Every button needs an id because checking and unchecking go through
                // findViewById.
                button.setId(View.generateViewId());
            }
            // A button that starts checked takes over from any button recorded before it, so the
            // last checked one in tree order wins.
            if (button.isChecked()) {
                protectFromCheckedChange = true;
                if (checkedId != View.NO_ID && checkedId != button.getId()) {
                    setCheckedStateForView(checkedId, false);
                }
                protectFromCheckedChange = false;
                setCheckedId(button.getId());
            }
            button.setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup && view != this) {
            ViewGroup group = (ViewGroup) view;
            // Replaces whatever hierarchy listener the nested layout had before.
            group.setOnHierarchyChangeListener(hierarchyListener);
            for (int i = 0; i < group.getChildCount(); i++) {
                track(group.getChildAt(i));
            }
        }
    }

    public void check(int id) {
        // Checking the current id again does nothing; check(View.NO_ID) still notifies with NO_ID.
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        if (checkedId != View.NO_ID) {
            setCheckedStateForView(checkedId, false);
        }
        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }
        // Example: with 5 recorded, check(7) unchecks 5, checks 7 and the listener gets 7. The id
        // is recorded even when no RadioButton has it.
        setCheckedId(id);
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches the whole subtree, so buttons inside nested rows are found.
        View checkedView = findViewById(viewId);
        if (checkedView instanceof RadioButton) {
            protectFromCheckedChange = true;
            ((RadioButton) checkedView).setChecked(checked);
            protectFromCheckedChange = false;
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }
}
