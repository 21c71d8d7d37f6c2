/*
 * Builds BlockFriendInteractor objects for dependency injection from the same five kinds of
 * collaborator that AcceptFriend_Factory uses. Each get() asks the thread executor, post-execution
 * thread, ChatManager, DbService and ApiService providers for a value and constructs a new
 * BlockFriendInteractor with them in that order. It then applies member injection. Apart from its
 * final provider fields the factory keeps no state, so get() may be called repeatedly and returns
 * a distinct object each time.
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

public final class AddBlock_Factory implements Factory<BlockFriendInteractor> {
  /**
   * Applied to each new instance only after its constructor returns.
   */
  private final MembersInjector<BlockFriendInteractor> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ChatManager> rongCloudManagerProvider;

  private final Provider<DbService> dbServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AddBlock_Factory(MembersInjector<BlockFriendInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChatManager> rongCloudManagerProvider, Provider<DbService> dbServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    // The null checks are assertions, so they are skipped unless the JVM runs with assertions
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert rongCloudManagerProvider != null;
    this.rongCloudManagerProvider = rongCloudManagerProvider;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BlockFriendInteractor get() {
    // Each argument has a distinct type, so an order that differs from the BlockFriendInteractor
    // constructor would not compile.
    BlockFriendInteractor instance = new BlockFriendInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        rongCloudManagerProvider.get(),
        dbServiceProvider.get(),
        apiServiceProvider.get());
    // Member injection runs after construction. Without it, any @Inject fields of
    // BlockFriendInteractor would stay unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BlockFriendInteractor> create(
      MembersInjector<BlockFriendInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChatManager> rongCloudManagerProvider,
      Provider<DbService> dbServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    // Static entry point wrapping the constructor.
    return new AddBlock_Factory(membersInjector, threadExecutorProvider,
        postExecutionThreadProvider, rongCloudManagerProvider, dbServiceProvider,
        apiServiceProvider);
  }
}
