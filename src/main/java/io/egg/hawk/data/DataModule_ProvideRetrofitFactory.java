/*
 * Supplies a Retrofit that module.provideRetrofit assembles from three providers: base URL,
 * OkHttpClient and Moshi. Each get() reads all three providers in argument order, base URL first,
 * then calls the module, so nothing is cached here.
 */
package io.egg.hawk.data;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public DataModule_ProvideRetrofitFactory(
      AppModule module,
      Provider<HttpUrl> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    // Each assert only runs with assertions enabled; without them a null provider fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // All three inputs are resolved before provideRetrofit runs, so a failure in any provider
    // stops the build before the module is called.
    Retrofit provided = module.provideRetrofit(baseUrlProvider.get(), clientProvider.get(), moshiProvider.get());
    // A null Retrofit throws NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(
      AppModule module,
      Provider<HttpUrl> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    // Same argument order as the constructor.
    return new DataModule_ProvideRetrofitFactory(module, baseUrlProvider, clientProvider, moshiProvider);
  }
}
