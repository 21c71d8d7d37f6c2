/*
 * Dagger factory that builds a new ProfileViewModel on every get call. It takes the current-user
 * interactor, the phone preference and the update interactor from their providers, in the
 * constructor's argument order.
 */
package io.egg.hawk.modules.profile;

import dagger.internal.Factory;

import com.f2prateek.rx.preferences.Preference;
import io.egg.hawk.data.model.Phone;
import io.egg.hawk.domain.interactor.CurrentUserInteractor;
import io.egg.hawk.domain.interactor.UpdateProfileInteractor;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<CurrentUserInteractor> getLoginUserProvider;
  private final Provider<Preference<Phone>> phonePrefProvider;
  private final Provider<UpdateProfileInteractor> updateLoginUserProvider;

  public ProfileViewModel_Factory(
      Provider<CurrentUserInteractor> getLoginUserProvider,
      Provider<Preference<Phone>> phonePrefProvider,
      Provider<UpdateProfileInteractor> updateLoginUserProvider) {  
    // The null checks are Java asserts, so they take effect only when assertions are enabled.
    assert getLoginUserProvider != null;
    this.getLoginUserProvider = getLoginUserProvider;
    assert phonePrefProvider != null;
    this.phonePrefProvider = phonePrefProvider;
    assert updateLoginUserProvider != null;
    this.updateLoginUserProvider = updateLoginUserProvider;
  }

  @Override
  public ProfileViewModel get() {  
    // Each call asks the providers again. The constructor reads phonePref once, so the phone
    // number reflects the preference as it was at construction.
    return new ProfileViewModel(getLoginUserProvider.get(), phonePrefProvider.get(), updateLoginUserProvider.get());
  }

  public static Factory<ProfileViewModel> create(
      Provider<CurrentUserInteractor> getLoginUserProvider,
      Provider<Preference<Phone>> phonePrefProvider,
      Provider<UpdateProfileInteractor> updateLoginUserProvider) {  
    return new ProfileViewModel_Factory(getLoginUserProvider, phonePrefProvider, updateLoginUserProvider);
  }
}
