/*
 * Refreshes the chat token through the API and keeps it locally. execute builds a chain that calls
 * api.refreshChatToken(), writes each emitted token into tokenStore, maps the result to Void and
 * passes it to the inherited execute.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.common.util.VoidMapper;
import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Subscriber;

public class FetchTokenInteractor extends UseCase<Void> {

    private ApiService api;
    private com.f2prateek.rx.preferences.Preference<String> tokenStore;

    @Inject
    protected FetchTokenInteractor(
            com.f2prateek.rx.preferences.Preference<String> tokenStore,
            ApiService apiService,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.api = apiService;
        this.tokenStore = tokenStore;
    }

    public void execute(Subscriber<Void> subscriber) {
        // retry(3L) resubscribes up to three times after an error, so the call is tried up to four
        // times. SaveTokenAction runs only on emitted tokens, so a refresh that fails every time
        // leaves tokenStore unchanged.
        execute(api.refreshChatToken()
                .retry(3L)
                .doOnNext(SaveTokenAction.create(tokenStore))
                .map(new VoidMapper()), subscriber);
    }
}
