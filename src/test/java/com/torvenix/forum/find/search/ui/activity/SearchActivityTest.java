/*
 * Exercises the forum SearchActivity against a StubServer started per test. Each test builds the
 * page, types a keyword and taps search through one helper, then waits for the result lists to
 * fill: users for one keyword, posts and videos for another. The tests check which rows show,
 * which request parameters reached the server, and which screen a tapped row starts with what
 * extra. They also check that a one-character keyword gets a toast, and that the users page fills
 * again after its fragment is detached and attached.
 */
package com.torvenix.forum.find.search.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.forum.user.ui.activity.ForumUserActivity;
import com.torvenix.pellanix.AppDriver;
import com.pellanix.forum.ui.TopicActivityForum;
import app.forum.search.video.SearchUserFragment;
import com.torvenix.pellanix.forum.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** The community search finds users by name; a user found opens their forum space. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Sets up a fresh page, types the keyword into et_forum_search and taps tv_forum_search. It
     * does not wait, so callers poll for results themselves.
     */
    private SearchActivity search(String keyWord) {
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        ((EditText) page.findViewById(R.id.et_forum_search)).setText(keyWord);
        page.findViewById(R.id.tv_forum_search).performClick();
        return page;
    }

    @Test
    public void usersFoundByNameOpenTheirSpace() {
        SearchActivity page = search("星河");
        RecyclerView list = page.findViewById(R.id.rlv_fragment_search_user);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(list).contains("星河旅人"), 20, 20000));
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("2帖子 · 17赞"));
        assertTrue(texts.toString(), !texts.contains("夜雨听风"));
        // The first page is asked for with page_start=1.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs_four/user_search_list") && r.contains("page_start=1")));

        // Tapping the first row must start ForumUserActivity with byUserId 10001.
        list.getChildAt(0).performClick();
        Intent started = AppDriver.nextStarted();
        assertEquals(ForumUserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("10001", started.getStringExtra("byUserId"));
    }

    /** The pager detaches a page out of its reach and attaches it again: the users page comes back with its users. */
    @Test
    public void aUsersPageAttachedAgainListsItsUsers() {
        SearchActivity page = search("星河");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page.findViewById(R.id.rlv_fragment_search_user)).contains("星河旅人"), 20, 20000));
        // findFirst().get() throws if the manager holds no SearchUserFragment.
        Fragment users = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchUserFragment).findFirst().get();
        // commitNow applies each transaction at once, so the detach tears the users page's view
        // down before the attach rebuilds it; the wait then proves the rebuilt list shows users
        // again.
        page.getSupportFragmentManager().beginTransaction().detach(users).commitNow();
        page.getSupportFragmentManager().beginTransaction().attach(users).commitNow();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page.findViewById(R.id.rlv_fragment_search_user)).contains("星河旅人"), 20, 20000));
    }

    @Test
    public void aOneCharacterKeywordIsRefused() {
        search("星");
        // A one-character keyword is under the lower length bound the toast states.
        assertTrue(AppDriver.waitUntil(() -> "搜索内容不能小于2个字符或者大于15个字符".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
    }

    /** The posts and videos tabs list what the keyword finds; a post found opens its page. */
    @Test
    public void postsAndVideosFoundByKeyword() {
        SearchActivity page = search("Boss");
        RecyclerView posts = page.findViewById(R.id.rlv_fragment_search_post);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(posts).contains("求组队刷星域Boss"), 20, 20000));
        assertTrue(AppDriver.texts(posts).toString(), AppDriver.texts(posts).contains("星河旅人"));
        // The posts request must carry the keyword as query_content.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("bbs/search_post_list") && r.contains("query_content=Boss")));
        RecyclerView videos = page.findViewById(R.id.rlv_fragment_search_video);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(videos).contains("星海征途 Boss 速通"), 20, 20000));
        assertTrue(AppDriver.texts(videos).toString(), AppDriver.texts(videos).contains("夜雨听风"));

        // Tapping the first post must start TopicActivityForum with topicId 2.
        posts.getChildAt(0).performClick();
        Intent started = AppDriver.nextStarted();
        assertEquals(TopicActivityForum.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("topicId"));
    }
}
