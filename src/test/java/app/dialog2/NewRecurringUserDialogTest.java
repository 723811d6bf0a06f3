/*
 * Robolectric test that shows the returning-user dialog on a bare activity, with a
 * BmRecurringUserEntity holding one reward. It reads every visible text, taps the close icon and
 * checks that the continuation lambda ran once. The main looper is idled after show and after the
 * click, so that posted work such as dismissal actually runs before the checks.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity;
import com.torvenix.pellanix.basecommons.bean.RewardEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The returning-user pop-up of the start-up queue: it lists the gifts and, once closed, lets the queue go on. */
@RunWith(RobolectricTestRunner.class)
public class NewRecurringUserDialogTest {

    @Test
    public void listsTheGiftsAndClosingContinuesTheQueue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BmRecurringUserEntity user = new BmRecurringUserEntity();
        user.title = "欢迎回来";
        user.days = 30;
        user.reward = new ArrayList<>();
        RewardEntity coupon = new RewardEntity();
        coupon.name = "代金券";
        coupon.num = 2;
        user.reward.add(coupon);
        List<String> calls = new ArrayList<>();
        NewRecurringUserDialog dialog = new NewRecurringUserDialog(activity, user,
                () -> { calls.add("next"); return Unit.INSTANCE; });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Under Robolectric the RecyclerView gets no real screen size, so it is measured and laid
        // out by hand at 1000 by 1000; only then do its reward rows exist to be read.
        dialog.getBinding().recyclerView.measure(0, 0);
        dialog.getBinding().recyclerView.layout(0, 0, 1000, 1000);
        List<String> texts = AppDriver.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("欢迎回来"));
        // The reward row joins name and count, so name 代金券 with num 2 reads 代金券X2.
        assertTrue(texts.toString(), texts.contains("代金券X2"));

        dialog.getBinding().closeIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The calls list records each run of the lambda; a single "next" means closing continued
        // the queue once and no more.
        assertEquals(List.of("next"), calls);
    }
}
