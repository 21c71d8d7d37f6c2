package io.egg.hawk.domain.interactor;

import rx.Observable;
import rx.Subscriber;

/**
 * Defers userFetcher.getUser until subscription and binds the id. The object passed to call must
 * be a Subscriber.
 */
final class SettingSubscribeAction implements Observable.OnSubscribe {

    private final ObserveUserInteractor interactor;
    private final int userId;

    private SettingSubscribeAction(ObserveUserInteractor interactor, int userId) {
        this.interactor = interactor;
        this.userId = userId;
    }

    public static Observable.OnSubscribe
    create(ObserveUserInteractor interactor, int userId) {
        return new SettingSubscribeAction(interactor, userId);
    }


    @Override
    public void call(Object o) {
        interactor.fetchUser(this.userId, (Subscriber) o);
    }
}
