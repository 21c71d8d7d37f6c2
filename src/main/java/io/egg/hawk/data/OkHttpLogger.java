/*
 * Singleton HttpLoggingInterceptor logger that forwards each message to AppModule.logOkHttp.
 * AppModule feeds it the body-level HTTP log, written under the "OkHttp" tag.
 */
package io.egg.hawk.data;

final class OkHttpLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {

    private static final OkHttpLogger INSTANCE = new OkHttpLogger();

    private OkHttpLogger() {
        // prevent instantiation
    }

    public static okhttp3.logging.HttpLoggingInterceptor.Logger getInstance() {
        return INSTANCE;
    }

    @Override
    public void log(String message) {
        AppModule.logOkHttp(message);
    }

}
