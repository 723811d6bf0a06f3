/*
 * Checks that LoginService resumes a saved sign-in against the stub server. The account is seeded
 * either in LoginReporter's record or only in SystemUserCache, and then the service is created and
 * started by hand. Sign-in finishes off the test thread, so each test polls with
 * AppDriver.waitUntil before it asserts on the cache and the record. One test listens on the
 * default EventBus for the failure event. The last test reaches the service through the main
 * page's tab instead, and counts the server's registration requests.
 */
package com.torvenix.pellanix.usercenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.download.okhttp.SystemUserCache;
import com.torvenix.pellanix.usercenter.event.LoginOrRegisterFailEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.ui.util.LoginReporter;
import app.util.KvStore;
import stubserver.StubServer;

/** On start, the login service signs the saved account in again and keeps its token. */
@RunWith(RobolectricTestRunner.class)
public class LoginServiceTest {

    @Before
    public void setUp() {
        // Wipes accounts left by earlier tests, so that only the account seeded by this test gets
        // resumed.
        KvStore.clearAll();
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void savedAccountIsSignedInAgain() {
        // In the third test the fifth slot of saveRecord holds the saved token; here it and the
        // other optional slots are empty.
        LoginReporter.saveRecord("player02", "abc456", "", "", "", "", "");

        // create() and startCommand(0, 1) run onCreate and onStartCommand with flags 0 and start
        // id 1; that start is what begins the sign-in.
        Robolectric.buildService(LoginService.class).create().startCommand(0, 1);

        // The last two arguments are the polling step and the limit. waitUntil reports false when
        // the limit passes, so the assertTrue fails.
        assertTrue(AppDriver.waitUntil(() -> {
            SystemUserCache user = SystemUserCache.getSystemUserCache();
            // All three conditions are needed, because the cache can exist before the token
            // arrives, or still hold another name.
            return user != null && !TextUtils.isEmpty(user.token) && "player02".equals(user.userName);
        }, 50, 10_000));
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        assertTrue(user.getLoginStatus());
        assertEquals("player02", user.userName);
        // The token the service received must also be written back into the reporter's record,
        // together with a landing time.
        assertEquals(user.token, LoginReporter.query().getToken());
        assertFalse(TextUtils.isEmpty(LoginReporter.query().getLandingTime()));
    }

    @Test
    public void anAccountKeptOnlyInTheUserCacheKeepsItsPassword() {
        // This account has no LoginReporter record, so the sign-in must carry the password from
        // the cache into a new record.
        SystemUserCache.companion.putUsername("player02");
        SystemUserCache.companion.putPassword("abc456");

        Robolectric.buildService(LoginService.class).create().startCommand(0, 1);

        assertTrue(AppDriver.waitUntil(() -> !TextUtils.isEmpty(SystemUserCache.getSystemUserCache().token), 50, 10_000));
        assertEquals("abc456", SystemUserCache.getSystemUserCache().getPassword());
        assertEquals("abc456", LoginReporter.query().getPassword());
    }

    /**
     * Filled in by onFail while this instance is registered on the default EventBus. The third
     * test polls it.
     */
    private LoginOrRegisterFailEvent failed;

    @Subscribe
    public void onFail(LoginOrRegisterFailEvent event) {
        failed = event;
    }

    @Test
    public void aDeadSavedTokenIsTriedAgainThenSignedOut() {
        // an SMS sign-in keeps no password; its token is no longer known to the server
        LoginReporter.saveRecord("u13800000001", "", "", "", "dead-token", "", "");
        // The cache holds the same token and is marked as signed in, so the service tries the
        // token instead of a password.
        SystemUserCache.companion.putToken("dead-token");
        SystemUserCache.companion.putLoginStatus(true);
        // Registering before the service starts makes sure the failure event cannot be posted
        // before anyone listens for it.
        EventBus.getDefault().register(this);

        Robolectric.buildService(LoginService.class).create().startCommand(0, 1);

        // The step and limit are larger than in the other tests, because the dead token is tried
        // again before the service gives up.
        assertTrue(AppDriver.waitUntil(() -> failed != null, 500, 15_000));
        // Unregisters so that this test instance does not go on receiving events in later tests.
        EventBus.getDefault().unregister(this);
        assertTrue(failed.isLogin());
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        // The outcome passes if the cache is gone, or if it is left signed out with an empty
        // token.
        assertFalse(user != null && user.getLoginStatus());
        assertTrue(user == null || TextUtils.isEmpty(user.token));
    }

    /** At the first start, with the app's channel on the server's list, a new user is registered and signed in. */
    @Test
    public void aListedChannelRegistersAndSignsInANewUserAtTheFirstStart() throws Exception {
        // the stand-in again, on its data with the app's channel listed for auto_register
        StubServer.stop();
        // The service was stopped above so that it can run again with data that lists the app's
        // channel for automatic registration.
        StubServer server = AppDriver.startServerListingTheChannelForAutoRegister();

        Activity main = AppDriver.openMain();
        main.findViewById(R.id.tag_my).performClick();
        Intent started;
        // getNextStartedService returns the started services in order. Others can start before
        // LoginService, so they are skipped until it is found.
        do started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!LoginService.class.getName().equals(started.getComponent().getClassName()));
        // The captured intent is passed on, so the service sees the same extras that the tab tap
        // gave it.
        Robolectric.buildService(LoginService.class, started).create().startCommand(0, 1);

        assertTrue(AppDriver.waitUntil(() -> SystemUserCache.getSystemUserCache() != null && SystemUserCache.getSystemUserCache().getLoginStatus(), 50, 10_000));
        String name = SystemUserCache.getSystemUserCache().userName;
        // The main page's label shows the "用户名：" prefix followed by the new name once it has
        // reacted to the sign-in.
        assertTrue(AppDriver.waitUntil(() -> ("用户名：" + name).equals(((TextView) main.findViewById(R.id.tv_username)).getText().toString()), 50, 10_000));
        assertEquals(name, LoginReporter.query().getUsername());
        assertFalse(TextUtils.isEmpty(LoginReporter.query().getToken()));
        // Exactly one request to the automatic registration endpoint, so the first start registers
        // only once.
        assertEquals(1, server.received().stream().filter(r -> r.startsWith("POST api/user/v1/register/automatic")).count());
    }
}
