/*
 * Creates ConversationListPresenter instances for dependency injection. The static create call
 * stores a members injector plus one provider per constructor argument. Each get call then asks
 * every provider for a value, passes the seven values to the constructor in a fixed order, and
 * runs member injection on the result.
 */
package io.egg.hawk.modules.main;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.ChatManager;
import io.egg.hawk.domain.interactor.PingInteractor;
import io.egg.hawk.domain.interactor.FetchTokenInteractor;
import io.egg.hawk.domain.interactor.FriendUsersInteractor;
import io.egg.hawk.domain.interactor.LogoutInteractor;

import javax.inject.Provider;

public final class ConversationsPresenter_Factory implements Factory<ConversationListPresenter> {
  private final MembersInjector<ConversationListPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<LogoutInteractor> logoutProvider;
  private final Provider<PingInteractor> pingProvider;
  private final Provider<FriendUsersInteractor> getAddedUsersProvider;
  private final Provider<FetchTokenInteractor> refreshChatTokenProvider;
  private final Provider<MainNavigator> navigatorProvider;
  private final Provider<ChatManager> rongCloudManagerProvider;

  public ConversationsPresenter_Factory(
      MembersInjector<ConversationListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<LogoutInteractor> logoutProvider,
      Provider<PingInteractor> pingProvider,
      Provider<FriendUsersInteractor> getAddedUsersProvider,
      Provider<FetchTokenInteractor> refreshChatTokenProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<ChatManager> rongCloudManagerProvider) {
    // Each assert is active only when assertions are enabled, so in a normal run a null provider
    // is accepted here and surfaces as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert logoutProvider != null;
    this.logoutProvider = logoutProvider;
    assert pingProvider != null;
    this.pingProvider = pingProvider;
    assert getAddedUsersProvider != null;
    this.getAddedUsersProvider = getAddedUsersProvider;
    assert refreshChatTokenProvider != null;
    this.refreshChatTokenProvider = refreshChatTokenProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert rongCloudManagerProvider != null;
    this.rongCloudManagerProvider = rongCloudManagerProvider;
  }

  @Override
  public ConversationListPresenter get() {
    // Each get call builds a new presenter and calls every provider's get again, so whether
    // dependencies are shared between presenters depends on how each provider is scoped.
    ConversationListPresenter instance =
        new ConversationListPresenter(
            contextProvider.get(),
            logoutProvider.get(),
            pingProvider.get(),
            getAddedUsersProvider.get(),
            refreshChatTokenProvider.get(),
            navigatorProvider.get(),
            rongCloudManagerProvider.get());
    // Member injection runs after construction, so members marked for injection in the presenter
    // cannot be relied on from inside its constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<ConversationListPresenter> create(
      MembersInjector<ConversationListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<LogoutInteractor> logoutProvider,
      Provider<PingInteractor> pingProvider,
      Provider<FriendUsersInteractor> getAddedUsersProvider,
      Provider<FetchTokenInteractor> refreshChatTokenProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<ChatManager> rongCloudManagerProvider) {
    return new ConversationsPresenter_Factory(
        membersInjector,
        contextProvider,
        logoutProvider,
        pingProvider,
        getAddedUsersProvider,
        refreshChatTokenProvider,
        navigatorProvider,
        rongCloudManagerProvider);
  }
}
