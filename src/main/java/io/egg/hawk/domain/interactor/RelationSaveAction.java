/*
 * onNext action bound to one AcceptFriend instance. It casts each item to RelationWithUser and
 * passes it to that instance's saveAddedFriend.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.RelationWithUser;

import rx.functions.Action1;

final class RelationSaveAction implements Action1 {
    private final AcceptFriend action;

    private RelationSaveAction(AcceptFriend action) {
        this.action = action;
    }

    public static Action1
    create(AcceptFriend action) {
        return new RelationSaveAction(action);
    }


    @Override
    public void call(Object o) {
        action.saveAddedFriend((RelationWithUser) o);
    }
}
