/*
 * Builds the logout chain from small action classes. LogoutErrorFunc turns an auth failure from
 * api.logout() into a null item. LogoutChatAction runs for each item, and LogoutClearAction runs
 * on completion. execute hands the chain to the inherited execute; the static helpers are reached
 * only through those singleton and bound actions.
 */
package io.egg.hawk.domain.interactor;

import android.app.Activity;
import android.content.SharedPreferences;

import io.egg.hawk.HawkApp;
import io.egg.hawk.common.error.ApiException;
import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;
import io.egg.hawk.modules.welcome.WelcomeActivity;
import io.rong.imkit.RongIMClientWrapper;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Runs api.logout(), signs out of the chat client and wipes local state, then opens the
 * welcome screen.
 */
public class LogoutInteractor extends UseCase<Void> {

    private SharedPreferences preferences;
    /**
     * The activity from which the welcome screen is started at the end of clearLocalState.
     */
    private Activity activity;
    private com.f2prateek.rx.preferences.Preference<Boolean> loggedInStore;
    private com.f2prateek.rx.preferences.Preference<String> tokenStore;
    private ApiService api;
    private DbService db;
    private HawkApp app;

    @Inject protected LogoutInteractor(
            Activity activity,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            HawkApp app,
            com.f2prateek.rx.preferences.Preference<Boolean> loggedInStore,
            com.f2prateek.rx.preferences.Preference<String> tokenStore,
            SharedPreferences preferences,
            DbService db,
            ApiService apiService) {

        super(threadExecutor, postExecutionThread);
        this.activity = activity;
        this.tokenStore = tokenStore;
        this.db = db;
        this.api = apiService;
        this.loggedInStore = loggedInStore;
        this.preferences = preferences;
        this.app = app;

    }

    // an auth error still lets the logout complete
    static Observable toLogoutError(Throwable e) {
        // An auth ApiException becomes a single null item, so the chat logout and local cleanup
        // still run. Any other Throwable is re-emitted, so neither runs and local state is left as
        // it was.
        return e instanceof ApiException && ((ApiException) e).isAuthError()
                ? Observable.just(null)
                : Observable.error(e);
    }

    static void logoutChat(Void v) {
        RongIMClientWrapper.getInstance().logout();
    }

    private Observable<Void> logoutObservable() {
        // LogoutClearAction is attached last, after the error mapping; the chat logout follows the
        // mapping too, so a logout the server refuses as expired still signs out of the chat.
        return api.logout()
                .onErrorResumeNext(LogoutErrorFunc.getInstance())
                .doOnNext(LogoutChatAction.getInstance())
                .doOnCompleted(LogoutClearAction.create(this));
    }

    /**
     * Order: the logged-in flag is cleared and the token deleted, then all SharedPreferences are
     * cleared, the database is closed and recreated, the app session is reset, and finally the
     * welcome screen is started with its two flags true and false.
     */
    final void clearLocalState() {
        loggedInStore.set(false);
        tokenStore.delete();
        preferences.edit().clear().apply();
        db.close();
        db.recreate();
        app.resetSession();
        WelcomeActivity.start(activity, true, false);

    }

    /**
     * If api.logout() completes without emitting, the chat logout is skipped but local state is
     * still cleared.
     */
    public void execute(Subscriber<Void> subscriber) {
        execute(logoutObservable(), subscriber);
    }
}
