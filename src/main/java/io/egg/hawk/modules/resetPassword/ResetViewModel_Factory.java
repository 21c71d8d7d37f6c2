/*
 * Creates a ResetViewModel for Dagger. The constructor stores one provider per dependency. Each
 * get asks every provider for a value and builds a new view model from them, in constructor order.
 * Nothing is cached here, so each get returns a separate instance; create is a static shorthand
 * for the constructor.
 */
package io.egg.hawk.modules.resetPassword;

import android.content.Context;

import dagger.internal.Factory;

import io.egg.hawk.domain.interactor.SendCallCodeInteractor;
import io.egg.hawk.domain.interactor.SendSmsCodeInteractor;
import io.egg.hawk.domain.interactor.ResetPasswordInteractor;

import javax.inject.Provider;

public final class ResetViewModel_Factory implements Factory<ResetViewModel> {
  private final Provider<ResetPasswordInteractor> resetPasswordProvider;
  private final Provider<SendSmsCodeInteractor> sendSmsProvider;
  private final Provider<SendCallCodeInteractor> makeCallProvider;
  private final Provider<Context> contextProvider;

  public ResetViewModel_Factory(
      Provider<ResetPasswordInteractor> resetPasswordProvider, Provider<SendSmsCodeInteractor> sendSmsProvider, Provider<SendCallCodeInteractor> makeCallProvider, Provider<Context> contextProvider) {
      // These asserts run only with assertions enabled, so otherwise a null provider first shows
      // up in get.
      assert resetPasswordProvider != null;
    this.resetPasswordProvider = resetPasswordProvider;
      assert sendSmsProvider != null;
    this.sendSmsProvider = sendSmsProvider;
      assert makeCallProvider != null;
    this.makeCallProvider = makeCallProvider;
      assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * The providers are called on every get, so whether dependencies are shared depends on the
   * providers passed in.
   */
  @Override public ResetViewModel get() {
    return new ResetViewModel(resetPasswordProvider.get(), sendSmsProvider.get(), makeCallProvider.get(), contextProvider.get());
  }

  public static Factory<ResetViewModel> create(Provider<ResetPasswordInteractor> resetPasswordProvider, Provider<SendSmsCodeInteractor> sendSmsProvider, Provider<SendCallCodeInteractor> makeCallProvider, Provider<Context> contextProvider) {
    return new ResetViewModel_Factory(resetPasswordProvider, sendSmsProvider, makeCallProvider, contextProvider);
  }
}
