package com.torvenix.config;

import app.core.env.EnvironmentManager;

/**
 * The app's own settings (for example the pay service's TAURUS_APP_ID), read from the settings
 * file that ships with the app (EnvironmentManager).
 */
public final class AppConfig {

    private AppConfig() {
    }

    /** The value of key in the current environment, or null when the settings do not name it. */
    public static String getProperty(String key) {
        return EnvironmentManager.getValue(key);
    }
}
