/*
 * Updates the profile in one of two ways: by sending a changed part, or by uploading an avatar
 * file. Each returned User is written to both the local database and the current-user preference,
 * then reduced to Void. Four callback classes route into the package-private save methods, and
 * their order in each chain decides which store is written first.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.common.util.VoidMapper;
import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class UpdateProfileInteractor extends UseCase<Void> {

  private com.f2prateek.rx.preferences.Preference<User> userPreference;

  private DbService localStore;

  private ApiService apiService;

  @Inject
  protected UpdateProfileInteractor(com.f2prateek.rx.preferences.Preference<User> userPreference, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread, DbService dbService,
                                    ApiService apiService) {
    super(threadExecutor, postExecutionThread);
    this.localStore = dbService;
    this.apiService = apiService;
    this.userPreference = userPreference;
  }

  private Observable<Void> uploadPart(User.Part part) {
    // doOnNext callbacks run in order, database via storeUser, then preference via cacheUser. If
    // the database write throws, the preference keeps its old user and the stream errors.
    return apiService.updateProfile(part)
        .doOnNext(StoreProfileAction.create(this))
        .doOnNext(CacheProfileAction.create(this))
        .map(new VoidMapper());
  }

  private Observable<Void> uploadPhoto(File file) {
    // Same order as uploadPart: persistUser saves to the database first, then saveUser sets the
    // preference.
    return apiService.uploadAvatar(file)
        .doOnNext(PersistProfileAction.create(this))
        .doOnNext(SaveProfileAction.create(this))
        .map(new VoidMapper());
  }

  /**
   * saveUser and cacheUser both set the preference, while persistUser and storeUser both save to
   * the database.
   */
  final void saveUser(User user) {
    userPreference.set(user);
  }

  final void persistUser(User user) {
    localStore.saveUser(user);
  }

  final void cacheUser(User user) {
    userPreference.set(user);
  }

  final void storeUser(User user) {
    localStore.saveUser(user);
  }

  public void updatePart(User.Part part, Subscriber<Void> observer) {
    execute(uploadPart(part), observer);
  }

  public void uploadFile(File file, Subscriber<Void> observer) {
    execute(uploadPhoto(file), observer);
  }
}
