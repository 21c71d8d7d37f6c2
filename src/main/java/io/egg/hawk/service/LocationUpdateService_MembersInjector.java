/*
 * Sets the three @Inject fields of LocationUpdateService after the instance has passed through the
 * supertype injector. The service's onCreate asks its component to inject, so these fields are set
 * before onStartCommand acquires the wake lock.
 */
package io.egg.hawk.service;

import android.os.PowerManager;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import io.egg.hawk.data.model.Coordinate;
import io.egg.hawk.domain.interactor.SetLocationInteractor;

import javax.inject.Provider;

public final class LocationUpdateService_MembersInjector implements MembersInjector<LocationUpdateService> {
  /**
   * Typed ? super LocationUpdateService, so an injector for any supertype of the service fits
   * here.
   */
  private final MembersInjector<? super LocationUpdateService> supertypeInjector;
  private final Provider<SetLocationInteractor> updateLocationProvider;
  private final Provider<Preference<Coordinate>> coordinatePrefProvider;
  private final Provider<PowerManager.WakeLock> wakeLockProvider;

  public LocationUpdateService_MembersInjector(MembersInjector<? super LocationUpdateService> supertypeInjector,
      Provider<SetLocationInteractor> updateLocationProvider, Provider<Preference<Coordinate>> coordinatePrefProvider,
      Provider<PowerManager.WakeLock> wakeLockProvider) {
    this.supertypeInjector = supertypeInjector;
    this.updateLocationProvider = updateLocationProvider;
    this.coordinatePrefProvider = coordinatePrefProvider;
    this.wakeLockProvider = wakeLockProvider;
  }

  @Override
  public void injectMembers(LocationUpdateService instance) {
    // A null service fails at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields first, then the three service fields, each from a fresh get().
    supertypeInjector.injectMembers(instance);
    instance.updateLocation = updateLocationProvider.get();
    instance.coordinatePref = coordinatePrefProvider.get();
    instance.wakeLock = wakeLockProvider.get();
  }

  public static MembersInjector<LocationUpdateService> create(
      MembersInjector<? super LocationUpdateService> supertypeInjector,
      Provider<SetLocationInteractor> updateLocationProvider, Provider<Preference<Coordinate>> coordinatePrefProvider,
      Provider<PowerManager.WakeLock> wakeLockProvider) {
    // Arguments pass through unchanged and in constructor order.
    return new LocationUpdateService_MembersInjector(supertypeInjector, updateLocationProvider, coordinatePrefProvider,
        wakeLockProvider);
  }
}
