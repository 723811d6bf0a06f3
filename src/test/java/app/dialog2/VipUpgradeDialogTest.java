/*
 * Robolectric tests on the VIP upgrade dialog, each built from a VipUnreadSumBean at level 3 with
 * rebate 5 and no awards, differing only in discountPlan. With plan 1 the dialog shows the level
 * and a 查看特权 action, which starts LeadingTheWayActivity and closes. With plan 0 it shows the
 * rebate tip, and its receive icon calls the callback and closes. The shared no-repeat click
 * window is reset before each test.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torvenix.pellanix.bean.VipUnreadSumBean;
import com.torvenix.pellanix.usercenter.ui.activity.LeadingTheWayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewClickUtils;
import kotlin.Unit;

/** The VIP upgrade pop-up of the start-up queue: the new level, claiming its reward, the way on. */
@RunWith(RobolectricTestRunner.class)
public class VipUpgradeDialogTest {

    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // the no-repeat click window is shared by all views of the process
        ViewClickUtils.setLastTime(0L);
    }

    /**
     * Creates a fresh activity on each call and keeps it, so the test can read which activity the
     * dialog started.
     */
    private VipUpgradeDialog show(int discountPlan) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        VipUnreadSumBean bean = new VipUnreadSumBean();
        bean.level = 3;
        bean.title = "VIP3 专属福利已到账";
        bean.discountPlan = discountPlan;
        bean.rebate = 5;
        bean.awardList = new ArrayList<>();
        VipUpgradeDialog dialog = new VipUpgradeDialog(activity, bean, () -> {
            calls.add("receive");
            return Unit.INSTANCE;
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void privilegePlanShowsTheLevelAndLeadsToTheAchievementCentre() {
        VipUpgradeDialog dialog = show(1);
        // Level 3 shows as 恭喜，您已升级至VIP3.
        assertEquals("恭喜，您已升级至VIP3", dialog.getBinding().tvLevel.getText().toString());
        assertEquals("查看特权", dialog.getBinding().tvAction.getText().toString());

        dialog.getBinding().tvAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeadingTheWayActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void receiveClaimsTheRewardAndCloses() {
        VipUpgradeDialog dialog = show(0);
        // Rebate 5 with plan 0 reads 可享平台币卡5返还.
        assertEquals("可享平台币卡5返还", dialog.getBinding().tvRewardTip.getText().toString());

        dialog.getBinding().ivReceive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one "receive": one tap claims once.
        assertEquals(List.of("receive"), calls);
        assertFalse(dialog.isShowing());
    }
}
