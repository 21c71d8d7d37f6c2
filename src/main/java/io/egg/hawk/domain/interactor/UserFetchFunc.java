package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.User;

import rx.functions.Func1;

/**
 * Binds the id so userOrDefault can fall back to userFetcher for that user. The item must be a
 * User or null.
 */
final class UserFetchFunc implements Func1 {

    private final ObserveUserInteractor interactor;
    private final int userId;

    private UserFetchFunc(ObserveUserInteractor interactor, int userId) {
        this.interactor = interactor;
        this.userId = userId;
    }

    public static Func1
    create(ObserveUserInteractor interactor, int userId) {
        return new UserFetchFunc(interactor, userId);
    }


    @Override
    public Object call(Object o) {
        return interactor.userOrDefault(userId, (User) o);
    }
}
