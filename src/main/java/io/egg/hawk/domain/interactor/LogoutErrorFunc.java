/*
 * Singleton error-resume function. It casts the error to Throwable and returns
 * LogoutInteractor.toLogoutError: either a single null item or the same error.
 */
package io.egg.hawk.domain.interactor;

import rx.functions.Func1;

final class LogoutErrorFunc implements Func1 {
    private static final LogoutErrorFunc INSTANCE = new LogoutErrorFunc();

    private LogoutErrorFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return LogoutInteractor.toLogoutError((Throwable) o);
    }
}
