/*
 * Shows ActivityPopupDialog over a bare activity with two callbacks that record open and next.
 * Tapping the picture or the close button dismisses the dialog, and the recorded calls show which
 * callbacks ran and in what order: open then next for the picture, next alone for close.
 */
package com.torvenix.pellanix.basecommons.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The start-up activity pop-up: a tap on the picture opens the activity, and every close lets the queue go on. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPopupDialogTest {

    /**
     * Order matters: the assertions compare the whole list, so a repeated or swapped callback
     * fails.
     */
    private final List<String> calls = new ArrayList<>();

    private ActivityPopupDialog show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivityInfo info = new CommonActivityInfo();
        info.openImgUrl = "http://127.0.0.1/activity.png";
        // The callbacks are Kotlin function types, so each lambda must return Unit.INSTANCE.
        ActivityPopupDialog dialog = new ActivityPopupDialog(activity, info,
                () -> { calls.add("open"); return Unit.INSTANCE; },
                () -> { calls.add("next"); return Unit.INSTANCE; });
        dialog.show();
        return dialog;
    }

    @Test
    public void tapOnPictureOpensThenContinuesQueue() {
        ActivityPopupDialog dialog = show();
        dialog.findViewById(R.id.iv_activity_popup).performClick();
        // Runs posted main-thread work, such as the dismiss and its listener, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The open callback runs before the queue continues.
        assertEquals(List.of("open", "next"), calls);
    }

    @Test
    public void closeOnlyContinuesQueue() {
        ActivityPopupDialog dialog = show();
        dialog.findViewById(R.id.tv_activity_popup_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Closing must not open the activity, so next is the only entry.
        assertEquals(List.of("next"), calls);
    }
}
