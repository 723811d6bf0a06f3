package app.common.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every request of the video and forum services carries: the platform, the
 * terminal and the product.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("platformId", "1")
                .header("productId", "42")
                .header("terminal", "android")
                .build();
        return chain.proceed(request);
    }
}
