/*
 * Runs the server's reportUser request for an id through UseCase.execute and keeps nothing between
 * calls, so calling it twice sends two reports.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Subscriber;

public class ReportUserInteractor extends UseCase<Void> {

    /**
     * The only dependency apart from the executors passed to UseCase.
     */
    private ApiService api;

    @Inject
    protected ReportUserInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ApiService api) {
        super(threadExecutor, postExecutionThread);
        this.api = api;
    }

    /**
     * Hands api.reportUser(id) to execute unchanged. No local state is touched.
     */
    public void reportUser(int id, Subscriber<Void> subscriber) {
        execute(api.reportUser(id), subscriber);
    }
}
