/*
 * Builds ApiResponse envelopes by hand and calls data() to check how the status is turned into a
 * result or an exception. The test registers itself on the default EventBus and records every
 * OneKeyLoginEvent, so it can count sign-in requests. The shared last-time value is reset to 0
 * before each test, so one test's sign-in request cannot suppress the next one's.
 */
package com.torvenix.pellanix.basecommons.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torvenix.pellanix.basecommons.eventbus.usercenter.OneKeyLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The response envelope: the success code gives the content, any other status an ApiException; 40100 ends the session. */
@RunWith(RobolectricTestRunner.class)
public class ApiResponseTest {

    /**
     * Collects events from the default EventBus; delivery happens while data() runs, so the counts
     * can be checked just after the calls.
     */
    private final List<OneKeyLoginEvent> loginEvents = new ArrayList<>();

    @Subscribe
    public void onOneKeyLogin(OneKeyLoginEvent event) {
        loginEvents.add(event);
    }

    @Before
    public void register() {
        // The once-per-interval check depends on this shared value, so it is reset to 0 before
        // each test.
        ApiResponseKt.setLastTime(0L);
        // Registers before any envelope is built, so an event posted by data() is received;
        // tearDown unregisters to keep later tests from adding to this list.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the envelope's public fields directly, with no JSON parsing involved.
     */
    private static ApiResponse<String> envelope(int status, String msg, String content) {
        ApiResponse<String> response = new ApiResponse<>();
        response.status = status;
        response.msg = msg;
        response.content = content;
        return response;
    }

    @Test
    public void successGivesContentAndOtherStatusThrowsWithItsMessage() {
        assertEquals("ok", envelope(200, "", "ok").data());
        try {
            // The content is ignored for a non-success status; the exception carries the
            // envelope's status and message.
            envelope(500, "服务器繁忙", "ignored").data();
            // Reached only if data() returns instead of throwing.
            fail();
        } catch (Throwable e) {
            assertTrue(e instanceof ApiException);
            assertEquals(500, ((ApiException) e).statusCode);
            assertEquals("服务器繁忙", ((ApiException) e).errorMsg);
        }
        // An ordinary error status must not ask for a new sign-in.
        assertTrue(loginEvents.isEmpty());
    }

    @Test
    public void expiredTokenAsksForSignInOnceWithinTheInterval() {
        // Two expired-token envelopes in a row, both within one interval, each throw.
        for (int i = 0; i < 2; i++) {
            try {
                envelope(40100, "登录已失效", null).data();
                fail();
            } catch (Throwable e) {
                assertEquals(40100, ((ApiException) e).statusCode);
            }
        }
        // Only the first of the two posts a sign-in event, because the second falls inside the
        // interval.
        assertEquals(1, loginEvents.size());
    }
}
