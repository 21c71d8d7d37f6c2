/*
 * Builds a NicknameViewModel from three providers: context, interactor and Boolean preference.
 * Each call to get asks every provider once and passes the results to the constructor in that
 * parameter order. The constructor and create only store the providers.
 */
package io.egg.hawk.modules.initialization.nickname;

import android.content.Context;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Factory;

import io.egg.hawk.domain.interactor.UpdateProfileInteractor;

import javax.inject.Provider;

public final class NicknameViewModel_Factory implements Factory<NicknameViewModel> {
  private final Provider<Context> contextProvider;
  /**
   * Feeds the constructor's userUpdater parameter, even though the names differ.
   */
  private final Provider<UpdateProfileInteractor> updateLoginUserProvider;
  private final Provider<Preference<Boolean>> newlyArrivalPrefProvider;

  public NicknameViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<UpdateProfileInteractor> updateLoginUserProvider,
      Provider<Preference<Boolean>> newlyArrivalPrefProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert updateLoginUserProvider != null;
    this.updateLoginUserProvider = updateLoginUserProvider;
    assert newlyArrivalPrefProvider != null;
    this.newlyArrivalPrefProvider = newlyArrivalPrefProvider;
  }

  /**
   * Each call builds a new instance, so any sharing has to come from how this factory is scoped
   * where it is used.
   */
  @Override public NicknameViewModel get() {
    return new NicknameViewModel(
        contextProvider.get(),
        updateLoginUserProvider.get(),
        newlyArrivalPrefProvider.get());
  }

  public static Factory<NicknameViewModel> create(
      Provider<Context> contextProvider,
      Provider<UpdateProfileInteractor> updateLoginUserProvider,
      Provider<Preference<Boolean>> newlyArrivalPrefProvider) {
    return new NicknameViewModel_Factory(contextProvider, updateLoginUserProvider, newlyArrivalPrefProvider);
  }
}
