/*
 * Checks, under Robolectric against a stub HTTP server, that signing in and tapping the mine-tab
 * entry 待发布 starts ToBePublishedActivity, and that its list then shows two submissions from the
 * server. The server is started before each test and stopped after it.
 */
package com.torvenix.forum.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.forum.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import java.util.List;

import stubserver.StubServer;

/** The waiting-to-be-published page (the mine tab's 待发布) lists the signed-in user's submissions in review. */
@RunWith(RobolectricTestRunner.class)
public class ToBePublishedActivityTest {

    /**
     * Kept so the test can read which requests the server received.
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

    @Test
    public void listsMySubmissionsWithTheReasonOfARefusal() throws Exception {
        // Signs in first, so the token and user id are stored before the app is launched.
        AppDriver.signIn("player01", "abc123");
        AppDriver.tapMineEntry(AppDriver.openMain(), "待发布");
        Intent started = AppDriver.nextStarted();
        assertEquals(ToBePublishedActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the started intent and does not run it, so the activity is
        // built from that intent here.
        ToBePublishedActivity page = Robolectric.buildActivity(ToBePublishedActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Polls every 20 ms for up to 20 s until the adapter holds two items and the last expected
        // text is laid out.
        AppDriver.waitUntil(() -> page.adapter.getData().size() == 2
                && AppDriver.texts(list).contains("出一个满级账号，私聊"), 20, 20000);

        // Passing texts.toString() as the message shows every collected text when an assertion
        // fails.
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("星域Boss打法心得"));
        assertTrue(texts.toString(), texts.contains("帖子含有交易信息"));
        assertTrue(texts.toString(), texts.contains("综合讨论"));
        assertFalse(texts.toString(), texts.contains("休闲游戏推荐合集"));
        // Confirms the page requested the list endpoint from the server.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/ready_release_interface_list")));
    }
}
