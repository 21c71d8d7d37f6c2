/*
 * Builds MainPresenter instances for Dagger. The factory holds one provider per constructor
 * argument. Each get asks every provider for a value in the constructor's parameter order, builds
 * the presenter, and then runs the members injector on it. Because the providers are called on
 * every get, whether presenters share arguments depends on the providers' scopes, not on this
 * class.
 */
package io.egg.hawk.modules.main;

import android.support.v7.app.AppCompatActivity;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.interactor.CurrentUserInteractor;
import io.egg.hawk.domain.interactor.NearbyPlaceInteractor;
import io.egg.hawk.domain.interactor.ReverseFriendCount;
import io.egg.hawk.domain.interactor.UpdateDeviceIdInteractor;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Runs after the constructor, so anything it injects is not yet set while MainPresenter's
   * constructor runs.
   */
  private final MembersInjector<MainPresenter> membersInjector;
  private final Provider<AppCompatActivity> activityProvider;
  private final Provider<UpdateDeviceIdInteractor> updateDeviceIdProvider;
  private final Provider<NearbyPlaceInteractor> getPlaceProvider;
  private final Provider<CurrentUserInteractor> getLoginUserProvider;
  private final Provider<ReverseFriendCount> getNotificationCountProvider;
  private final Provider<Preference<User>> userPrefProvider;
  private final Provider<Preference<Boolean>> featurablePrefProvider;
  private final Provider<MainNavigator> navigatorProvider;

  public MainPresenter_Factory(MembersInjector<MainPresenter> membersInjector,
      Provider<AppCompatActivity> activityProvider, Provider<UpdateDeviceIdInteractor> updateDeviceIdProvider,
      Provider<NearbyPlaceInteractor> getPlaceProvider, Provider<CurrentUserInteractor> getLoginUserProvider,
      Provider<ReverseFriendCount> getNotificationCountProvider, Provider<Preference<User>> userPrefProvider,
      Provider<Preference<Boolean>> featurablePrefProvider, Provider<MainNavigator> navigatorProvider) {
    this.membersInjector = membersInjector;
    this.activityProvider = activityProvider;
    this.updateDeviceIdProvider = updateDeviceIdProvider;
    this.getPlaceProvider = getPlaceProvider;
    this.getLoginUserProvider = getLoginUserProvider;
    this.getNotificationCountProvider = getNotificationCountProvider;
    this.userPrefProvider = userPrefProvider;
    this.featurablePrefProvider = featurablePrefProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MainPresenter get() {
    // Each provider is called once per get, in the constructor's parameter order. A provider that
    // throws stops construction before the members injector runs.
    MainPresenter instance = new MainPresenter(activityProvider.get(), updateDeviceIdProvider.get(),
        getPlaceProvider.get(), getLoginUserProvider.get(), getNotificationCountProvider.get(),
        userPrefProvider.get(), featurablePrefProvider.get(), navigatorProvider.get());
    // Runs after construction, so injected members are set only once the constructor has returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method with the same parameters as the constructor; it returns the new factory
   * typed as Factory.
   */
  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector,
      Provider<AppCompatActivity> activityProvider, Provider<UpdateDeviceIdInteractor> updateDeviceIdProvider,
      Provider<NearbyPlaceInteractor> getPlaceProvider, Provider<CurrentUserInteractor> getLoginUserProvider,
      Provider<ReverseFriendCount> getNotificationCountProvider, Provider<Preference<User>> userPrefProvider,
      Provider<Preference<Boolean>> featurablePrefProvider, Provider<MainNavigator> navigatorProvider) {
    return new MainPresenter_Factory(membersInjector, activityProvider, updateDeviceIdProvider, getPlaceProvider,
        getLoginUserProvider, getNotificationCountProvider, userPrefProvider, featurablePrefProvider,
        navigatorProvider);
  }
}
