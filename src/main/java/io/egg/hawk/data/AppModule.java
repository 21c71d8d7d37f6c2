/*
 * Builds the app-wide services: the shared preferences file, the Retrofit API on an OkHttp client
 * that carries a bundled client certificate, the background executor, the loggers and the Moshi
 * instance. Requests flow through provideOkHttpClient, then decorateClient, then provideRetrofit
 * with getBaseUrl's root, then provideApiEndpoints. providePreferences feeds provideRxPreferences,
 * which feeds the logged-in and user preferences. The two static log methods are the sinks that
 * CurlLogger and OkHttpLogger forward to.
 */
package io.egg.hawk.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.moshi.Moshi;

import io.egg.hawk.HawkApp;
import io.egg.hawk.R;
import io.egg.hawk.common.util.Clock;
import io.egg.hawk.common.util.DeviceInfo;
import io.egg.hawk.data.api.ApiEndpoints;
import io.egg.hawk.data.api.RequestLogger;
import io.egg.hawk.data.api.UserAgentInterceptor;
import io.egg.hawk.data.model.RelationWithUser;
import io.egg.hawk.data.model.User;
import io.egg.hawk.data.preference.MoshiPreferenceAdapter;
import io.egg.hawk.domain.executor.JobExecutor;
import io.egg.hawk.domain.executor.MainThread;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class AppModule {

    /**
     * Read once at class load from the "hawk.api.url" system property, with the default used
     * otherwise. Retrofit needs the base URL to end in "/" so the relative paths in ApiEndpoints
     * resolve under it.
     */
    private static final HttpUrl baseUrl = HttpUrl.parse(System.getProperty("hawk.api.url", "https://api.service.example/v1/"));

    /**
     * Verbose Timber output under the "OkHttp" tag, reached through OkHttpLogger. logCurl below
     * does the same under "Curl" for CurlLogger.
     */
    static void logOkHttp(String message) {
        timber.log.Timber.tag("OkHttp").v(message);
    }

    static void logCurl(String message) {
        timber.log.Timber.tag("Curl").v(message);
    }

    SharedPreferences providePreferences(Application app) {
        // App-wide file, separate from the per-account "<name>_prefs" files that
        // AccountPreferences opens.
        return app.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
    }

    Preference<Boolean> provideIsLoggedInPref(RxSharedPreferences prefs) {
        return prefs.getBoolean("logged_in_pref", false);
    }

    Preference<User> provideUserPref(RxSharedPreferences prefs, Moshi moshi) {
        // The user is stored as JSON by Moshi. A stored value that fails to parse reads as null
        // and is removed.
        return prefs.getObject("user_pref", new MoshiPreferenceAdapter(moshi, User.class));
    }

    RxSharedPreferences provideRxPreferences(SharedPreferences prefs) {
        return RxSharedPreferences.create(prefs);
    }

    ApiEndpoints provideApiEndpoints(Retrofit retrofit) {
        return retrofit.create(ApiEndpoints.class);
    }

    PostExecutionThread providePostExecutionThread(MainThread mainThread) {
        // The main-thread implementation is handed out as the post-execution thread.
        return mainThread;
    }

    ThreadExecutor provideThreadExecutor(HawkApp app) {
        ThreadExecutor threadExecutor;
        // The app decides which executor is used. Otherwise tasks go to one worker thread, so they
        // run one at a time in submission order.
        if (app.useJobExecutor()) {
            threadExecutor = new JobExecutor();
        } else {
            ExecutorService exService = Executors.newSingleThreadExecutor();
            threadExecutor = ServiceExecutor.create(exService);
        }
        return threadExecutor;
    }

    HttpUrl getBaseUrl() {
        return baseUrl;
    }

    OkHttpClient provideOkHttpClient(Context context) {
        // 50 * 1024 * 1024 = 52,428,800 bytes of HTTP cache, kept in an "http" folder under the
        // app's cache directory.
        File cacheDirectory = new File(context.getCacheDir(), "http");
        okhttp3.Cache okHttpCache = new okhttp3.Cache(cacheDirectory, 50 * 1024 * 1024);
        SSLSocketFactory sslSocketFactory = null;
        X509TrustManager trustManager = null;

        // The bundled keystore serves both as trust store and as client key store.
        try {
            // One password both loads the store here and unlocks its private keys in kmf.init
            // below.
            char[] pws = "KEYSTORE_PASSWORD".toCharArray();
            KeyStore ks = KeyStore.getInstance("BKS");
            InputStream in = context.getResources().openRawResource(R.raw.my_cert);
            try {
                ks.load(in, pws);
            } finally {
                // Closed in finally so the raw resource stream is released even when load throws.
                in.close();
            }
            SSLContext sslContext = SSLContext.getInstance("SSL");
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);
            // Only the first trust manager is kept, cast to X509TrustManager, for OkHttp's builder
            // below.
            trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            KeyManagerFactory kmf = KeyManagerFactory
                    .getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pws);
            sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(),
                    new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any failure, from a missing resource to a wrong password, aborts client creation
            // with this exception, so no client is built without the certificate.
            throw new RuntimeException("Certificate Error");
        }
        // Every connect, read and write gets a 10-second timeout, and responses go through the
        // disk cache above.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                // The trust manager is passed on: OkHttp cannot dig it out of the platform's
                // (Conscrypt) socket factory by reflection.
                .sslSocketFactory(sslSocketFactory, trustManager)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .cache(okHttpCache);

        OkHttpClient client = builder.build();
        return client;
    }

    OkHttpClient decorateClient(OkHttpClient client,
                                       UserAgentInterceptor userAgentInterceptor,
                                       okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor,
                                       RequestLogger requestLogger) {

        // newBuilder keeps the base client's connection pool, cache and TLS setup and adds only
        // the User-Agent interceptor, so every call through the result carries that header.
        return client.newBuilder()
                .addInterceptor(userAgentInterceptor)
                .build();
    }

    Retrofit provideRetrofit(HttpUrl baseUrl,
                             OkHttpClient okHttpClient,
                             Moshi moshi) {

        // The Moshi converter maps JSON bodies to the model types, and the RxJava adapter lets
        // ApiEndpoints methods return rx.Observable.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    RequestLogger provideRequestLogger() {
        // Writes through CurlLogger, so its output lands under the "Curl" tag.
        return new RequestLogger(CurlLogger.getInstance());
    }

    String provideDeviceId(Context context) {
        return DeviceInfo.getDeviceId(context);
    }

    okhttp3.logging.HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor =
                new okhttp3.logging.HttpLoggingInterceptor(OkHttpLogger.getInstance());
        // BODY level logs request and response lines, headers and bodies, all through
        // OkHttpLogger.
        httpLoggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);

        return httpLoggingInterceptor;
    }

    Clock provideClock() {
        return Clock.SYSTEM;
    }

    Moshi provideMoshi() {
        // RelationWithUser.Adapter is registered so Moshi uses it for the types it handles, both
        // in API bodies and in stored preferences.
        return new Moshi.Builder()
                .add(new RelationWithUser.Adapter())
                .build();
    }

}
