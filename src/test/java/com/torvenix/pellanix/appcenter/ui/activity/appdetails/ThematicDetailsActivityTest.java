/*
 * Opens a topic's page by its ARouter path and checks the page's text and its games tab. It also
 * opens the comment page from the topic's bottom bar. Games are read from every
 * ThematicGameFragment the activity holds, in adapter order. The comment test signs in, writes
 * text, resets the click throttle and submits, then checks that the stub received the topic
 * comment post. setUp starts the stub and tearDown stops it.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.fragment.ThematicGameFragment;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** A topic's route shows the topic's text and, on its games tab, the games of its column; a comment written on it is posted. */
@RunWith(RobolectricTestRunner.class)
public class ThematicDetailsActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theTopicShowsItsTextAndItsGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route takes the topic's id and title as string extras; the title is passed as given.
        ARouter.getInstance().build("/appCenter/ThematicDetailsActivity")
                .withString("specialId", "1").withString("title", "星际冒险合集").navigation(host);
        Intent intent = AppDriver.nextStarted();
        // Confirms that the route resolves to the topic page class.
        assertEquals(ThematicDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ThematicDetailsActivity page = (ThematicDetailsActivity) AppDriver.open(intent);

        // The topic's text is loaded from the stub, so it is waited for rather than read at once.
        TextView content = page.findViewById(R.id.tv_thematic_content);
        assertTrue(AppDriver.waitUntil(
                () -> "驾驶飞船探索未知星域，和萌宠一起闯关。".equals(content.getText().toString()), 20, 20000));

        // the games tab lists the games of the topic's column (dataId 3194)
        assertTrue(AppDriver.waitUntil(() -> gameNames(page).size() == 2, 20, 20000));
        // Names come in adapter order, so the order must match the order in which the stub lists
        // the column's games.
        assertEquals("[星海征途, 萌宠消消乐]", gameNames(page).toString());
    }

    @Test
    public void aCommentWrittenOnTheTopicIsPostedWithoutStars() throws Exception {
        // Writing a comment is done as the signed-in test account.
        AppDriver.signIn("player01", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/appCenter/ThematicDetailsActivity")
                .withString("specialId", "1").withString("title", "星际冒险合集").navigation(host);
        ThematicDetailsActivity page = (ThematicDetailsActivity) AppDriver.open(AppDriver.nextStarted());
        // The bottom bar's comment button starts the comment page, whose intent is captured and
        // opened.
        page.findViewById(R.id.id_special_bottom_comment).performClick();
        com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity post =
                (com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity) AppDriver.open(AppDriver.nextStarted());
        // A topic comment has no star rating, so the rating block is hidden.
        assertEquals(android.view.View.GONE, post.getBinding().ratingContainer.getVisibility());
        post.getBinding().contentEditText.setText("这个合集选得好");
        // Resets the process-wide time of the last click, so a click from an earlier test does not
        // make this submit get dropped.
        app.util.ViewClickUtils.setLastTime(0L);
        post.getBinding().submitButton.performClick();
        // The comment page finishing is the sign that the post succeeded.
        assertTrue(AppDriver.waitUntil(post::isFinishing, 20, 15000));
        assertTrue(StubServer.start().received().stream().anyMatch(r -> r.startsWith("POST api/comment/v2/comment/special-topic")));
    }

    /**
     * Collects the app names of every ThematicGameFragment that has an adapter. The result is
     * empty until the tab's adapter exists, which is why callers poll its size.
     */
    private static List<String> gameNames(ThematicDetailsActivity page) {
        List<String> names = new ArrayList<>();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThematicGameFragment && ((ThematicGameFragment) f).getMAdapter() != null) {
                for (AppInfoEntity e : ((ThematicGameFragment) f).getMAdapter().getData()) {
                    names.add(e.getApp().name);
                }
            }
        }
        return names;
    }
}
