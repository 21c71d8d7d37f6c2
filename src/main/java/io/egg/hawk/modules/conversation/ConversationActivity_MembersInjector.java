/*
 * Performs field injection for ConversationActivity: it runs the BaseActivity injector first and
 * then sets each field from its own Provider. The providers are fixed when the injector is
 * constructed and are asked again on every injectMembers call, so each injection receives whatever
 * instance the provider yields at that moment.
 */
package io.egg.hawk.modules.conversation;

import dagger.MembersInjector;

import io.egg.hawk.common.ToolbarManager;
import io.egg.hawk.common.base2.BaseActivity;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Provider;

/**
 * Fills ConversationActivity's injected fields: presenter, toolbarManager and promptShownPref.
 */
public final class ConversationActivity_MembersInjector implements MembersInjector<ConversationActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<ConversationPresenter> presenterProvider;
  private final Provider<ToolbarManager> toolbarManagerProvider;
  private final Provider<Preference<Boolean>> promptShownPrefProvider;

  public ConversationActivity_MembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<ConversationPresenter> presenterProvider,
      Provider<ToolbarManager> toolbarManagerProvider,
      Provider<Preference<Boolean>> promptShownPrefProvider) {
    // These null checks take effect only when Java assertions are enabled; otherwise a null
    // provider shows up later as a NullPointerException inside injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toolbarManagerProvider != null;
    this.toolbarManagerProvider = toolbarManagerProvider;
    assert promptShownPrefProvider != null;
    this.promptShownPrefProvider = promptShownPrefProvider;
  }

  @Override
  public void injectMembers(ConversationActivity instance) {
    // A null activity is rejected explicitly before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the three fields declared in ConversationActivity.
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.toolbarManager = toolbarManagerProvider.get();
    instance.promptShownPref = promptShownPrefProvider.get();
  }

  /**
   * Static shortcut that takes the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<ConversationActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<ConversationPresenter> presenterProvider,
      Provider<ToolbarManager> toolbarManagerProvider,
      Provider<Preference<Boolean>> promptShownPrefProvider) {
    return new ConversationActivity_MembersInjector(
        baseMembersInjector, presenterProvider, toolbarManagerProvider, promptShownPrefProvider);
  }
}
