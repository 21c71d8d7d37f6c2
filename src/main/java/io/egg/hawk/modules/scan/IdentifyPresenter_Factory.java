/*
 * Builds IdentifyPresenter instances for Dagger. It keeps one provider per constructor argument.
 * get reads each provider, passes the values to the constructor in parameter order, and then runs
 * the members injector on the new presenter before returning it.
 */
package io.egg.hawk.modules.scan;

import android.app.Activity;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.interactor.AddFriendInteractor;
import io.egg.hawk.domain.interactor.ImageIdentifyInteractor;
import io.egg.hawk.domain.interactor.RegisterNotificationInteractor;

import javax.inject.Provider;

public final class IdentifyPresenter_Factory implements Factory<IdentifyPresenter> {
  /**
   * Applied after construction, so fields it injects are unset while IdentifyPresenter's
   * constructor runs.
   */
  private final MembersInjector<IdentifyPresenter> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<AddFriendInteractor> requestFriendProvider;
  private final Provider<Preference<User>> userPrefProvider;
  private final Provider<RegisterNotificationInteractor> registerNotificationProvider;
  private final Provider<ImageIdentifyInteractor> identifyFaceProvider;

  public IdentifyPresenter_Factory(MembersInjector<IdentifyPresenter> membersInjector, Provider<Activity> activityProvider,
      Provider<AddFriendInteractor> requestFriendProvider, Provider<Preference<User>> userPrefProvider,
      Provider<RegisterNotificationInteractor> registerNotificationProvider,
      Provider<ImageIdentifyInteractor> identifyFaceProvider) {
    this.membersInjector = membersInjector;
    this.activityProvider = activityProvider;
    this.requestFriendProvider = requestFriendProvider;
    this.userPrefProvider = userPrefProvider;
    this.registerNotificationProvider = registerNotificationProvider;
    this.identifyFaceProvider = identifyFaceProvider;
  }

  @Override
  public IdentifyPresenter get() {
    // Providers are read on every get. The order matches the constructor: activity, friend
    // request, user preference, notification registration, face identification.
    IdentifyPresenter instance = new IdentifyPresenter(activityProvider.get(), requestFriendProvider.get(),
        userPrefProvider.get(), registerNotificationProvider.get(), identifyFaceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method with the same parameters as the constructor; it returns the new factory
   * typed as Factory.
   */
  public static Factory<IdentifyPresenter> create(MembersInjector<IdentifyPresenter> membersInjector,
      Provider<Activity> activityProvider, Provider<AddFriendInteractor> requestFriendProvider,
      Provider<Preference<User>> userPrefProvider, Provider<RegisterNotificationInteractor> registerNotificationProvider,
      Provider<ImageIdentifyInteractor> identifyFaceProvider) {
    return new IdentifyPresenter_Factory(membersInjector, activityProvider, requestFriendProvider, userPrefProvider,
        registerNotificationProvider, identifyFaceProvider);
  }
}
