/*
 * An OkHttp interceptor that logs a one-line summary of each request before passing it on,
 * changing neither the request nor the response.
 */
package io.egg.hawk.data.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Request logging interceptor: writes each request line to the given logger and passes the request
 * on. The client built by data.AppModule.decorateClient does not install it.
 */
public final class RequestLogger implements Interceptor {
  private final HttpLoggingInterceptor.Logger logger;

  public RequestLogger(HttpLoggingInterceptor.Logger logger) {
    this.logger = logger;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    // Only the method and full URL are logged, never headers or body. The line is written before
    // any response exists.
    logger.log(chain.request().method() + " " + chain.request().url());
    // The request goes on unchanged, and the response comes back exactly as the chain returns it.
    return chain.proceed(chain.request());
  }
}
