/*
 * Runs on each request as an OkHttp interceptor. It stamps the current time, collects every query
 * parameter except any existing sign into a map, signs that map, and sends the request on with the
 * signature as its sign parameter. The method, headers and body pass through unchanged.
 */
package app.common.network;

import app.util.SignUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs a request's query: adds "time" (Unix seconds) and "sign", the signature of all query
 * parameters including time (SignUtils.getSign).
 */
public class SignatureInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // setQueryParameter replaces any time the caller put in, so the signed time is the current
        // one.
        HttpUrl.Builder builder = url.newBuilder()
                .setQueryParameter("time", String.valueOf(System.currentTimeMillis() / 1000));
        HttpUrl timed = builder.build();
        Map<String, String> params = new HashMap<>();
        for (String name : timed.queryParameterNames()) {
            // An earlier sign is left out so that a request signed once is not signed over its own
            // old signature. The setQueryParameter below then replaces it.
            if (!"sign".equals(name)) {
                params.put(name, timed.queryParameter(name));
            }
        }
        HttpUrl signed = timed.newBuilder().setQueryParameter("sign", SignUtils.getSign(params)).build();
        return chain.proceed(request.newBuilder().url(signed).build());
    }
}
