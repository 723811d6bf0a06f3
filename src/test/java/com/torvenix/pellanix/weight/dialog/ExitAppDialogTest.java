/*
 * Tests ExitAppDialog shown in a bare FragmentActivity. show() builds the activity, shows the
 * dialog from newInstance under the tag exit, and idles the main looper so that the dialog's view
 * exists. With null exit info, the advert image is GONE and the cancel button removes the dialog
 * without finishing the activity. With an image URL set, the advert is VISIBLE and the confirm
 * button finishes the activity.
 */
package com.torvenix.pellanix.weight.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.bean.BmHomePeacockData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Leaving the app: the exit dialog shows the exit advert when there is one; only "退出" closes the app. */
@RunWith(RobolectricTestRunner.class)
public class ExitAppDialogTest {

    /**
     * Reassigned by show() on each call, so the assertions look at the activity of the current
     * test.
     */
    private FragmentActivity activity;

    private ExitAppDialog show(BmHomePeacockData exitInfo) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExitAppDialog dialog = ExitAppDialog.newInstance(exitInfo);
        dialog.show(activity.getSupportFragmentManager(), "exit");
        // Idling lets the fragment transaction commit, so requireView() can return the dialog's
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void stayKeepsTheAppAndHidesMissingAdvert() {
        ExitAppDialog dialog = show(null);
        View root = dialog.requireView();
        assertEquals(View.GONE, root.findViewById(R.id.iv_exit_adv).getVisibility());
        root.findViewById(R.id.tv_exit_cancel).performClick();
        // Idled again so the dismissal is processed before isAdded() is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void exitClosesTheAppAndTheAdvertIsShown() {
        BmHomePeacockData exitInfo = new BmHomePeacockData();
        // Setting imgUrl is enough for the advert to be VISIBLE; the image itself is never
        // checked.
        exitInfo.imgUrl = "http://127.0.0.1/exit.png";
        ExitAppDialog dialog = show(exitInfo);
        View root = dialog.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_exit_adv).getVisibility());
        root.findViewById(R.id.tv_exit_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
