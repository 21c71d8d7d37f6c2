package io.egg.hawk.modules;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;

import io.egg.hawk.modules.main.MainNavigator;

import javax.inject.Provider;

/**
 * Builds the MainNavigator from NavigatorModule, using the AppCompatActivity provider.
 */
public final class NavigatorModule_ProvideMainNavigatorFactory implements Factory<MainNavigator> {
  private final NavigatorModule module;
  private final Provider<AppCompatActivity> activityProvider;

  public NavigatorModule_ProvideMainNavigatorFactory(NavigatorModule module, Provider<AppCompatActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainNavigator get() {
    // The activity is resolved on every get, so each call builds a new MainNavigator bound
    // to the activity the provider returns at that moment.
    MainNavigator provided = module.createMainNavigator(activityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MainNavigator> create(NavigatorModule module, Provider<AppCompatActivity> activityProvider) {
    return new NavigatorModule_ProvideMainNavigatorFactory(module, activityProvider);
  }
}
