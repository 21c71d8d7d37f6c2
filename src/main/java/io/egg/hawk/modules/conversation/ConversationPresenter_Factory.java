/*
 * Builds a new ConversationPresenter on every get() call: it asks each held Provider for a value,
 * passes the values to the presenter constructor and then runs the members injector on the result.
 * The providers and the injector are fixed at construction, and create is a static shortcut with
 * the same argument order. Nothing is cached here, so any sharing of presenters or their
 * collaborators depends on the providers that are passed in.
 */
package io.egg.hawk.modules.conversation;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.ChatManager;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.interactor.BlockFriendInteractor;
import io.egg.hawk.domain.interactor.ReportUserInteractor;
import io.egg.hawk.domain.interactor.DeleteBlockInteractor;
import io.egg.hawk.domain.interactor.GetFriendInteractor;
import io.egg.hawk.domain.interactor.IsBlockedInteractor;
import io.egg.hawk.domain.interactor.IsFriendInteractor;
import io.egg.hawk.domain.interactor.GetSceneInteractor;
import io.egg.hawk.domain.interactor.ObserveUserInteractor;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Provider;

public final class ConversationPresenter_Factory implements Factory<ConversationPresenter> {
  /**
   * Runs on each new instance after construction to fill any injected members of
   * ConversationPresenter.
   */
  private final MembersInjector<ConversationPresenter> membersInjector;
  private final Provider<AppCompatActivity> activityProvider;
  private final Provider<IsBlockedInteractor> checkBlockProvider;
  private final Provider<BlockFriendInteractor> addBlockProvider;
  private final Provider<DeleteBlockInteractor> deleteBlockProvider;
  private final Provider<ReportUserInteractor> reportUserProvider;
  private final Provider<ObserveUserInteractor> getUserProvider;
  private final Provider<IsFriendInteractor> checkFriendProvider;
  private final Provider<GetSceneInteractor> getSceneProvider;
  private final Provider<GetFriendInteractor> getAddedFriendProvider;
  private final Provider<ChatManager> rongCloudManagerProvider;
  private final Provider<Preference<User>> userPrefProvider;

  public ConversationPresenter_Factory(
      MembersInjector<ConversationPresenter> membersInjector,
      Provider<AppCompatActivity> activityProvider,
      Provider<IsBlockedInteractor> checkBlockProvider,
      Provider<BlockFriendInteractor> addBlockProvider,
      Provider<DeleteBlockInteractor> deleteBlockProvider,
      Provider<ReportUserInteractor> reportUserProvider,
      Provider<ObserveUserInteractor> getUserProvider,
      Provider<IsFriendInteractor> checkFriendProvider,
      Provider<GetSceneInteractor> getSceneProvider,
      Provider<GetFriendInteractor> getAddedFriendProvider,
      Provider<ChatManager> rongCloudManagerProvider,
      Provider<Preference<User>> userPrefProvider) {
    // These null checks take effect only when Java assertions are enabled; otherwise a null
    // provider fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert checkBlockProvider != null;
    this.checkBlockProvider = checkBlockProvider;
    assert addBlockProvider != null;
    this.addBlockProvider = addBlockProvider;
    assert deleteBlockProvider != null;
    this.deleteBlockProvider = deleteBlockProvider;
    assert reportUserProvider != null;
    this.reportUserProvider = reportUserProvider;
    assert getUserProvider != null;
    this.getUserProvider = getUserProvider;
    assert checkFriendProvider != null;
    this.checkFriendProvider = checkFriendProvider;
    assert getSceneProvider != null;
    this.getSceneProvider = getSceneProvider;
    assert getAddedFriendProvider != null;
    this.getAddedFriendProvider = getAddedFriendProvider;
    assert rongCloudManagerProvider != null;
    this.rongCloudManagerProvider = rongCloudManagerProvider;
    assert userPrefProvider != null;
    this.userPrefProvider = userPrefProvider;
  }

  @Override
  public ConversationPresenter get() {

    // The arguments follow the ConversationPresenter constructor: activity, block check, add
    // block, delete block, report, user, friend check, scene, added friend, manager and user
    // preference. Each has a distinct type, so a mismatch does not compile. The presenter reads
    // the user from the preference during construction, so the preference must hold a user when
    // get() runs.
    ConversationPresenter instance =
      new ConversationPresenter(
          activityProvider.get(), 
          checkBlockProvider.get(), 
          addBlockProvider.get(), 
          deleteBlockProvider.get(), 
          reportUserProvider.get(), 
          getUserProvider.get(), 
          checkFriendProvider.get(), 
          getSceneProvider.get(), 
          getAddedFriendProvider.get(), 
          rongCloudManagerProvider.get(), 
          userPrefProvider.get());
    // Members are injected only after the constructor has returned, so the constructor cannot rely
    // on them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same twelve arguments.
   */
  public static Factory<ConversationPresenter> create(
      MembersInjector<ConversationPresenter> membersInjector,
      Provider<AppCompatActivity> activityProvider,
      Provider<IsBlockedInteractor> checkBlockProvider,
      Provider<BlockFriendInteractor> addBlockProvider,
      Provider<DeleteBlockInteractor> deleteBlockProvider,
      Provider<ReportUserInteractor> reportUserProvider,
      Provider<ObserveUserInteractor> getUserProvider,
      Provider<IsFriendInteractor> checkFriendProvider,
      Provider<GetSceneInteractor> getSceneProvider,
      Provider<GetFriendInteractor> getAddedFriendProvider,
      Provider<ChatManager> rongCloudManagerProvider,
      Provider<Preference<User>> userPrefProvider) {
    return new ConversationPresenter_Factory(
        membersInjector, 
        activityProvider, 
        checkBlockProvider, 
        addBlockProvider, 
        deleteBlockProvider, 
        reportUserProvider, 
        getUserProvider, 
        checkFriendProvider, 
        getSceneProvider, 
        getAddedFriendProvider, 
        rongCloudManagerProvider, 
        userPrefProvider);
  }
}
