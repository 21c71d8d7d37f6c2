/*
 * onNext action bound to one preference. It casts each item to String and stores it; a non-String
 * item throws ClassCastException, which reaches the subscriber as an error.
 */
package io.egg.hawk.domain.interactor;

import rx.functions.Action1;

final class SaveTokenAction implements Action1 {

    private final com.f2prateek.rx.preferences.Preference tokenStore;

    private SaveTokenAction(com.f2prateek.rx.preferences.Preference tokenStore) {
        this.tokenStore = tokenStore;
    }

    public static Action1
    create(com.f2prateek.rx.preferences.Preference tokenStore) {
        return new SaveTokenAction(tokenStore);
    }


    @Override
    public void call(Object token) {
        this.tokenStore.set((String) token);
    }
}
