package io.egg.hawk.data;

/**
 * Singleton that forwards each message to AppModule.logOkHttp under the "OkHttp" tag.
 */
final class OkHttpLogger implements okhttp3.a.a_2.b_2 {

    private static final OkHttpLogger INSTANCE = new OkHttpLogger();

    private OkHttpLogger() {
        // prevent instantiation
    }

    public static okhttp3.a.a_2.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(String message) {
        AppModule.logOkHttp(message);
    }

}
