package io.egg.hawk.domain.interactor;

import rx.functions.Action1;

/**
 * Writes each emitted token to the store. A non-String item fails the cast.
 */
final class SaveTokenAction implements Action1 {

    private final com.d.a.a.d_2 tokenStore;

    private SaveTokenAction(com.d.a.a.d_2 tokenStore) {
        this.tokenStore = tokenStore;
    }

    public static Action1
    create(com.d.a.a.d_2 tokenStore) {
        return new SaveTokenAction(tokenStore);
    }


    @Override
    public void call(Object token) {
        this.tokenStore.a((String) token);
    }
}
