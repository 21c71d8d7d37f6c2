/*
 * Creates the InitialDataInteractor, whose constructor takes the app object, the logged-in user,
 * phone and flag preferences, several string preferences, raw SharedPreferences and the DbService.
 * The factory stores the members injector and every provider once. Each get() reads all of them in
 * declaration order, passes the results positionally to the constructor, and then runs member
 * injection. With this many parameters, much of the correctness rests on the order of the fields,
 * the constructor parameters, the get() arguments and the create() arguments staying in step.
 */
package io.egg.hawk.domain.interactor;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.HawkApp;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.Phone;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Provider;

/**
 * Creates a new InitialDataInteractor on every get() from fifteen providers: two executors,
 * HawkApp, ten Preference values, SharedPreferences and DbService.
 */
public final class Initialize_Factory implements Factory<InitialDataInteractor> {
  /**
   * Completes each InitialDataInteractor after construction; it is the only member that is not a
   * provider.
   */
  private final MembersInjector<InitialDataInteractor> initialDataInteractorMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  /**
   * Supplies the HawkApp object; because it is read on every get(), the factory itself holds no
   * reference to the application.
   */
  private final Provider<HawkApp> appProvider;
  private final Provider<Preference<User>> loginUserPrefProvider;
  /**
   * Five Preference<Boolean> and three Preference<String> providers share a type, so the compiler cannot catch
   * two of them being swapped. Position alone decides which value the interactor receives for each
   * of them.
   */
  private final Provider<Preference<Boolean>> isLoggedInPrefProvider;
  /**
   * The only provider of a Phone preference, so unlike the Boolean and String ones a misplacement
   * of it is caught by the type checker.
   */
  private final Provider<Preference<Phone>> phonePrefProvider;
  private final Provider<Preference<Boolean>> newlyArrivalPrefProvider;
  private final Provider<Preference<Boolean>> featurablePrefProvider;
  private final Provider<Preference<String>> deviceIdPrefProvider;
  private final Provider<Preference<String>> authTokenPrefProvider;
  private final Provider<Preference<String>> chatTokenPrefProvider;
  private final Provider<Preference<Boolean>> scannablePrefProvider;
  private final Provider<Preference<Boolean>> notifiablePrefProvider;
  /**
   * Raw SharedPreferences, passed next to the typed Preference values rather than wrapped in one.
   */
  private final Provider<SharedPreferences> privatePrefsProvider;
  private final Provider<DbService> dbServiceProvider;

  public Initialize_Factory(
      MembersInjector<InitialDataInteractor> initialDataInteractorMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<HawkApp> appProvider,
      Provider<Preference<User>> loginUserPrefProvider,
      Provider<Preference<Boolean>> isLoggedInPrefProvider,
      Provider<Preference<Phone>> phonePrefProvider,
      Provider<Preference<Boolean>> newlyArrivalPrefProvider,
      Provider<Preference<Boolean>> featurablePrefProvider,
      Provider<Preference<String>> deviceIdPrefProvider,
      Provider<Preference<String>> authTokenPrefProvider,
      Provider<Preference<String>> chatTokenPrefProvider,
      Provider<Preference<Boolean>> scannablePrefProvider,
      Provider<Preference<Boolean>> notifiablePrefProvider,
      Provider<SharedPreferences> privatePrefsProvider,
      Provider<DbService> dbServiceProvider) {
    // All sixteen checks are assert statements, so they run only with assertions enabled;
    // otherwise a null provider is stored and fails on first use in get().
    assert initialDataInteractorMembersInjector != null;
    this.initialDataInteractorMembersInjector = initialDataInteractorMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert loginUserPrefProvider != null;
    this.loginUserPrefProvider = loginUserPrefProvider;
    assert isLoggedInPrefProvider != null;
    this.isLoggedInPrefProvider = isLoggedInPrefProvider;
    assert phonePrefProvider != null;
    this.phonePrefProvider = phonePrefProvider;
    assert newlyArrivalPrefProvider != null;
    this.newlyArrivalPrefProvider = newlyArrivalPrefProvider;
    assert featurablePrefProvider != null;
    this.featurablePrefProvider = featurablePrefProvider;
    assert deviceIdPrefProvider != null;
    this.deviceIdPrefProvider = deviceIdPrefProvider;
    assert authTokenPrefProvider != null;
    this.authTokenPrefProvider = authTokenPrefProvider;
    assert chatTokenPrefProvider != null;
    this.chatTokenPrefProvider = chatTokenPrefProvider;
    assert scannablePrefProvider != null;
    this.scannablePrefProvider = scannablePrefProvider;
    assert notifiablePrefProvider != null;
    this.notifiablePrefProvider = notifiablePrefProvider;
    assert privatePrefsProvider != null;
    this.privatePrefsProvider = privatePrefsProvider;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public InitialDataInteractor get() {
    // Every provider is called on each get(), left to right in this sequence, so a provider with
    // side effects runs once per new interactor. The Boolean and String preferences reach the
    // constructor purely by position: swapping, say, the scannable and notifiable lines would
    // still compile, and each value would simply land in the other parameter.
    InitialDataInteractor instance =
        new InitialDataInteractor(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            appProvider.get(),
            loginUserPrefProvider.get(),
            isLoggedInPrefProvider.get(),
            phonePrefProvider.get(),
            newlyArrivalPrefProvider.get(),
            featurablePrefProvider.get(),
            deviceIdPrefProvider.get(),
            authTokenPrefProvider.get(),
            chatTokenPrefProvider.get(),
            scannablePrefProvider.get(),
            notifiablePrefProvider.get(),
            privatePrefsProvider.get(),
            dbServiceProvider.get());
    // Runs after the fifteen-argument constructor, so that constructor cannot use anything member
    // injection sets.
    initialDataInteractorMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Passes all sixteen arguments to the constructor unchanged. The same positional rule holds: any
   * reordering must be mirrored in the constructor and in get(), and it will not be flagged
   * between providers of the same Preference type.
   */
  public static Factory<InitialDataInteractor> create(
      MembersInjector<InitialDataInteractor> initialDataInteractorMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<HawkApp> appProvider,
      Provider<Preference<User>> loginUserPrefProvider,
      Provider<Preference<Boolean>> isLoggedInPrefProvider,
      Provider<Preference<Phone>> phonePrefProvider,
      Provider<Preference<Boolean>> newlyArrivalPrefProvider,
      Provider<Preference<Boolean>> featurablePrefProvider,
      Provider<Preference<String>> deviceIdPrefProvider,
      Provider<Preference<String>> authTokenPrefProvider,
      Provider<Preference<String>> chatTokenPrefProvider,
      Provider<Preference<Boolean>> scannablePrefProvider,
      Provider<Preference<Boolean>> notifiablePrefProvider,
      Provider<SharedPreferences> privatePrefsProvider,
      Provider<DbService> dbServiceProvider) {
    return new Initialize_Factory(
        initialDataInteractorMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        appProvider,
        loginUserPrefProvider,
        isLoggedInPrefProvider,
        phonePrefProvider,
        newlyArrivalPrefProvider,
        featurablePrefProvider,
        deviceIdPrefProvider,
        authTokenPrefProvider,
        chatTokenPrefProvider,
        scannablePrefProvider,
        notifiablePrefProvider,
        privatePrefsProvider,
        dbServiceProvider);
  }
}
