/*
 * Asks again for one user, whose id is fixed when the interactor is built, each time ping is
 * called, and drops the response. ping never calls execute, so the executors passed to UseCase
 * play no part in it.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

public class PingInteractor extends UseCase<Void> {

    private GetUserInteractor userFetcher;
    /**
     * Set once in the constructor and never changed, so every ping asks for the same user.
     */
    private int userId;

    @Inject
    public PingInteractor(
            GetUserInteractor userFetcher,
            Integer id,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userFetcher = userFetcher;
        // Unboxed here, so a null injected Integer throws NullPointerException at construction.
        this.userId = id;
    }


    public void ping() {
        // Sends getUser for that id with a fresh ApiSubscriber. The result is not kept.
        userFetcher.getUser(userId, new ApiSubscriber());
    }
}
