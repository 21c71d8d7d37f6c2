package io.egg.hawk.domain.interactor;

import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

public class ClearCountInteractor extends UseCase<Void> {

    private GetUserInteractor store;
    private int count;

    @Inject
    public ClearCountInteractor(
            GetUserInteractor store,
            Integer id,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.store = store;
        // Unboxed here, so a null injected Integer throws NullPointerException at construction.
        // The field holds the id.
        this.count = id;
    }


    public void clearCount() {
        // Sends getUser for that id with a fresh ApiSubscriber. The result is not kept.
        store.getUser(count, new ApiSubscriber());
    }
}
