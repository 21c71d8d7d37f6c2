/*
 * Sends the confirmScan request for an id through UseCase.execute. Threading follows the injected
 * executors, and the Void outcome goes to the caller's subscriber.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Subscriber;

public class RegisterNotificationInteractor extends UseCase<Void> {

    private ApiService api;

    /**
     * ApiService sits between the two executors here, unlike the other interactors. Injection
     * matches parameters by type, so the order has no effect.
     */
    @Inject
    protected RegisterNotificationInteractor(ThreadExecutor threadExecutor, ApiService api, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    /**
     * Hands api.confirmScan(id) to execute unchanged. No local state is touched.
     */
    public void registerNotification(int id, Subscriber<Void> subscriber) {
        execute(api.confirmScan(id), subscriber);
    }
}
