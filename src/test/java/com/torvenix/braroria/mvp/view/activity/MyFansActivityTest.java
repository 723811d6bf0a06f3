package com.torvenix.braroria.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.braroria.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PageJumpRouter;
import stubserver.StubServer;

/** J106: the fans link lists the user's fans from the server; following one back reaches the server and shows. */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {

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
    public void aFanIsListedAndFollowedBack() throws Exception {
        AppDriver.signIn("player03", "abc789");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://video.my.fans", null);
        Intent intent = AppDriver.nextStarted();
        MyFansActivity page = (MyFansActivity) AppDriver.open(intent);
        RecyclerView list = page.findViewById(R.id.rv_gv_fans);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("星河旅人"), 20, 20000));
        assertEquals(1, page.fans.size());
        assertTrue(AppDriver.texts(list).contains("回关"));

        list.getChildAt(0).findViewById(R.id.tv_gv_fans_follow).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("互相关注"), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("video/follow?")
                && r.contains("by_user_id=10001") && r.contains("flag=1")));
    }

    @Test
    public void aUserWithoutFansSeesTheEmptyText() throws Exception {
        AppDriver.signIn("player02", "abc456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.jumpByUrl(host, "bm://video.my.fans", null);
        MyFansActivity page = (MyFansActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> page.emptyText.getVisibility() == View.VISIBLE
                && server.received().stream().anyMatch(r -> r.contains("video/user_follow_list")), 20, 20000));
        assertEquals(0, page.fans.size());
    }
}
