/*
 * A Dagger factory that builds SignupViewModel. get takes one value from each of five providers,
 * passes them to the @Inject constructor, then runs the members injector on the result. Each get
 * call builds a new view model; the providers decide whether the context and interactors are
 * shared. create only wraps the constructor.
 */
package io.egg.hawk.modules.signup;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.domain.interactor.LoginInteractor;
import io.egg.hawk.domain.interactor.RegisterInteractor;
import io.egg.hawk.domain.interactor.SendCallCodeInteractor;
import io.egg.hawk.domain.interactor.SendSmsCodeInteractor;

import javax.inject.Provider;

public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
    private final MembersInjector<SignupViewModel> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<RegisterInteractor> signupProvider;
    private final Provider<SendSmsCodeInteractor> sendSmsProvider;
    private final Provider<SendCallCodeInteractor> makeCallProvider;
    private final Provider<LoginInteractor> loginProvider;

    public SignupViewModel_Factory(MembersInjector<SignupViewModel> membersInjector, Provider<Context> contextProvider, Provider<RegisterInteractor> signupProvider, Provider<SendSmsCodeInteractor> sendSmsProvider, Provider<SendCallCodeInteractor> makeCallProvider, Provider<LoginInteractor> loginProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider fails at
        // the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert signupProvider != null;
        this.signupProvider = signupProvider;
        assert sendSmsProvider != null;
        this.sendSmsProvider = sendSmsProvider;
        assert makeCallProvider != null;
        this.makeCallProvider = makeCallProvider;
        assert loginProvider != null;
        this.loginProvider = loginProvider;
    }

    @Override
    public SignupViewModel get() {
        // Provider order must match the constructor: Register, SendSmsCode, SendCallCode, Login.
        SignupViewModel instance = new SignupViewModel(contextProvider.get(), signupProvider.get(), sendSmsProvider.get(), makeCallProvider.get(), loginProvider.get());
        // Runs on the finished instance, after the constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Takes the same arguments in the same order as the constructor.
     */
    public static Factory<SignupViewModel> create(MembersInjector<SignupViewModel> membersInjector, Provider<Context> contextProvider, Provider<RegisterInteractor> signupProvider, Provider<SendSmsCodeInteractor> sendSmsProvider, Provider<SendCallCodeInteractor> makeCallProvider, Provider<LoginInteractor> loginProvider) {
        return new SignupViewModel_Factory(membersInjector, contextProvider, signupProvider, sendSmsProvider, makeCallProvider, loginProvider);
    }
}
