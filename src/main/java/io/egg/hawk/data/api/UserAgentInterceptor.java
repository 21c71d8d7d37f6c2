package io.egg.hawk.data.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import io.egg.hawk.R;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ab;
import okhttp3.t;
import okhttp3.z;

public final class UserAgentInterceptor implements t {

    private final String userAgent;

    @Inject
    @SuppressLint("DefaultLocale")
    public UserAgentInterceptor(Context context) {
        String appName = context.getString(R.string.dev_name);

        // Built once per instance. Example: "<name>/1.0.0 (Pixel 3; Android 9; Scale/2.75;
        // Build/10008)". Scale is the system display density to two decimals.
        userAgent = String.format("%s/%s (%s; Android %s; Scale/%.2f; Build/%s)",
                appName,
                "1.0.0",
                Build.MODEL, Build.VERSION.RELEASE,
                Resources.getSystem().getDisplayMetrics().density,
                10008
        );
    }

    @Override
    public ab a(t.a_2 chain) throws IOException {
        // The header is added on a rebuilt request and the chain continues with it, so every call
        // through this client carries it.
        z originalRequest = chain.a();

        z.a_2 requestBuilder = originalRequest.e();
        requestBuilder.a("User-Agent", userAgent);

        z newRequest = requestBuilder.a();
        return chain.a(newRequest);
    }
}
