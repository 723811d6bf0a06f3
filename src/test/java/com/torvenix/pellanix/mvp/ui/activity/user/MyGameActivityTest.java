package com.torvenix.pellanix.mvp.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;

import app.util.PageJumpRouter;
import stubserver.StubServer;

/** J15, J32: collecting a game on its details page puts it among my collected games; my played games list too. */
@RunWith(RobolectricTestRunner.class)
public class MyGameActivityTest {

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
    public void aCollectedGameIsListedInMyGames() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=3", null);
        BmAppDetailActivity details = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        TextView name = details.getBinding().headerView.findViewById(R.id.tv_app_name);
        assertTrue(AppDriver.waitUntil(() -> "萌宠消消乐".equals(name.getText().toString()), 20, 20000));
        details.getBinding().actionBar.getRightTitle().performClick();
        assertTrue(AppDriver.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        TextView collect = details.getBinding().actionBar.getRightTitle();
        assertTrue(AppDriver.waitUntil(() -> "取消收藏".equals(collect.getText().toString()), 20, 5000));

        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://page.user.game", null);
        MyGameActivity games = (MyGameActivity) AppDriver.open(AppDriver.nextStarted());
        View root = games.getWindow().getDecorView();
        // the first tab: the games I played
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("星海征途"), 20, 20000));
        ViewPager pager = find(root, ViewPager.class);
        pager.setCurrentItem(1);
        // the second: the games I collected, newest first
        // (the played tab may list the game just browsed too: wait for the collected list itself)
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("萌宠消消乐")
                && AppDriver.texts(root).contains("剑影江湖"), 20, 20000));
        assertEquals(1, server.received().stream().filter(r -> r.startsWith("POST api/app-surround/v1/user-favorite/collect")).count());

        // back on the details, a second tap takes the game out of my collection
        collect.performClick();
        assertTrue(AppDriver.waitUntil(() -> "收藏".equals(collect.getText().toString()), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/app-surround/v1/user-favorite/cancel")));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
