/*
 * Bridges the MainThread binding to PostExecutionThread: its only dependency is the MainThread
 * provider, which is passed straight to the module.
 */
package io.egg.hawk.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.egg.hawk.domain.executor.MainThread;
import io.egg.hawk.domain.executor.PostExecutionThread;

/**
 * Supplies the PostExecutionThread that module.providePostExecutionThread builds from the injected
 * MainThread. Each get() calls it again.
 */
public final class DataModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final AppModule module;

  private final Provider<MainThread> mainThreadProvider;

  public DataModule_ProvidePostExecutionThreadFactory(
      AppModule module,
      Provider<MainThread> mainThreadProvider) {
    // Asserts on the module and provider only fire with assertions enabled; otherwise nulls fail
    // at get().
    assert module != null;
    this.module = module;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    // The provider is resolved before the module runs, so a failure in it throws before
    // provideMainThread-based work starts.
    PostExecutionThread provided = module.providePostExecutionThread(mainThreadProvider.get());
    // A null result is rejected with NullPointerException before it reaches any dependent.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The static alternative to the constructor, taking the same two arguments.
   */
  public static Factory<PostExecutionThread> create(
      AppModule module,
      Provider<MainThread> mainThreadProvider) {
    return new DataModule_ProvidePostExecutionThreadFactory(module, mainThreadProvider);
  }
}
