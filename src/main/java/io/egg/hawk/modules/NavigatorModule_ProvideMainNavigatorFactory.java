package io.egg.hawk.modules;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;

import io.egg.hawk.modules.main.ConversationListView;

import javax.inject.Provider;

/**
 * Builds the main ConversationListView from NavigatorModule, using the AppCompatActivity provider.
 */
public final class NavigatorModule_ProvideMainNavigatorFactory implements Factory<ConversationListView> {
  private final NavigatorModule module;
  private final Provider<AppCompatActivity> activityProvider;

  public NavigatorModule_ProvideMainNavigatorFactory(NavigatorModule module, Provider<AppCompatActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConversationListView get() {
    // The activity is resolved on every get, so each call builds a new ConversationListView bound
    // to the activity the provider returns at that moment.
    ConversationListView provided = module.createMainNavigator(activityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConversationListView> create(NavigatorModule module, Provider<AppCompatActivity> activityProvider) {
    return new NavigatorModule_ProvideMainNavigatorFactory(module, activityProvider);
  }
}
