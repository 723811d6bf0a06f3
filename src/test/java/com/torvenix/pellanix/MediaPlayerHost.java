package com.torvenix.pellanix;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Proxy;

/**
 * Robolectric's MediaPlayer knows no stream until it is told one: a video's address is refused
 * ("Don't know what to do with dataSource"), so the players (the ijkplayer stand-in plays through
 * android.media.MediaPlayer) never get prepared. Before each test this answers every address with a
 * one-minute clip that is ready at once, as the stand-in server's videos are on a device.
 */
public class MediaPlayerHost implements TestEnvironmentLifecyclePlugin {

    static final int DURATION_MS = 60_000;

    @Override
    public void onSetupApplicationState() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Class<?> shadow = Class.forName("org.robolectric.shadows.ShadowMediaPlayer", true, loader);
            Class<?> providerType = Class.forName("org.robolectric.shadows.ShadowMediaPlayer$MediaInfoProvider", true, loader);
            Class<?> infoType = Class.forName("org.robolectric.shadows.ShadowMediaPlayer$MediaInfo", true, loader);
            Object provider = Proxy.newProxyInstance(loader, new Class<?>[]{providerType}, (proxy, method, args) -> {
                if (method.getName().equals("get")) return infoType.getConstructor(int.class, int.class).newInstance(DURATION_MS, 0);
                if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                if (method.getName().equals("equals")) return proxy == args[0];
                return "MediaPlayerHost";
            });
            shadow.getMethod("setMediaInfoProvider", providerType).invoke(null, provider);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
