/*
 * OkHttp interceptor that stamps every request with one User-Agent string. The string is built
 * once in the constructor from the app name resource, device model, Android release, display
 * density and fixed version numbers.
 */
package io.egg.hawk.data.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import io.egg.hawk.R;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

public final class UserAgentInterceptor implements Interceptor {

    private final String userAgent;

    @Inject
    @SuppressLint("DefaultLocale")
    public UserAgentInterceptor(Context context) {
        String appName = context.getString(R.string.dev_name);

        // With a density of 2.0 the result reads "<app name>/1.0.0 (<model>; Android <release>;
        // Scale/2.00; Build/10008)". The density comes from the system resources, not the given
        // context, and %.2f formats it in the default locale.
        userAgent = String.format("%s/%s (%s; Android %s; Scale/%.2f; Build/%s)",
                appName,
                "1.0.0",
                Build.MODEL, Build.VERSION.RELEASE,
                Resources.getSystem().getDisplayMetrics().density,
                10008
        );
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Request.Builder requestBuilder = originalRequest.newBuilder();
        // header replaces any User-Agent already on the request instead of adding a second one.
        requestBuilder.header("User-Agent", userAgent);

        Request newRequest = requestBuilder.build();
        return chain.proceed(newRequest);
    }
}
