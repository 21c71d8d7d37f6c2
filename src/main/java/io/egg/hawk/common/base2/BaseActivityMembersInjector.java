/*
 * Fills BaseActivity's injected fields for Dagger. The supertype injector runs first, then
 * toolbarManager and loadingController each receive one value fetched from its provider. The
 * static create factory takes the same three dependencies as the constructor.
 */
package io.egg.hawk.common.base2;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;

import io.egg.hawk.common.LoadToast;
import io.egg.hawk.common.ToolbarManager;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<ToolbarManager> toolbarManagerProvider;
  private final Provider<LoadToast> loadingControllerProvider;

  public BaseActivityMembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<ToolbarManager> toolbarManagerProvider,
      Provider<LoadToast> loadingControllerProvider) {
    // These null checks run only when assertions are enabled; otherwise a null argument is stored
    // as-is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert toolbarManagerProvider != null;
    this.toolbarManagerProvider = toolbarManagerProvider;
    assert loadingControllerProvider != null;
    this.loadingControllerProvider = loadingControllerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<ToolbarManager> toolbarManagerProvider,
      Provider<LoadToast> loadingControllerProvider) {
    return new io.egg.hawk.common.base2.BaseActivityMembersInjector(
        supertypeInjector, toolbarManagerProvider, loadingControllerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity is rejected up front with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own fields, keeping parent-first order.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again. Whether the same object comes back depends on how
    // the provider is bound.
    instance.toolbarManager = toolbarManagerProvider.get();
    instance.loadingController = loadingControllerProvider.get();
  }
}
