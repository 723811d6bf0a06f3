/*
 * Two Robolectric tests on the VIP customer-service dialog, each built by the show helper, which
 * makes a fresh activity and wires two lambdas that append "reward" or "next" to a shared list.
 * Whether a contact record is present decides the layout. Without vipCustomerService, the bottom
 * layout is gone and the status text claims the reward. With a QQ contact, the status text is gone
 * and the action text opens the contact address. The order of entries in the list shows which
 * callbacks fired and in what order.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The VIP pop-up of the start-up queue: reward or contact, and each close lets the queue go on. */
@RunWith(RobolectricTestRunner.class)
public class NewVIPCustomerServiceDialogTest {

    /**
     * Filled in call order by the two callbacks; JUnit makes a fresh test instance per method, so
     * each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Kept so the contact test can ask this activity's shadow for the intent the dialog started.
     */
    private Activity activity;

    private NewVIPCustomerServiceDialog show(CommonActivityInfo info) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewVIPCustomerServiceDialog dialog = new NewVIPCustomerServiceDialog(activity, info,
                () -> { calls.add("reward"); return Unit.INSTANCE; },
                () -> { calls.add("next"); return Unit.INSTANCE; });
        dialog.show();
        return dialog;
    }

    @Test
    public void withoutContactTheRewardButtonClaimsAndCloses() {
        CommonActivityInfo info = new CommonActivityInfo();
        info.content = "VIP专属福利";
        NewVIPCustomerServiceDialog dialog = show(info);
        // With only content set and no contact record, the bottom layout is hidden.
        assertEquals(View.GONE, dialog.getBinding().bottomLayout.getVisibility());
        dialog.getBinding().statusText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // "reward" then "next": claiming reports first, then closing continues the queue.
        assertEquals(List.of("reward", "next"), calls);
    }

    @Test
    public void contactButtonOpensTheQqLinkAndCloses() {
        CommonActivityInfo info = new CommonActivityInfo();
        info.vipCustomerService = new CommonActivityInfo.VipCustomerService();
        // The contact record has qqType 2 and an address; the action text is expected to start an
        // activity whose data is that address.
        info.vipCustomerService.qqType = 2;
        info.vipCustomerService.qqUrl = "https://qm.qq.com/vip";
        NewVIPCustomerServiceDialog dialog = show(info);
        assertEquals(View.GONE, dialog.getBinding().statusText.getVisibility());
        dialog.getBinding().actionText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://qm.qq.com/vip", started.getDataString());
        assertFalse(dialog.isShowing());
        // Only "next": this path closes the dialog without calling the reward callback.
        assertEquals(List.of("next"), calls);
    }
}
