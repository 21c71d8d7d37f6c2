package io.egg.hawk.data;

/**
 * Singleton that forwards each message to AppModule.logCurl under the "Curl" tag.
 */
final class CurlLogger implements okhttp3.a.a_2.b_2 {

    private static final CurlLogger INSTANCE = new CurlLogger();

    private CurlLogger() {
        // prevent instantiation
    }

    public static okhttp3.a.a_2.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(String message) {
        AppModule.logCurl(message);
    }

}
