/*
 * Runs the server's scene-URL lookup for an id through UseCase.execute. The request's String,
 * error or completion goes to the caller's subscriber.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Holds no state beyond the API, so each call runs independently of the others.
 */
public class GetSceneInteractor extends UseCase<String> {

    /**
     * The only dependency apart from the executors. Each getSceneUrl call builds a new request
     * from it.
     */
    private ApiService api;

    /**
     * The two executors passed to UseCase decide which threads do the request and deliver its
     * results.
     */
    @Inject protected GetSceneInteractor(ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread,
                                           ApiService apiService) {
        super(threadExecutor, postExecutionThread);
        api = apiService;
    }

    /**
     * Hands api.fetchSceneUrl(id) to execute unchanged. The String it yields is neither stored
     * nor transformed here.
     */
    public void getSceneUrl(int id, Subscriber<String> subscriber) {
        execute(api.fetchSceneUrl(id), subscriber);
    }
}
