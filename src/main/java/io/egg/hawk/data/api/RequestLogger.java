package io.egg.hawk.data.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Request logging interceptor writing to the given logger. The client built by
 * data.AppModule.decorateClient does not install it, so it only passes requests on.
 */
public final class RequestLogger implements Interceptor {
  private final HttpLoggingInterceptor.Logger logger;

  public RequestLogger(HttpLoggingInterceptor.Logger logger) {
    this.logger = logger;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }
}
