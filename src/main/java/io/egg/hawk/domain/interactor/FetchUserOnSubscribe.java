/*
 * A raw OnSubscribe that calls the interactor's fetchUser with the bound id for each subscriber.
 * Every subscription therefore sends a request of its own, and two subscribers mean two requests.
 */
package io.egg.hawk.domain.interactor;

import rx.Observable;
import rx.Subscriber;

/**
 * Defers userFetcher.getUser until subscription and binds the id. The object passed to call must
 * be a Subscriber.
 */
final class FetchUserOnSubscribe implements Observable.OnSubscribe {

    private final ObserveUserInteractor interactor;
    private final int userId;

    private FetchUserOnSubscribe(ObserveUserInteractor interactor, int userId) {
        this.interactor = interactor;
        this.userId = userId;
    }

    public static Observable.OnSubscribe
    create(ObserveUserInteractor interactor, int userId) {
        return new FetchUserOnSubscribe(interactor, userId);
    }


    @Override
    public void call(Object o) {
        // The raw type means the argument arrives as an Object. It is cast and handed over as is,
        // so results and errors go straight to that subscriber.
        interactor.fetchUser(this.userId, (Subscriber) o);
    }
}
