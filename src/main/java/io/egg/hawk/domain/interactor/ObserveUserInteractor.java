/*
 * Streams one user from the local database and fills a missing row from the server. observeUser
 * queries userDb, and each emission goes through UserFetchFunc to userOrDefault, which either
 * emits the stored user or fetches it through FetchUserOnSubscribe. switchMap drops a fetch still
 * running when a newer row arrives, and distinctUntilChanged uses User.equals to hide repeats.
 * fetchAndObserve also starts a refresh up front, and its result is thrown away.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ObserveUserInteractor extends UseCase<User> {
    /**
     * The stream that queryUser returns drives every emission of this interactor.
     */
    private DbService userDb;
    private GetUserInteractor userFetcher;

    @Inject protected ObserveUserInteractor(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            DbService userDb,
            GetUserInteractor userFetcher) {
        super(threadExecutor, postExecutionThread);
        this.userDb = userDb;
        this.userFetcher = userFetcher;
    }

    /**
     * A non-null user is emitted as is. A null one is replaced by whatever userFetcher.getUser
     * yields for the same id, fetched only on subscription.
     */
    Observable userOrDefault(int id, User user) {
        if (user != null) {
            return Observable.just(user);
        }

        return Observable.create(FetchUserOnSubscribe.create(this, id));
    }

    private Observable<User> observeUser(int id, UserToggleMode mode) {
        if (mode == UserToggleMode.ENABLE) {
            // The refresh result goes to an empty ApiSubscriber. It can reach this stream only
            // through what queryUser later emits.
            userFetcher.getUser(id, new ApiSubscriber());
        }

        // Each result of queryUser goes through UserFetchFunc to userOrDefault with the same id.
        return userDb.queryUser(id)
                .switchMap(UserFetchFunc.create(this, id))
                .distinctUntilChanged();
    }

    /**
     * The subscriber is handed straight to userFetcher, so its results and errors reach this
     * stream's subscriber directly.
     */
    final void fetchUser(int id, Subscriber subscriber) {
        userFetcher.getUser(id, subscriber);
    }

    /**
     * Observes without an up-front refresh, though a missing row still triggers a fetch through
     * userOrDefault.
     */
    public void execute(int id, Subscriber<? super User> subscriber) {
        execute(observeUser(id, UserToggleMode.DISABLE), subscriber);
    }

    /**
     * Like execute, but the user is fetched from the server first, so the stream also sees
     * changes made elsewhere.
     */
    public void fetchAndObserve(int id, Subscriber<? super User> subscriber) {
        execute(observeUser(id, UserToggleMode.ENABLE), subscriber);
    }


    /**
     * Also cancels userFetcher's work, which covers both the up-front refresh and the fetches made
     * for missing rows.
     */
    @Override
    public void unsubscribeSubscription() {
        userFetcher.unsubscribeSubscription();
        super.unsubscribeSubscription();
    }

    /**
     * ENABLE adds the up-front refresh, and DISABLE only observes.
     */
    public static enum UserToggleMode {
        ENABLE, DISABLE
    }
}
