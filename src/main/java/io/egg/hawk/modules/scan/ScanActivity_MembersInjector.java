/*
 * Fills a ScanActivity's injected fields in a fixed order: the BaseActivity part through the
 * superclass injector, then presenter and toolbarManager from their providers. Each injectMembers
 * call takes a new get() from both providers, so whether the presenter or toolbar manager is
 * shared is decided by the providers, not here.
 */
package io.egg.hawk.modules.scan;

import dagger.MembersInjector;

import io.egg.hawk.common.ToolbarManager;
import io.egg.hawk.common.base2.BaseActivity;

import javax.inject.Provider;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final MembersInjector<BaseActivity> superInjector;
  private final Provider<IdentifyPresenter> presenterProvider;
  private final Provider<ToolbarManager> toolbarManagerProvider;

  public ScanActivity_MembersInjector(MembersInjector<BaseActivity> superInjector,
      Provider<IdentifyPresenter> presenterProvider, Provider<ToolbarManager> toolbarManagerProvider) {
    this.superInjector = superInjector;
    this.presenterProvider = presenterProvider;
    this.toolbarManagerProvider = toolbarManagerProvider;
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // A null target fails at once with a clear message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.toolbarManager = toolbarManagerProvider.get();
  }

  public static MembersInjector<ScanActivity> create(MembersInjector<BaseActivity> superInjector,
      Provider<IdentifyPresenter> presenterProvider, Provider<ToolbarManager> toolbarManagerProvider) {
    return new ScanActivity_MembersInjector(superInjector, presenterProvider, toolbarManagerProvider);
  }
}
