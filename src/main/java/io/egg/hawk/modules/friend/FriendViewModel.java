/*
 * Runs the friend-list and delete requests for an attached FriendView and reports loading, errors
 * and results back to it. attachView must come before any load, delete or pause, because each of
 * them calls the view. Loading starts on every resume; pause hides the loading state and
 * unsubscribes the friends request.
 */
package io.egg.hawk.modules.friend;

import io.egg.hawk.data.model.Friend;
import io.egg.hawk.domain.interactor.DeleteFriendInteractor;
import io.egg.hawk.domain.interactor.FriendsInteractor;

import java.util.Collection;

import javax.inject.Inject;

import rx.Subscriber;

public class FriendViewModel {

    /**
     * Set by attachView and null until then, so a request made before attaching throws a
     * NullPointerException.
     */
    FriendView view;

    FriendsInteractor getFriendsUseCase;
    DeleteFriendInteractor deleteFriendUseCase;

    @Inject
    public FriendViewModel(FriendsInteractor getFriends, DeleteFriendInteractor deleteFriend) {
        this.getFriendsUseCase = getFriends;
        this.deleteFriendUseCase = deleteFriend;
    }

    public void attachView(FriendView view) {
        this.view = view;
    }

    public void loadFriends() {
        // onShowLoading precedes each request; onDismissLoading follows on onNext or onError, not on
        // completion alone.
        view.onShowLoading();
        getFriendsUseCase.execute(new Subscriber<Collection<Friend>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onDismissLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(Collection<Friend> items) {
                view.onDismissLoading();
                view.showFriends(items);
            }
        });
    }

    /**
     * Success only ends the loading state; nothing here reloads the list, which refreshes on the
     * next resume.
     */
    public void deleteFriend(int uid) {
        view.onShowLoading();
        deleteFriendUseCase.deleteFriend(uid, new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onDismissLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(Void result) {
                view.onDismissLoading();
            }
        });
    }

    public void onResume() {
        loadFriends();
    }

    public void onPause() {
        view.onDismissLoading();
        // Loading is dismissed first because the unsubscribed friends request will no longer call
        // back to end it.
        getFriendsUseCase.unsubscribeSubscription();
    }
}
