/*
 * Singleton HttpLoggingInterceptor logger that forwards each message to AppModule.logCurl, which
 * gives verbose Timber output under the "Curl" tag.
 */
package io.egg.hawk.data;

final class CurlLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {

    private static final CurlLogger INSTANCE = new CurlLogger();

    private CurlLogger() {
        // prevent instantiation
    }

    public static okhttp3.logging.HttpLoggingInterceptor.Logger getInstance() {
        return INSTANCE;
    }

    @Override
    public void log(String message) {
        AppModule.logCurl(message);
    }

}
