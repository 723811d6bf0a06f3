package com.torvenix.pellanix.mvp.ui.activity.user;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.KvStore;
import stubserver.StubServer;

/** J63: my games lists what the signed-in user played and collected, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyGameActivityTest {

    @Before
    public void setUp() {
        KvStore.clearAll();
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void playedAndCollectedGamesAreListed() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/appCenter/MyGameActivity").navigation(host);
        MyGameActivity page = (MyGameActivity) AppDriver.open(AppDriver.nextStarted());
        View root = page.getWindow().getDecorView();

        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("剑影江湖"), 50, 10_000));
        pager(root).setCurrentItem(1);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("星海征途")
                && AppDriver.texts(root).contains("萌宠消消乐"), 50, 10_000));
    }
}
