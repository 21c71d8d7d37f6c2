/*
 * Dagger members injector that fills HawkApp's four @Inject fields. The fields are
 * package-private, so this class in the same package can assign them directly. injectMembers first
 * lets the supertype injector set the members declared higher up, then takes a value from each
 * provider for the matching field.
 */
package io.egg.hawk;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import io.egg.hawk.data.model.User;
import io.egg.hawk.modules.ActivityHierarchyServer;
import io.egg.hawk.modules.AppListener;

import javax.inject.Provider;

public final class HawkApp_MembersInjector implements MembersInjector<HawkApp> {
  private final MembersInjector<? super HawkApp> supertypeInjector;
  private final Provider<Preference<Boolean>> isLoggedInPrefProvider;
  private final Provider<Preference<User>> userPrefProvider;
  private final Provider<ActivityHierarchyServer> activityHierarchyServerProvider;
  private final Provider<AppListener> appListenerProvider;

  public HawkApp_MembersInjector(MembersInjector<? super HawkApp> supertypeInjector,
      Provider<Preference<Boolean>> isLoggedInPrefProvider, Provider<Preference<User>> userPrefProvider,
      Provider<ActivityHierarchyServer> activityHierarchyServerProvider, Provider<AppListener> appListenerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.isLoggedInPrefProvider = isLoggedInPrefProvider;
    this.userPrefProvider = userPrefProvider;
    this.activityHierarchyServerProvider = activityHierarchyServerProvider;
    this.appListenerProvider = appListenerProvider;
  }

  @Override
  public void injectMembers(HawkApp instance) {
    // A null target fails at once, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are set before this class's own, so injection runs from supertype to
    // subtype.
    supertypeInjector.injectMembers(instance);
    // Each call takes a fresh value from every provider, so a second injection overwrites all four
    // fields.
    instance.isLoggedInPref = isLoggedInPrefProvider.get();
    instance.userPref = userPrefProvider.get();
    instance.activityHierarchyServer = activityHierarchyServerProvider.get();
    instance.appListener = appListenerProvider.get();
  }

  public static MembersInjector<HawkApp> create(MembersInjector<? super HawkApp> supertypeInjector,
      Provider<Preference<Boolean>> isLoggedInPrefProvider, Provider<Preference<User>> userPrefProvider,
      Provider<ActivityHierarchyServer> activityHierarchyServerProvider, Provider<AppListener> appListenerProvider) {
    return new HawkApp_MembersInjector(supertypeInjector, isLoggedInPrefProvider, userPrefProvider,
        activityHierarchyServerProvider, appListenerProvider);
  }
}
