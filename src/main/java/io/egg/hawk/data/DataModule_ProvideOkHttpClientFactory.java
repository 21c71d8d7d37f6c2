/*
 * Supplies an OkHttpClient built by module.provideOkHttpClient from the Context its provider
 * returns; both are fetched again on each get().
 */
package io.egg.hawk.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideOkHttpClientFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    // These asserts run only with assertions enabled; a null argument otherwise fails later in
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideOkHttpClient(contextProvider.get());
    // A null client is turned into a NullPointerException so it never reaches a dependent.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideOkHttpClientFactory(module, contextProvider);
  }
}
