/*
 * A dagger factory that keeps no client of its own. Each get() pulls a new value from each of its
 * four providers, passes them in order to the module, and adds only a null check on the result.
 * create and the constructor do the same thing, so either can build it.
 */
package io.egg.hawk.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.egg.hawk.data.api.RequestLogger;
import io.egg.hawk.data.api.UserAgentInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the API OkHttpClient. It passes a base client plus the header, HTTP logging and request
 * logging interceptors to AppModule.decorateClient. Every get() asks each provider again, and
 * nothing is cached here.
 */
public final class DataModule_ProvideApiOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module named here is an AppModule, and every client is built by its decorateClient.
   */
  private final AppModule module;

  /**
   * The base client that decorateClient receives first.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<UserAgentInterceptor> apiHeadersProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Supplies the RequestLogger, which is passed as decorateClient's fourth argument.
   */
  private final Provider<RequestLogger> curlLoggingInterceptorProvider;

  public DataModule_ProvideApiOkHttpClientFactory(
      AppModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<UserAgentInterceptor> apiHeadersProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestLogger> curlLoggingInterceptorProvider) {
    // These asserts only run with assertions enabled. Otherwise a null provider first fails inside
    // get().
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert apiHeadersProvider != null;
    this.apiHeadersProvider = apiHeadersProvider;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert curlLoggingInterceptorProvider != null;
    this.curlLoggingInterceptorProvider = curlLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the providers run as base client, headers, HTTP
    // logging, then request logging. If any of them throws, decorateClient is never reached.
    OkHttpClient provided =
        module.decorateClient(
            clientProvider.get(),
            apiHeadersProvider.get(),
            loggingInterceptorProvider.get(),
            curlLoggingInterceptorProvider.get());
    // A null from the module becomes an immediate exception here instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new, separate factory on every call, typed as Factory so callers see only the
   * interface.
   */
  public static Factory<OkHttpClient> create(
      AppModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<UserAgentInterceptor> apiHeadersProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestLogger> curlLoggingInterceptorProvider) {
    return new DataModule_ProvideApiOkHttpClientFactory(
        module,
        clientProvider,
        apiHeadersProvider,
        loggingInterceptorProvider,
        curlLoggingInterceptorProvider);
  }
}
