/*
 * Dagger-generated injector that fills the presenter and activity fields of SettingFragment from
 * providers, after passing the inherited fields to the ErrorHandlingFragment injector.
 */
package io.egg.hawk.modules.setting;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;

import io.egg.hawk.common.base.ErrorHandlingFragment;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final MembersInjector<ErrorHandlingFragment> parentInjector;

  private final Provider<SettingPresenter> presenterProvider;

  private final Provider<AppCompatActivity> activityProvider;

  public SettingFragment_MembersInjector(
      MembersInjector<ErrorHandlingFragment> parentInjector,
      Provider<SettingPresenter> presenterProvider,
      Provider<AppCompatActivity> activityProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Parent fields are injected first, then presenter and activity. Each call takes new values
   * from the providers.
   */
  @Override
  public void injectMembers(SettingFragment instance) {
    // A null fragment ends in a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.activity = activityProvider.get();
  }

  /**
   * Static factory used in place of the constructor; it adds no checks of its own.
   */
  public static MembersInjector<SettingFragment> create(
      MembersInjector<ErrorHandlingFragment> parentInjector,
      Provider<SettingPresenter> presenterProvider,
      Provider<AppCompatActivity> activityProvider) {
    return new SettingFragment_MembersInjector(parentInjector, presenterProvider, activityProvider);
  }
}
