/*
 * Dagger factory that builds a new ChatManager on every get. It pulls each of the seven
 * dependencies from its provider at that moment and passes them in constructor order. The
 * providers are handed in once, through create or the constructor, and kept; no ChatManager is
 * cached here. HawkApp starts the chat SDK in onCreate before any graph exists, which ChatManager
 * depends on.
 */
package io.egg.hawk;

import android.content.Context;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Factory;

import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.interactor.GetUserInteractor;

import javax.inject.Provider;

public final class ChatManager_Factory implements Factory<ChatManager> {
  /**
   * The logged-in user's id is read when a ChatManager is built, so a ChatManager keeps the value
   * it was given.
   */
  private final Provider<Integer> loginUserIdProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Preference<String>> chatTokenPrefProvider;
  private final Provider<Preference<User>> userPrefProvider;
  private final Provider<Preference<Boolean>> notifiablePrefProvider;
  private final Provider<DbService> dbServiceProvider;
  private final Provider<GetUserInteractor> fetchUserProvider;

  public ChatManager_Factory(Provider<Integer> loginUserIdProvider, Provider<Context> contextProvider,
      Provider<Preference<String>> chatTokenPrefProvider, Provider<Preference<User>> userPrefProvider,
      Provider<Preference<Boolean>> notifiablePrefProvider, Provider<DbService> dbServiceProvider,
      Provider<GetUserInteractor> fetchUserProvider) {
    this.loginUserIdProvider = loginUserIdProvider;
    this.contextProvider = contextProvider;
    this.chatTokenPrefProvider = chatTokenPrefProvider;
    this.userPrefProvider = userPrefProvider;
    this.notifiablePrefProvider = notifiablePrefProvider;
    this.dbServiceProvider = dbServiceProvider;
    this.fetchUserProvider = fetchUserProvider;
  }

  @Override
  public ChatManager get() {
    // Every provider is asked anew on each call, in the order the constructor lists its
    // parameters.
    return new ChatManager(loginUserIdProvider.get(), contextProvider.get(), chatTokenPrefProvider.get(),
        userPrefProvider.get(), notifiablePrefProvider.get(), dbServiceProvider.get(), fetchUserProvider.get());
  }

  public static Factory<ChatManager> create(Provider<Integer> loginUserIdProvider, Provider<Context> contextProvider,
      Provider<Preference<String>> chatTokenPrefProvider, Provider<Preference<User>> userPrefProvider,
      Provider<Preference<Boolean>> notifiablePrefProvider, Provider<DbService> dbServiceProvider,
      Provider<GetUserInteractor> fetchUserProvider) {
    return new ChatManager_Factory(loginUserIdProvider, contextProvider, chatTokenPrefProvider, userPrefProvider,
        notifiablePrefProvider, dbServiceProvider, fetchUserProvider);
  }
}
