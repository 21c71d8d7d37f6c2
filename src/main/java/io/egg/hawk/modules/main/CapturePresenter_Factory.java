/*
 * Builds a FaceCapturePresenter on each get call. The constructor receives the current Activity
 * and the capture-tip Boolean preference from their providers. Only after that does the members
 * injector fill the instance's injected members, so those members are not yet set while the
 * constructor runs.
 */
package io.egg.hawk.modules.main;

import android.app.Activity;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CapturePresenter_Factory implements Factory<FaceCapturePresenter> {
  private final MembersInjector<FaceCapturePresenter> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<Preference<Boolean>> captureTipPrefProvider;

  public CapturePresenter_Factory(
      MembersInjector<FaceCapturePresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<Preference<Boolean>> captureTipPrefProvider) {
    // These asserts run only when assertions are enabled; otherwise a null is stored and fails
    // later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert captureTipPrefProvider != null;
    this.captureTipPrefProvider = captureTipPrefProvider;
  }

  @Override
  public FaceCapturePresenter get() {
    FaceCapturePresenter instance =
        new FaceCapturePresenter(activityProvider.get(), captureTipPrefProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FaceCapturePresenter> create(
      MembersInjector<FaceCapturePresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<Preference<Boolean>> captureTipPrefProvider) {
    return new CapturePresenter_Factory(membersInjector, activityProvider, captureTipPrefProvider);
  }
}
