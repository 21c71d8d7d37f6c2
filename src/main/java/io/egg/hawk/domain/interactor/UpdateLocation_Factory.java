/*
 * Dagger factory for SetLocationInteractor that keeps a members injector and four providers. Each
 * get() pulls one value from every provider and builds the interactor with device id, thread
 * executor, post-execution thread and API client. It then runs members injection on the result.
 * Whether those values are shared or new depends on the providers passed in.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class UpdateLocation_Factory implements Factory<SetLocationInteractor> {
  private final MembersInjector<SetLocationInteractor> membersInjector;

  /**
   * Unlike UpdateDeviceId_Factory, get() reads this String provider at once instead of wrapping it
   * lazily.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiClient> serviceProvider;

  public UpdateLocation_Factory(
      MembersInjector<SetLocationInteractor> membersInjector,
      Provider<String> deviceIdProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiClient> serviceProvider) {
    // These null checks are assert statements, active only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SetLocationInteractor get() {
    SetLocationInteractor interactor = new SetLocationInteractor(deviceIdProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), serviceProvider.get());
    // Members injection runs on the finished object, after its constructor.
    membersInjector.injectMembers(interactor);
    return interactor;
  }

  public static Factory<SetLocationInteractor> create(
      MembersInjector<SetLocationInteractor> membersInjector,
      Provider<String> deviceIdProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiClient> serviceProvider) {
    // Takes the same argument order as the constructor; the factory keeps no instance.
    return new UpdateLocation_Factory(membersInjector, deviceIdProvider, threadExecutorProvider, postExecutionThreadProvider, serviceProvider);
  }
}
