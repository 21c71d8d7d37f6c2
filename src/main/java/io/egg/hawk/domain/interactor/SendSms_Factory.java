/*
 * Produces SendSmsCodeInteractor objects: get() reads a ThreadExecutor, a PostExecutionThread and
 * an ApiClient, passes them to the constructor in that order, then runs member injection. The
 * factory keeps only four final references, so one factory serves any number of calls.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Yields SendSmsCodeInteractor, building a new instance on each get().
 */
public final class SendSms_Factory implements Factory<SendSmsCodeInteractor> {
  private final MembersInjector<SendSmsCodeInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ApiClient> apiProvider;

  public SendSms_Factory(MembersInjector<SendSmsCodeInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiClient> apiProvider) {  
    // Asserts only run when enabled; otherwise a null provider surfaces as a NullPointerException
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SendSmsCodeInteractor get() {
    // Each provider is asked anew per call, so sharing collaborators across instances depends on
    // their binding.
    SendSmsCodeInteractor instance = new SendSmsCodeInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiProvider.get());
    // Follows construction, so the constructor sees injected members unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same as the constructor, returned as Factory.
   */
  public static Factory<SendSmsCodeInteractor> create(MembersInjector<SendSmsCodeInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiClient> apiProvider) {   
    return new SendSms_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, apiProvider);
  }
}
