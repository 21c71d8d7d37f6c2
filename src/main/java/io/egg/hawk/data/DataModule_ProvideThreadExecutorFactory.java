/*
 * Supplies a ThreadExecutor by handing the HawkApp from its provider to the module's
 * provideThreadExecutor method. create and the constructor bind the module and provider once, and
 * each get() repeats the lookup.
 */
package io.egg.hawk.data;

import dagger.internal.Factory;

import io.egg.hawk.HawkApp;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DataModule_ProvideThreadExecutorFactory
    implements Factory<ThreadExecutor> {
  private final AppModule module;
  private final Provider<HawkApp> appProvider;

  public DataModule_ProvideThreadExecutorFactory(AppModule module, Provider<HawkApp> appProvider) {  
    // The assert runs only when Java assertions are enabled. With them off, a null module surfaces
    // later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public ThreadExecutor get() {  
    ThreadExecutor provided = module.provideThreadExecutor(appProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ThreadExecutor> create(AppModule module, Provider<HawkApp> appProvider) {  
    return new DataModule_ProvideThreadExecutorFactory(module, appProvider);
  }
}
