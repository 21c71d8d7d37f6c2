/*
 * Fills the injected fields of a LivenessDetectionActivity from six sources. The constructor, or
 * create, stores one injector for the BaseActivity part and five providers. injectMembers then
 * runs the BaseActivity injector first. After that it asks each provider once and assigns the
 * result to the matching field of the activity. Each call to injectMembers calls get again, so
 * whether two injections share an object depends on how each provider is scoped.
 */
package io.egg.hawk.modules.initialization.liveness;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;

import io.egg.hawk.common.LoadToast;
import io.egg.hawk.common.base.BaseActivity;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.interactor.UploadFileInteractor;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Provider;

public final class LivenessDetectionActivity_MembersInjector
    implements MembersInjector<LivenessDetectionActivity> {
  /**
   * Handles the fields declared on BaseActivity and runs before any of the subclass fields are
   * assigned.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UploadFileInteractor> useCaseProvider;
  private final Provider<LoadToast> loadingHelperProvider;
  /**
   * Supplies the Boolean preference stored in featurablePref; only its type argument tells it
   * apart from userPrefProvider.
   */
  private final Provider<Preference<Boolean>> prefProvider;
  private final Provider<Preference<User>> userPrefProvider;
  private final Provider<AppCompatActivity> activityProvider;

  public LivenessDetectionActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UploadFileInteractor> useCaseProvider,
      Provider<LoadToast> loadingHelperProvider,
      Provider<Preference<Boolean>> prefProvider,
      Provider<Preference<User>> userPrefProvider,
      Provider<AppCompatActivity> activityProvider) {
    // These checks run only when assertions are enabled; with them off, a null provider is stored
    // and only fails once injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert loadingHelperProvider != null;
    this.loadingHelperProvider = loadingHelperProvider;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert userPrefProvider != null;
    this.userPrefProvider = userPrefProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Static entry point that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<LivenessDetectionActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UploadFileInteractor> useCaseProvider,
      Provider<LoadToast> loadingHelperProvider,
      Provider<Preference<Boolean>> prefProvider,
      Provider<Preference<User>> userPrefProvider,
      Provider<AppCompatActivity> activityProvider) {
    return new LivenessDetectionActivity_MembersInjector(
        supertypeInjector,
        useCaseProvider,
        loadingHelperProvider,
        prefProvider,
        userPrefProvider,
        activityProvider);
  }

  @Override
  public void injectMembers(LivenessDetectionActivity instance) {
    // A null instance is refused before the supertype injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The fields are assigned directly, so these names must match the fields on
    // LivenessDetectionActivity, and those fields cannot be private.
    instance.faceUseCase = useCaseProvider.get();
    instance.loadingHelper = loadingHelperProvider.get();
    instance.featurablePref = prefProvider.get();
    instance.userPref = userPrefProvider.get();
    instance.activity = activityProvider.get();
  }
}
