/*
 * Base for operations that subscribe to an Observable on a scheduler wrapping ThreadExecutor and
 * deliver results on PostExecutionThread's scheduler. Each instance keeps at most one live
 * subscription, because execute cancels the previous one before subscribing again. unsubscribe and
 * unsubscribeSubscription both end the current run.
 */
package io.egg.hawk.domain;

import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import rx.Scheduler;
import rx.Subscription;
import rx.Observable;
import rx.subscriptions.Subscriptions;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public abstract class UseCase<T> {

    /**
     * A typed null of Void that subclasses can use.
     */
    protected static final Void nullValue = null;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    /**
     * Starts as an empty subscription, so unsubscribing before the first execute needs no null
     * check.
     */
    private Subscription subscription = Subscriptions.empty();

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected Scheduler getExecutorScheduler() {
        // Builds a new Scheduler around the executor on each call.
        return Schedulers.from(threadExecutor);
    }

    protected void execute(Observable<T> t, Subscriber<? super T> subscriber) {
        // Cancels any earlier run first, so its subscriber stops getting events before the new one
        // starts.
        this.unsubscribeSubscription();
        // subscribeOn runs the Observable's work on the executor, and observeOn moves the
        // subscriber's callbacks to the post-execution scheduler.
        subscription = t
                .subscribeOn(this.getExecutorScheduler())
                .observeOn(this.getPostExecutionScheduler())
                .subscribe(subscriber);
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
        // Skips the call when the subscription is already unsubscribed, for example after an
        // earlier cancel.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
