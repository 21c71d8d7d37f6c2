/*
 * Fetches a user from the API and stores each result in the local database as it passes. When the
 * id matches the injected current-user id, the current-user preference is updated as well.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.common.util.Preconditions;
import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class GetUserInteractor extends UseCase<User> {

  private ApiService apiService;

  private DbService localStore;

  private com.f2prateek.rx.preferences.Preference<User> currentUser;

  /**
   * Fixed at injection; compared with each saved user's id to decide whether the preference is
   * overwritten.
   */
  private int currentUserId;

  @Inject
  protected GetUserInteractor(Integer userId, com.f2prateek.rx.preferences.Preference<User> currentUser,
                              ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread,
                              ApiService apiService, DbService dbService) {
    super(threadExecutor, postExecutionThread);
    this.apiService = apiService;
    localStore = dbService;
    currentUserId = userId;
    this.currentUser = currentUser;
  }

  private Observable<User> fetchUser(int userId) {
    return apiService.queryUser(userId).doOnNext(GetUserAction.create(this));
  }

  final void saveUser(User user) {
    Preconditions.requireNonNull(user);
    localStore.saveUser(user);
    // Example: with currentUserId 12, saving user 12 writes both the database and the preference,
    // while user 40 only goes to the database.
    if (currentUserId == user.getId()) {
      currentUser.set(user);
    }
  }

  public void getUser(int uid, Subscriber<? super User> observer) {
    execute(fetchUser(uid), observer);
  }
}
