/*
 * Tests that the unread-message count view model fills its live count from the stub server when it
 * is given a token, and leaves the count unset without one. The first test signs in over plain
 * HTTP to get a token and passes it in the params map to getMsgNum(params). It then pumps the
 * Robolectric main looper until the live value appears. The second test pumps a fixed number of
 * rounds and checks that the value is still null. StubServer is started before each test and
 * stopped after it.
 */
package com.torvenix.pellanix.usercenter.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.base.ContextHolder;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The unread count the main screen shows on its tabs comes from the server, for the signed-in user only. */
@RunWith(RobolectricTestRunner.class)
public class MineRedMsgVMTest {

    /**
     * Handle returned by StubServer.start(); it is used only to read the requests the server
     * recorded.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
        // the view model reached the application through ContextHolder, which keeps it; the next
        // test has its own application
        ContextHolder.init(null);
    }

    /**
     * Signs in as player01 with a form post to the login endpoint and returns the first token
     * found in the JSON reply, or null if there is none; the test asserts that the token is
     * non-empty before using it.
     */
    private static String signIn() throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", "player01").add("password", "abc123").build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return findToken(JsonParser.parseString(response.body().string()));
        }
    }

    /**
     * Depth-first search for a "token" key with a primitive value. An object is checked at its own
     * level before its children, which are visited in entry order. Arrays and primitives yield
     * null, so a token held only inside an array is not found. For
     * {"content":{"userToken":{"token":"x"}}} it descends into content, then userToken, and
     * returns x.
     */
    private static String findToken(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        if (o.has("token") && o.get("token").isJsonPrimitive()) return o.get("token").getAsString();
        for (Map.Entry<String, JsonElement> child : o.entrySet()) {
            String t = findToken(child.getValue());
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Polls up to 500 times, each time draining the main looper and then sleeping 20 ms, so it
     * waits about 10 s at most. It returns silently on timeout and leaves the assertion that
     * follows to report the missing value.
     */
    private static void waitFor(MineRedMsgVM vm) throws InterruptedException {
        for (int i = 0; i < 500 && vm.getMsgNum().getValue() == null; i++) {
            // Runs the tasks queued on Robolectric's main looper, which does not run them on its
            // own while the test thread is busy.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void signedInUserGetsTheUnreadCountOfTheirMessages() throws Exception {
        String token = signIn();
        assertTrue(token != null && !token.isEmpty());
        MineRedMsgVM vm = new MineRedMsgVM();
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        vm.getMsgNum(params);
        waitFor(vm);
        // player01 has the three notices for everyone and three messages of their own, none read yet
        assertEquals(Integer.valueOf(6), vm.getMsgNum().getValue());
        // Ties the count of 6 to a request the stub server received on the unread-total endpoint.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("user-message/unread-total-num")));
    }

    @Test
    public void withoutSignInTheCountStaysUnset() throws Exception {
        MineRedMsgVM vm = new MineRedMsgVM();
        vm.getMsgNum(new HashMap<>());
        // A fixed 30 rounds of about 20 ms, roughly 0.6 s, give a stray request time to come back.
        // Unlike waitFor there is no early exit, because the expected value is null.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(vm.getMsgNum().getValue());
    }
}
