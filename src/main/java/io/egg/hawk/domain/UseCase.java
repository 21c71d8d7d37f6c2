package io.egg.hawk.domain;

import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import rx.Scheduler;
import rx.Subscription;
import rx.c_2;
import rx.i.e_2;
import rx.i_2;
import rx.schedulers.Schedulers;

/**
 * Holds at most one running subscription per instance.
 */
public abstract class UseCase<T> {

    /**
     * Typed null for subclasses whose stream type is Void.
     */
    protected static final Void nullValue = null;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private Subscription subscription = e_2.a();

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected Scheduler getExecutorScheduler() {
        // Wraps the executor in a new Scheduler on every call.
        return Schedulers.from(threadExecutor);
    }

    protected void execute(c_2<T> t, i_2<? super T> subscriber) {
        // Ends any earlier run first, so calling execute again replaces the previous stream
        // instead of running both.
        this.unsubscribeSubscription();
        subscription = t
                .b(this.getExecutorScheduler())
                .a(this.getPostExecutionScheduler())
                .b(subscriber);
    }

    protected Scheduler getPostExecutionScheduler() {
        return postExecutionThread.getScheduler();
    }

    /**
     * Unsubscribes from current {@link rx.Subscription}.
     */
    public void unsubscribe() {
        this.unsubscribeSubscription();
    }

    public void unsubscribeSubscription() {
        // Skips the call when the subscription has already ended.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
