/*
 * Builds AddFriendInteractor objects from five providers: two executors, a ChatManager, a
 * DbService and an ApiService. Each get() resolves every provider once, passes the values to the
 * AddFriendInteractor constructor in that order, then applies member injection. The factory holds
 * only final references, so every call yields a separate interactor from the same set of
 * providers.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.ChatManager;
import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Declared under the RequestFriend name but produces AddFriendInteractor, as the type parameter
 * and get() show.
 */
public final class RequestFriend_Factory implements Factory<AddFriendInteractor> {
  private final MembersInjector<AddFriendInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  /**
   * Supplies the ChatManager passed third to the constructor.
   */
  private final Provider<ChatManager> rongClientProvider;
  private final Provider<DbService> dbServiceProvider;
  private final Provider<ApiService> apiServiceProvider;

  public RequestFriend_Factory(MembersInjector<AddFriendInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ChatManager> rongClientProvider, Provider<DbService> dbServiceProvider, Provider<ApiService> apiServiceProvider) {  
    // Only enforced when Java assertions are enabled; otherwise a null provider becomes a
    // NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert rongClientProvider != null;
    this.rongClientProvider = rongClientProvider;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AddFriendInteractor get() {
    // The five argument types are all distinct, so a reordering here fails to compile rather than
    // passing the wrong object. Two get() calls give two distinct interactors.
    AddFriendInteractor instance = new AddFriendInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), rongClientProvider.get(), dbServiceProvider.get(), apiServiceProvider.get());
    // Runs after construction, so injected members cannot be used by the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to the constructor, returned as Factory.
   */
  public static Factory<AddFriendInteractor> create(MembersInjector<AddFriendInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ChatManager> rongClientProvider, Provider<DbService> dbServiceProvider, Provider<ApiService> apiServiceProvider) {   
    return new RequestFriend_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, rongClientProvider, dbServiceProvider, apiServiceProvider);
  }
}
