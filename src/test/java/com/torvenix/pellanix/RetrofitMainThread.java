package com.torvenix.pellanix;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * On a device Retrofit finds it runs on Android (the VM's name is "Dalvik") and delivers the
 * callbacks of {@code enqueue} on the main thread; on the JVM it delivers them on OkHttp's
 * threads, so a callback that touches views throws CalledFromWrongThreadException. Before each
 * test this makes Retrofit, in the test's class loader, pick its Android platform as on a device
 * (it decides once, when its Platform class is first used), for every Retrofit client.
 */
public class RetrofitMainThread implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }
}
