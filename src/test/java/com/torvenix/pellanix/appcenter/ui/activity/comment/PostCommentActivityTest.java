/*
 * Tests the comment-posting page. Two tests open it through its route with a game's id, name,
 * download count and size, and one reaches it from the main screen's review pop-up. A token from a
 * direct login call to the stub server is stored in the user cache, and a rating and text are
 * entered. Submission is judged by the page finishing with result 3003 and by the comment list
 * fetched back from the server. get and signIn use their own OkHttp clients, and find searches the
 * login reply for the object holding the token.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.dialog2.PostCommentDialog;
import app.download.okhttp.SystemUserCache;
import app.ui.binding.PostCommentBinding;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The main screen's review pop-up or the comment page's route opens it for a game; a rated comment is posted and the page closes with 3003. */
@RunWith(RobolectricTestRunner.class)
public class PostCommentActivityTest {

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
    public void ratedCommentIsPostedAndThePageCloses() throws Exception {
        SystemUserCache.companion.putToken(signIn());
        PostCommentActivity page = open();
        PostCommentBinding binding = page.getBinding();
        assertEquals("剑影江湖", binding.titleText.getText().toString());
        // downCount 12345 is shown as 1.2万人在玩, one decimal in units of 万, and is joined to sizeStr
        // by two spaces.
        assertEquals("1.2万人在玩  1.2G", binding.nicknameText.getText().toString());

        binding.ratingBar.setRating(4f);
        // A rating of 4 sets the label to 值得一玩 at once, before anything is submitted.
        assertEquals("值得一玩", binding.replyCountText.getText().toString());
        // The text is stored as "打击感很好，\n推荐！": the leading and trailing line breaks are dropped,
        // and the blank line between is collapsed to one break, as the check below expects.
        binding.contentEditText.setText("\n打击感很好，\n\n推荐！\n");
        // the button ignores a tap within 400 ms of the last accepted one; that time is static, and
        // an earlier test's clock may have run ahead of this one's
        app.util.ViewClickUtils.setLastTime(0L);
        binding.submitButton.performClick();

        assertTrue(AppDriver.waitUntil(page::isFinishing, 20, 15000));
        // The shadow keeps the result code passed to setResult, and it must be 3003 when the post
        // succeeds.
        assertEquals(3003, shadowOf(page).getResultCode());
        // The list is read back with a separate client, filtered to targetId 2, the appId that
        // open passes.
        String comments = get("api/comment/v1/comment/app/list?targetId=2");
        assertTrue(comments, comments.contains("\"content\":\"打击感很好，\\n推荐！\"") && comments.contains("\"score\":4"));
    }

    /** From the start: after the config's time the main screen asks to review a game of the user's; the rating picked opens the page. */
    @Test
    public void theMainScreensReviewPopUpOpensThePageWithTheRating() throws Exception {
        // The key-value store is cleared so nothing saved by earlier tests carries into this
        // start-up.
        app.util.KvStore.clearAll();
        AppDriver.signIn("player01", "abc123");
        AppDriver.openMain();
        PostCommentDialog[] pop = new PostCommentDialog[1];
        // Each poll searches all dialogs Robolectric recorded as shown and keeps the first one
        // that is still showing.
        assertTrue("no review pop-up", AppDriver.waitUntil(() -> (pop[0] = (PostCommentDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof PostCommentDialog && d.isShowing()).findFirst().orElse(null)) != null, 10000, 20000));
        // the game player01 booked and has not reviewed
        assertEquals("铁血战线", pop[0].binding.appNameText.getText().toString());
        assertEquals("玩过这款游戏吗？写条点评，优质点评可得八门豆奖励", pop[0].binding.contentText.getText().toString());
        // Draining the queue of started intents leaves the rating tap's intent as the next one to
        // be read.
        while (AppDriver.nextStarted() != null) {
            // activities the start-up opened on its own
        }
        // The rating button's id comes from another module's R class; pressing it must open the
        // page with a rating of 4.
        pop[0].binding.ratingGroup.findViewById(com.torvenix.btgame.R.id.rb_wonderful).performClick();
        PostCommentActivity page = (PostCommentActivity) AppDriver.open(AppDriver.nextStarted());
        assertEquals("铁血战线", page.getBinding().titleText.getText().toString());
        assertEquals(4f, page.getBinding().ratingBar.getRating(), 0f);
        assertEquals("说说玩法、画面和福利，优质点评可获八门豆", page.getBinding().contentEditText.getHint().toString());
    }

    @Test
    public void unratedCommentIsNotSent() throws Exception {
        SystemUserCache.companion.putToken(signIn());
        PostCommentActivity page = open();
        page.getBinding().contentEditText.setText("还没玩");
        page.getBinding().submitButton.performClick();
        // The condition is never true, so the wait only serves as a pause in which a request, if
        // one were sent, would reach the server.
        AppDriver.waitUntil(() -> false, 20, 300);

        assertTrue(!page.isFinishing());
        // No comment POST may be logged at all; the page is still open, so a missing rating blocks
        // sending.
        assertTrue(server.received().stream().noneMatch(r -> r.startsWith("POST") && r.contains("comment/v2/comment/app")));
    }

    private static PostCommentActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/appCenter/PostCommentActivity")
                .withInt("appId", 2).withString("name", "剑影江湖").withInt("downCount", 12345)
                .withString("sizeStr", "1.2G").navigation(host);
        Intent intent = AppDriver.nextStarted();
        // The component is checked before opening, so a wrong route fails with a class-name
        // mismatch instead of a cast error.
        assertEquals(PostCommentActivity.class.getName(), intent.getComponent().getClassName());
        return (PostCommentActivity) AppDriver.open(intent);
    }

    private static String get(String path) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + StubServer.port() + "/" + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    private static String signIn() throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", "player01").add("password", "abc123").build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The token's place in the login reply is not fixed here, so find locates the object
            // that carries it.
            return find(JsonParser.parseString(response.body().string())).get("token").getAsString();
        }
    }

    /**
     * Searches depth-first through object members only, with arrays and primitives yielding null;
     * the first object, in member order, with a primitive token is returned, e.g.
     * {"data":{"token":"x"}} gives the inner object.
     */
    private static JsonObject find(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        if (o.has("token") && o.get("token").isJsonPrimitive()) return o;
        for (Map.Entry<String, JsonElement> child : o.entrySet()) {
            JsonObject t = find(child.getValue());
            if (t != null) return t;
        }
        return null;
    }
}
