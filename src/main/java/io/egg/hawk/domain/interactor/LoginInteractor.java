/*
 * Logs in by password or OAuth code and then stores the returned initial data. Each entry point
 * takes the ApiClient login observable and switchMaps every InitialData through
 * LoadInitialDataFunc into loadInitialData. loadInitialData marks the user logged in and delegates
 * the full save to an InitialDataInteractor obtained from the app component. The resulting Void
 * stream is passed to the inherited execute.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.HawkApp;
import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.data.model.InitialData;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class LoginInteractor extends UseCase<Void> {
    private HawkApp app;

    private ApiClient api;

    private com.f2prateek.rx.preferences.Preference<Boolean> loggedInStore;

    private com.f2prateek.rx.preferences.Preference<User> userStore;

    @Inject
    public LoginInteractor(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            com.f2prateek.rx.preferences.Preference<Boolean> loggedInStore,
                    com.f2prateek.rx.preferences.Preference<User> userStore,
                    ApiClient apiClient,
                    HawkApp app) {
        super(threadExecutor, postExecutionThread);
        this.userStore = userStore;
        this.api = apiClient;
        this.loggedInStore = loggedInStore;
        this.app = app;
    }

    /**
     * Both stores are written as soon as switchMap calls this, before the returned observable is
     * subscribed. If the later save fails, InitialDataInteractor's error path sets loggedInStore
     * back to false.
     */
    Observable loadInitialData(final InitialData data) {
        loggedInStore.set(true);
        userStore.set(data.getUser());

        // The interactor is fetched from the component on every call. Its execute runs the save
        // and reports to the subscriber that switchMap supplies.
        final InitialDataInteractor interactor = this.app.getComponent().initialDataInteractor();

        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override public void call(Subscriber<? super Void> subscriber) {
                interactor.execute(data, subscriber);
            }
        });
    }

    private Observable<Void> initialDataFlow(Observable<InitialData> data) {
        // If the login observable emits a second InitialData, switchMap unsubscribes the inner
        // save observable for the first.
        return data.switchMap(LoadInitialDataFunc.create(this));
    }

    public void loginWithPassword(String areaCode, String phoneNumber, String password,
                                  Subscriber<Void> subscriber) {
        execute(initialDataFlow(api.loginWithPassword(areaCode, phoneNumber, password)), subscriber);
    }

    public void loginWithOAuth(String code, Subscriber<Void> subscriber) {
        execute(initialDataFlow(api.loginWithOAuth(code)), subscriber);
    }
}
