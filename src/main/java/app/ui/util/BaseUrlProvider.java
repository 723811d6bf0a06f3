package app.ui.util;

import app.core.base.config.AppConfig;

/** The base address of the short-video service: the API domain of the current environment. */
public final class BaseUrlProvider {

    private BaseUrlProvider() {
    }

    public static String getBaseUrl() {
        return AppConfig.getValue("API_DOMAIN");
    }
}
