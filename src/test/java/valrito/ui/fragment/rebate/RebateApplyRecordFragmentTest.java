/*
 * Checks the rebate application record tab against the requests and replies of StubServer, which
 * is started before each test and stopped after it. Each test signs in as player01, adds the
 * fragment to a Robolectric AppCompatActivity through showRecords and waits until the list shows a
 * known game title. It then reads the texts the list or a dialog shows and the request log the
 * server kept. The two dialog tests find the row whose applicationState is 3 and tap either its
 * button or its reward-details text.
 */
package valrito.ui.fragment.rebate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** The rebate page's record tab lists the signed-in user's applications from the server. */
@RunWith(RobolectricTestRunner.class)
public class RebateApplyRecordFragmentTest {

    /**
     * Kept so the tests can read the server's log of received requests; stopping goes through the
     * static StubServer.stop.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static RecyclerView showRecords(RebateApplyRecordFragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction before it returns, so the fragment's view and binding
        // exist when the next line reads getBinding.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getBinding().recyclerView;
        // The rows come from an asynchronous server call, so every later read of the list waits
        // until this title has been bound.
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("剑影江湖"), 20, 20000);
        return list;
    }

    @Test
    public void recordTabListsMyApplicationsWithTheirStates() throws Exception {
        AppDriver.signIn("player01", "abc123");
        RecyclerView list = showRecords(new RebateApplyRecordFragment());

        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("星海征途"));
        assertTrue(texts.toString(), texts.contains("申请活动：首充返利"));
        assertTrue(texts.toString(), texts.contains("已发放"));
        assertTrue(texts.toString(), texts.contains("查看礼包码"));
        assertTrue(texts.toString(), texts.contains("未通过"));
        assertTrue(texts.toString(), texts.contains("角色名与区服不符"));
        // None of the records served for player01 may show this state label.
        assertFalse(texts.toString(), texts.contains("处理中"));
        // The first load must ask for the first page, so the logged request has to carry
        // pageNum=1.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("game-activity/application-record") && r.contains("pageNum=1")));
    }

    @Test
    public void viewGiftCodesOfAnIssuedApplicationShowsItsCodes() throws Exception {
        AppDriver.signIn("player01", "abc123");
        RebateApplyRecordFragment fragment = new RebateApplyRecordFragment();
        RecyclerView list = showRecords(fragment);
        // Only the first two rows are checked: if row 0 has state 3 it is used, otherwise row 1 is
        // assumed to be the one, with no further check.
        int issued = fragment.mAdapter.getData().get(0).getApplicationState() == 3 ? 0 : 1;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // relies on the row being on screen after showRecords.
        list.findViewHolderForAdapterPosition(issued).itemView
                .findViewById(com.torvenix.pellanix.usercenter.R.id.bt_apply).performClick();
        // The codes come from a second request, so the dialog is polled until its item text shows,
        // not only until a dialog exists.
        AppDriver.waitUntil(() -> {
            Dialog dialog = AppDriver.showingDialog();
            return dialog != null && AppDriver.texts(dialog.getWindow().getDecorView()).contains("钻石x100");
        }, 20, 20000);

        List<String> texts = AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("礼包码：SX2025AB"));
        assertTrue(texts.toString(), texts.contains("2025-01-03"));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("game-activity/list-gift-cdk") && r.contains("applicationId=1")));
    }

    @Test
    public void rewardDetailsOfAnApplicationShowItsRewardsByDay() throws Exception {
        AppDriver.signIn("player01", "abc123");
        RebateApplyRecordFragment fragment = new RebateApplyRecordFragment();
        RecyclerView list = showRecords(fragment);
        int issued = fragment.mAdapter.getData().get(0).getApplicationState() == 3 ? 0 : 1;
        list.findViewHolderForAdapterPosition(issued).itemView
                .findViewById(com.torvenix.pellanix.usercenter.R.id.tv_reward_details).performClick();
        // The texts are joined so that the item name also matches when it is part of a longer
        // text, unlike the exact element match in the gift-code test.
        assertTrue(AppDriver.waitUntil(() -> {
            Dialog dialog = AppDriver.showingDialog();
            return dialog != null && String.join(" ", AppDriver.texts(dialog.getWindow().getDecorView())).contains("钻石x100");
        }, 20, 20000));
        assertTrue(AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("2025-01-03"));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("game-activity/list-application-reward") && r.contains("applicationId=1")));
    }
}
