/*
 * Supplies ApiEndpoints by handing the Retrofit from its provider to module.provideApiEndpoints on
 * every get(), with no caching.
 */
package io.egg.hawk.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.egg.hawk.data.api.ApiEndpoints;
import retrofit2.Retrofit;

public final class DataModule_ProvideApiServiceFactory implements Factory<ApiEndpoints> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideApiServiceFactory(
      AppModule module,
      Provider<Retrofit> retrofitProvider) {
    // These asserts only run with assertions enabled; without them a null argument surfaces later
    // as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiEndpoints get() {
    ApiEndpoints provided = module.provideApiEndpoints(retrofitProvider.get());
    // A null from the module becomes an immediate NullPointerException rather than being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiEndpoints> create(
      AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideApiServiceFactory(module, retrofitProvider);
  }
}
