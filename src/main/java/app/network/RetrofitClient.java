package app.network;

import app.core.base.config.AppConfig;

import com.torvenix.pellanix.basecommons.network.RetrofitFactory;

import retrofit2.Retrofit;

/**
 * The Retrofit instance of the forum and video services (RxJava call adapter, Gson converter),
 * built once on the API_DOMAIN value of the current environment.
 */
public final class RetrofitClient {
    private static volatile Retrofit retrofit;

    private RetrofitClient() {
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    retrofit = RetrofitFactory.INSTANCE.factory(AppConfig.getValue("API_DOMAIN"));
                }
            }
        }
        return retrofit;
    }

    public static Retrofit getInstance() {
        return getRetrofit();
    }
}
