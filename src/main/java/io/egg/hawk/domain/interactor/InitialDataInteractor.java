/*
 * Persists the data returned at login and rolls the session back if saving fails. execute wraps
 * the given InitialData in a one-item observable. The chain's save step resets the token,
 * recreates the database, writes relations through a transaction helper and fills the preference
 * stores. Any error in the chain, including an exception thrown while saving, runs clearSession
 * before it reaches the subscriber. The item is finally mapped to Void, so callers learn only that
 * the save completed or failed.
 */
package io.egg.hawk.domain.interactor;

import android.content.SharedPreferences;

import io.egg.hawk.HawkApp;
import io.egg.hawk.common.util.Preconditions;
import io.egg.hawk.common.util.VoidMapper;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.InitialData;
import io.egg.hawk.data.model.Phone;
import io.egg.hawk.data.model.Relation;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class InitialDataInteractor extends UseCase<Void> {

    SharedPreferences preferences;
    com.f2prateek.rx.preferences.Preference<Phone> phoneStore;
    /**
     * tokenStore is only ever deleted here, never set; the auth and chat tokens are written to
     * their own stores.
     */
    com.f2prateek.rx.preferences.Preference<String> tokenStore;
    com.f2prateek.rx.preferences.Preference<Boolean> loggedInStore;
    com.f2prateek.rx.preferences.Preference<User> userStore;
    HawkApp app;
    com.f2prateek.rx.preferences.Preference<Boolean> featurableStore;
    com.f2prateek.rx.preferences.Preference<String> authTokenStore;
    com.f2prateek.rx.preferences.Preference<String> chatTokenStore;
    DbService dbHelper;
    com.f2prateek.rx.preferences.Preference<Boolean> notifiableStore;
    com.f2prateek.rx.preferences.Preference<Boolean> scannableStore;
    com.f2prateek.rx.preferences.Preference<Boolean> newlyArrivalStore;

    @Inject
    protected InitialDataInteractor(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            HawkApp app,
            com.f2prateek.rx.preferences.Preference<User> userStore,
            com.f2prateek.rx.preferences.Preference<Boolean> loggedInStore,
            com.f2prateek.rx.preferences.Preference<Phone> phoneStore,
            com.f2prateek.rx.preferences.Preference<Boolean> newlyArrivalStore,
            com.f2prateek.rx.preferences.Preference<Boolean> featurableStore,
            com.f2prateek.rx.preferences.Preference<String> tokenStore,
            com.f2prateek.rx.preferences.Preference<String> authTokenStore,
            com.f2prateek.rx.preferences.Preference<String> chatTokenStore,
            com.f2prateek.rx.preferences.Preference<Boolean> scannableStore,
            com.f2prateek.rx.preferences.Preference<Boolean> notifiableStore,
            SharedPreferences preferences,
            DbService dbHelper) {

        super(threadExecutor, postExecutionThread);
        this.app = app;
        this.featurableStore = featurableStore;
        this.userStore = userStore;
        this.loggedInStore = loggedInStore;
        this.tokenStore = tokenStore;
        this.phoneStore = phoneStore;
        this.authTokenStore = authTokenStore;
        this.chatTokenStore = chatTokenStore;
        this.scannableStore = scannableStore;
        this.notifiableStore = notifiableStore;
        this.preferences = preferences;
        this.newlyArrivalStore = newlyArrivalStore;
        this.dbHelper = dbHelper;
    }

    private Observable<Void> buildFlow(InitialData data) {
        // requireNonNull runs while the chain is built, when execute is called, not at
        // subscription. doOnError comes after doOnNext, so it also sees exceptions thrown inside
        // saveInitialData.
        return Observable.just(Preconditions.requireNonNull(data))
                .doOnNext(SaveInitialDataAction.create(this))
                .doOnError(InitialDataErrorAction.create(this))
                .map(new VoidMapper());
    }

    void onInitialDataError(Throwable error) {
        clearSession();
    }

    /**
     * The database is recreated before anything is written. A failure partway through leaves a
     * fresh database and only some preferences set, and the error path then wipes both.
     * loggedInStore is set to true last, only after every other write has returned.
     */
    final void saveInitialData(InitialData data) {
        // tokenStore.delete() runs first, ahead of every write below.
        tokenStore.delete();
        dbHelper.recreate();
        // saveRelations is not called directly; it runs through dbHelper.runInTransaction, wrapped
        // in SaveRelationsAction with the same data.
        dbHelper.runInTransaction(SaveRelationsAction.create(this, data));
        // getExtra() is read once per field. A null extra throws here, after the database has
        // already been rebuilt, and the exception becomes a stream error that runs clearSession.
        authTokenStore.set(data.getExtra().getAuthToken());
        chatTokenStore.set(data.getExtra().getChatToken());
        newlyArrivalStore.set(data.getExtra().getNewlyArrival());
        featurableStore.set(data.getExtra().isFeaturable());
        // Country code and phone number are stored together as one Phone value.
        phoneStore.set(new Phone(data.getExtra().getCountryCode(), data.getExtra().getPhoneNumber()));
        scannableStore.set(data.getSettings().isScannable());
        notifiableStore.set(data.getSettings().isNotifiable());
        userStore.set(data.getUser());
        loggedInStore.set(true);

    }

    /**
     * Saves the current user first, then the three relation lists, each under its own
     * Relation.Type.
     */
    final void saveRelations(InitialData data) {
        dbHelper.saveUser(data.getUser());
        dbHelper.saveRelations(Relation.Type.ADDED_FRIEND, data.getAddedFriends());
        dbHelper.saveRelations(Relation.Type.REVERSE_FRIEND, data.getReverseFriends());
        dbHelper.saveRelations(Relation.Type.BLOCKED_FRIEND, data.getBlockedFriends());
    }

    /**
     * Rollback for a failed save. loggedInStore is set to false first; then all SharedPreferences
     * are cleared, the database is closed and recreated, and the app session is reset.
     */
    private void clearSession() {
        loggedInStore.set(false);
        preferences.edit().clear().apply();
        dbHelper.close();
        dbHelper.recreate();
        app.resetSession();
    }


    /**
     * The subscriber gets one Void item and completion. On failure it gets the error only after
     * clearSession has run.
     */
    public void execute(InitialData data, Subscriber<? super Void> subscriber) {
        execute(buildFlow(data), subscriber);
    }
}
