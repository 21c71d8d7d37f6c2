/*
 * Supplies the HttpLoggingInterceptor from module.provideHttpLoggingInterceptor, asking the module
 * again on every get().
 */
package io.egg.hawk.data;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

public final class DataModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final AppModule module;

  public DataModule_ProvideLoggingInterceptorFactory(AppModule module) {
    // Active only with assertions enabled; otherwise a null module fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    HttpLoggingInterceptor provided = module.provideHttpLoggingInterceptor();
    // A null interceptor fails here with NullPointerException rather than at the point of use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HttpLoggingInterceptor> create(AppModule module) {
    return new DataModule_ProvideLoggingInterceptorFactory(module);
  }
}
