package com.torvenix.pellanix;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric empties the main looper after each test, but EventBus's main-thread poster outlives
 * the test in its static default instance: a post still waiting there at the end of one test leaves
 * the poster marked busy, and every later test's main-thread events wait forever. Before each test
 * this drops what is left and marks the poster idle again. The activities and fragments of the test
 * before are gone with its application, but they never reached onDestroy (Robolectric does not
 * destroy what a test leaves open), so their registrations and sticky events are dropped too: else
 * each later post reaches every screen of every earlier test (a sign-in handled a dozen times).
 */
public class EventBusReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Class<?> busClass = Class.forName("org.greenrobot.eventbus.EventBus", true, loader);
            Field instance = busClass.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            Object bus = instance.get(null);
            if (bus == null) {
                return;
            }
            for (String registry : new String[] {"subscriptionsByEventType", "typesBySubscriber", "stickyEvents"}) {
                Field field = busClass.getDeclaredField(registry);
                field.setAccessible(true);
                Object map = field.get(bus);
                synchronized (map) {
                    ((java.util.Map<?, ?>) map).clear();
                }
            }
            Field posterField = busClass.getDeclaredField("mainThreadPoster");
            posterField.setAccessible(true);
            Object poster = posterField.get(bus);
            if (poster == null) {
                return;
            }
            synchronized (poster) {
                Field queueField = poster.getClass().getDeclaredField("queue");
                queueField.setAccessible(true);
                Object queue = queueField.get(poster);
                Method poll = queue.getClass().getDeclaredMethod("poll");
                poll.setAccessible(true);
                while (poll.invoke(queue) != null) {
                    // drop the posts of the test before
                }
                Field active = poster.getClass().getDeclaredField("handlerActive");
                active.setAccessible(true);
                active.setBoolean(poster, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
