package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import com.d.a.a.d_2;

import javax.inject.Inject;

import rx.i_2;

/**
 * Emits the user supplied by the injected repository.
 */
public class CurrentUserInteractor extends UseCase<User> {

    private d_2<User> userRepository;

    @Inject
    protected CurrentUserInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, d_2<User> userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public void execute(i_2<User> subscriber) {
        // Calls userRepository.d() on every execute, so each subscriber gets the stream obtained
        // at that moment.
        execute(userRepository.d(), subscriber);
    }
}
