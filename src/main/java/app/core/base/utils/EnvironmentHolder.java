package app.core.base.utils;

/**
 * Holds the number of the chosen environment (1 to 5) for code that reads it outside AppConfig.
 * AppConfig.setEnvironment writes it together with AppConfig.currentEnvironment.
 */
public final class EnvironmentHolder {
    public static int environment;

    private EnvironmentHolder() {
    }
}
