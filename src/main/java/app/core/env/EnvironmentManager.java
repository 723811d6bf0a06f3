package app.core.env;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Holds the domain values of the chosen environment. They come from the settings file
 * assets/environment.properties that ships with the app (read through the class loader, which
 * finds the APK's assets/ entries). A key may be set per environment as ENVIRONMENT.KEY; the
 * plain KEY is the value for every environment that does not set its own.
 */
public final class EnvironmentManager {

    public static final String SETTINGS_FILE = "assets/environment.properties";

    private static String environment = "PRODUCT";
    private static Properties settings;

    private EnvironmentManager() {
    }

    public static synchronized void setEnvironment(String name) {
        environment = name;
    }

    public static synchronized String getEnvironment() {
        return environment;
    }

    /** The value of key in the current environment, or null when the settings do not name it. */
    public static synchronized String getValue(String key) {
        Properties values = load();
        String value = values.getProperty(environment + "." + key);
        return value != null ? value : values.getProperty(key);
    }

    private static Properties load() {
        if (settings == null) {
            Properties values = new Properties();
            ClassLoader loader = EnvironmentManager.class.getClassLoader();
            try (InputStream in = loader == null ? null : loader.getResourceAsStream(SETTINGS_FILE)) {
                if (in == null) {
                    throw new IllegalStateException(SETTINGS_FILE + " is not packaged with the app");
                }
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + SETTINGS_FILE, e);
            }
            settings = values;
        }
        return settings;
    }
}
