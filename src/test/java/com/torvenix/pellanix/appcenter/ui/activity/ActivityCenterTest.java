package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog2.PrivacyPolicyDialog;
import app.util.ConfigUtils;
import app.util.KvStore;
import app.util.PageJumpRouter;
import stubserver.StubServer;

/** The activity centre, opened by its link after the start: the task entry shows, a bm:// activity opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCenterTest {

    @Before
    public void setUp() {
        KvStore.clearAll();
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
        KvStore.clearAll(); // the terms agreed to and the switches stay with the test
    }

    @Test
    public void taskEntryShowsAndTheNewcomerActivityOpensItsPage() throws Exception {
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof PrivacyPolicyDialog, 0, 8000));
        AppDriver.showingDialog().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        MainActivity main = (MainActivity) AppDriver.open(next[0]);
        AppDriver.waitUntil(() -> false, 500, 3000);
        // the start's switches (task_switch shows the task entry) come by their own request
        assertTrue(AppDriver.waitUntil(() -> ConfigUtils.isEnabled("task_switch"), 500, 10000));
        while (AppDriver.nextStarted() != null) {
            // what the start opened on its own
        }
        PageJumpRouter.jumpByUrl(main, "bm://page.activity", null);
        ActivityCenter page = (ActivityCenter) AppDriver.open(AppDriver.nextStarted());
        RecyclerView list = page.getBinding().recyclerView;
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() >= 2, 50, 10000));
        assertEquals(View.VISIBLE, page.getBinding().listContainer.getVisibility());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // 新人福利, newest first
        assertEquals("com.torvenix.pellanix.ui.activity.GameFreeActivity",
                AppDriver.nextStarted().getComponent().getClassName());
    }
}
