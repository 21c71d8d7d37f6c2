/*
 * Exposes the stored current user as a stream: the injected preference supplies the observable,
 * and execute passes it with the caller's subscriber to the UseCase base, which also holds the two
 * executors.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Inject;

import rx.Subscriber;

public class CurrentUserInteractor extends UseCase<User> {

    /**
     * Holds the current user preference; nothing in this class writes to it.
     */
    private Preference<User> userRepository;

    @Inject
    protected CurrentUserInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Preference<User> userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public void execute(Subscriber<User> subscriber) {
        // Calls userRepository.asObservable() on every execute, so each subscriber gets the stream obtained
        // at that moment.
        execute(userRepository.asObservable(), subscriber);
    }
}
