/*
 * Fills NotificationActivity's injected fields. injectMembers first runs the BaseActivity injector
 * for the inherited fields, then takes a ToolbarManager and a NotificationPresenter from their
 * providers and assigns them. create only calls the constructor. The constructor asserts that none
 * of the three dependencies is null, but only when assertions are enabled.
 */
package io.egg.hawk.modules.notification;

import io.egg.hawk.common.ToolbarManager;
import io.egg.hawk.common.base2.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final MembersInjector<BaseActivity> superInjector;
  private final Provider<ToolbarManager> toolbarHelper;
  private final Provider<NotificationPresenter> presenterProvider;

  public NotificationActivity_MembersInjector(
      MembersInjector<BaseActivity> superInjector,
      Provider<ToolbarManager> toolbarHelper,
      Provider<NotificationPresenter> presenterProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert toolbarHelper != null;
    this.toolbarHelper = toolbarHelper;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // A null target fails here with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled first, so the inherited state is set before this class's
    // own fields.
    superInjector.injectMembers(instance);
    instance.toolbarHelper = toolbarHelper.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NotificationActivity> create(
      MembersInjector<BaseActivity> superInjector,
      Provider<ToolbarManager> toolbarHelper,
      Provider<NotificationPresenter> presenterProvider) {
    return new NotificationActivity_MembersInjector(
        superInjector, toolbarHelper, presenterProvider);
  }
}
