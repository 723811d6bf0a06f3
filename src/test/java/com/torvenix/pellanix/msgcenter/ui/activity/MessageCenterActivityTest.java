/*
 * Tests the message centre against a local stub server. The first test signs in by posting the
 * login form with OkHttp and storing the token it finds in the reply. It then routes to the
 * message centre by path and checks the reply tab's adapter, its drawn rows and the list request
 * the server logged. The second test signs in through AppDriver and walks from the home screen's
 * bell through the notice tab and the system tab into their pages. It ends by marking a category
 * read. setUp starts the server before each test and tearDown stops it after.
 */
package com.torvenix.pellanix.msgcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.ui.activity.GoodGamePushActivity;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.download.okhttp.SystemUserCache;
import app.msgcenter.tabsub.MessageListFragment;
import app.msgcenter.tabsub.ReplyAndLikeFragment;
import app.util.KvStore;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The bell's route opens the message centre, whose first tab lists the signed-in user's replies. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    /**
     * Kept so the tests can read the requests the server logged through received(); the port
     * itself is read statically.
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

    /**
     * Posts the login form to the stub server's port and stores the token in SystemUserCache,
     * where requests made later by the app can pick it up. find locates the token however deep it
     * is nested in the reply. If no object in the reply holds a primitive token, find returns null
     * and the get call throws, so the test fails here. The try-with-resources block closes the
     * response body.
     */
    private static void signIn() throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", "player01").add("password", "abc123").build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject user = find(JsonParser.parseString(response.body().string()));
            SystemUserCache.companion.putToken(user.get("token").getAsString());
        }
    }

    /**
     * Depth-first search over object members that returns the first object holding a primitive
     * "token". For {"data":{"user":{"token":"t"}}} it descends into data, then user, and returns
     * the user object. Arrays and primitives return null, so a token inside an array is never
     * found.
     */
    private static JsonObject find(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        // A token that is JSON null or an object is not a primitive, so the search goes on into
        // the children instead of stopping here.
        if (o.has("token") && o.get("token").isJsonPrimitive()) return o;
        for (Map.Entry<String, JsonElement> child : o.entrySet()) {
            JsonObject t = find(child.getValue());
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void messageCentreListsTheRepliesTheServerAnswers() throws Exception {
        signIn();
        // A bare activity only gives ARouter a context to start from. The route records a start
        // intent, which the test then checks and opens itself.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/MessageCenterActivity").navigation(host);

        Intent page = AppDriver.nextStarted();
        // Proves the route path resolves to this activity before the page is opened.
        assertEquals(MessageCenterActivity.class.getName(), page.getComponent().getClassName());
        MessageCenterActivity centre = (MessageCenterActivity) AppDriver.open(page);

        ReplyAndLikeFragment replies = null;
        // Matches the exact class, so subclasses are ignored. If there are several matches, the
        // last one in the manager's list is kept.
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == ReplyAndLikeFragment.class) replies = (ReplyAndLikeFragment) f;
        }
        // Copied into an effectively final local so the lambda below can read it.
        ReplyAndLikeFragment tab = replies;
        assertTrue(tab != null);
        // Each poll idles the main looper so callbacks posted by the network reply can reach the
        // adapter. Polling stops once the adapter holds data.
        AppDriver.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !tab.messageAdapter.getData().isEmpty();
        }, 20, 20000);

        // The stub answers exactly one reply message.
        assertEquals(1, tab.messageAdapter.getData().size());
        assertEquals("夜雨听风 回复了你", tab.messageAdapter.getData().get(0).getTitle());
        RecyclerView list = tab.getBinding().recyclerView;
        // Reading the drawn texts proves the row is rendered, not only held in the adapter. The
        // assertion message prints all the texts if it fails.
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("夜雨听风 回复了你"));
        // The logged request must carry both the list path and the type=1 query.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("user-message/list") && r.contains("type=1")));
    }

    /**
     * From the home tab's bell, the good-game notice opens its page; the system message opens its category
     * (评论和回复), whose messages are marked all read.
     */
    @Test
    public void theBellsNoticeAndSystemMessageOpenTheirPages() throws Exception {
        // Clears stored key-value state so nothing kept by an earlier test changes this run.
        KvStore.clearAll();
        AppDriver.signIn("player01", "abc123");
        MainActivity main = (MainActivity) AppDriver.openMain();
        // The bell on the home page starts the message centre. That intent is taken from AppDriver
        // and opened.
        main.findViewById(com.torvenix.pellanix.appcenter.R.id.iv_home_message).performClick();
        MessageCenterActivity centre = (MessageCenterActivity) AppDriver.open(AppDriver.nextStarted());
        ViewPager pager = centre.findViewById(com.torvenix.pellanix.usercenter.R.id.message_center_viewpager);

        // Page 1 of the pager lists notices. tapped returns null until the notice's text is drawn,
        // so the wait covers loading.
        pager.setCurrentItem(1);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(pager, "本周好游推荐") != null, 20, 20000));
        AppDriver.tapped(pager, "本周好游推荐").performClick();
        Activity notice = AppDriver.open(AppDriver.nextStarted());
        assertEquals(GoodGamePushActivity.class, notice.getClass());
        // The notice page fills in its game text asynchronously, so it is polled for.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(notice.getWindow().getDecorView()).contains("剑影江湖"), 50, 10000));

        // Page 2 holds the system message categories.
        pager.setCurrentItem(2);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.tapped(pager, "你有新的评论和回复") != null, 20, 20000));
        AppDriver.tapped(pager, "你有新的评论和回复").performClick();
        MsgSubListActivity list = (MsgSubListActivity) AppDriver.open(AppDriver.nextStarted());
        // The sub-list activity hosts its list in fragment_container.
        MessageListFragment sub = (MessageListFragment) list.getSupportFragmentManager().findFragmentById(com.torvenix.pellanix.usercenter.R.id.fragment_container);
        assertTrue(AppDriver.waitUntil(() -> !sub.messageAdapter.getData().isEmpty(), 20, 20000));
        assertEquals("评论和回复", list.getBinding().actionBar.getMiddleTitle().getText().toString());
        assertEquals("夜雨听风 回复了你", sub.messageAdapter.getData().get(0).getTitle());
        // The sub-list request must carry both type=1 and subType=1.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("user-message/sub-list") && r.contains("type=1") && r.contains("subType=1")));

        // The action bar's right title opens a confirm dialog. Its confirm button triggers the
        // read-by-type POST.
        list.getBinding().actionBar.getRightTitle().performClick();
        AppDriver.showingDialog().findViewById(com.torvenix.pellanix.basecommons.R.id.tv_confirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.startsWith("POST api/new-message/v1/user-message/read-by-type")), 20, 10000));
        // Once the POST is logged, the first message's read state in the adapter is 1.
        assertEquals(1, sub.messageAdapter.getData().get(0).getReadState());
    }
}
