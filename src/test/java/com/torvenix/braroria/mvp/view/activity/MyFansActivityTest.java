package com.torvenix.braroria.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.PrivacyPolicyDialog;
import app.msgcenter.tabsub.ReplyAndLikeFragment;
import app.util.KvStore;
import app.util.PageJumpRouter;
import stubserver.StubServer;

/** A new-fan message's link lists the user's fans from the server; following one back reaches the server and shows. */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * From the start: the home tab's message button opens the message centre, where the signed-in
     * user's message titled title is tapped; the page its link opens is returned.
     */
    static Activity openFromMessage(String account, String password, String title) throws Exception {
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> privacyDialog() != null, 0, 8000));
        privacyDialog().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        MainActivity main = (MainActivity) AppDriver.open(next[0]);
        // Sign-in comes after the main screen is open and before the message button is tapped.
        AppDriver.signIn(account, password);
        main.findViewById(com.torvenix.pellanix.appcenter.R.id.iv_home_message).performClick();
        MessageCenterActivity centre = (MessageCenterActivity) AppDriver.open(AppDriver.nextStarted());
        ReplyAndLikeFragment[] tab = new ReplyAndLikeFragment[1];
        View[] row = new View[1];
        // Each check looks afresh for the reply-and-like tab by exact class, so subclasses don't
        // count. It then looks among the list's attached child views for a row with the title, and
        // when several match, the last one is kept.
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
                if (f.getClass() == ReplyAndLikeFragment.class) tab[0] = (ReplyAndLikeFragment) f;
            }
            RecyclerView list = tab[0] == null ? null : tab[0].getBinding().recyclerView;
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (AppDriver.texts(list.getChildAt(i)).contains(title)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        }, 50, 20000));
        row[0].performClick();
        return AppDriver.open(AppDriver.nextStarted());
    }

    private static Dialog privacyDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    @Test
    public void aFanIsListedAndFollowedBack() throws Exception {
        MyFansActivity page = (MyFansActivity) openFromMessage("player03", "abc789", "星河旅人 关注了你");
        RecyclerView list = page.findViewById(R.id.rv_gv_fans);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("星河旅人"), 20, 20000));
        // Exactly one fan is listed, and its row offers 回关 before anything is tapped.
        assertEquals(1, page.fans.size());
        assertTrue(AppDriver.texts(list).contains("回关"));

        // Following back from the first row turns its label into 互相关注, and the follow request
        // names the fan's id, 10001, with flag=1.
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
        // Waiting on both the empty text and the list request keeps an empty text shown before
        // loading from passing the test.
        assertTrue(AppDriver.waitUntil(() -> page.emptyText.getVisibility() == View.VISIBLE
                && server.received().stream().anyMatch(r -> r.contains("video/user_follow_list")), 20, 20000));
        // The fans list is empty after the load.
        assertEquals(0, page.fans.size());
    }
}
