/*
 * Builds NotificationPresenter instances for injection. Each get call takes one value from every
 * provider, passes them to the constructor, and then runs the members injector on the new object.
 * The factory keeps no instance, so each get builds a new presenter. create is a static shortcut
 * to the constructor.
 */
package io.egg.hawk.modules.notification;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.ChatManager;
import io.egg.hawk.domain.interactor.AcceptFriend;
import io.egg.hawk.domain.interactor.GetNotifications;
import io.egg.hawk.domain.interactor.ResetReverseFriendFlagInteractor;

import javax.inject.Provider;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final MembersInjector<NotificationPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AcceptFriend> acceptFriendProvider;
  private final Provider<ChatManager> rongCloudManagerProvider;
  private final Provider<GetNotifications> getNotificationsProvider;
  private final Provider<ResetReverseFriendFlagInteractor> archiveNotificationCountProvider;

  public NotificationPresenter_Factory(
      MembersInjector<NotificationPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<AcceptFriend> acceptFriendProvider,
      Provider<ChatManager> rongCloudManagerProvider,
      Provider<GetNotifications> getNotificationsProvider,
      Provider<ResetReverseFriendFlagInteractor> archiveNotificationCountProvider) {
    // These checks run only when assertions are enabled. Without them a null is stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert acceptFriendProvider != null;
    this.acceptFriendProvider = acceptFriendProvider;
    assert rongCloudManagerProvider != null;
    this.rongCloudManagerProvider = rongCloudManagerProvider;
    assert getNotificationsProvider != null;
    this.getNotificationsProvider = getNotificationsProvider;
    assert archiveNotificationCountProvider != null;
    this.archiveNotificationCountProvider = archiveNotificationCountProvider;
  }

  @Override
  public NotificationPresenter get() {
    // Arguments follow the constructor's order: context, AcceptFriend, ChatManager,
    // GetNotifications, ResetReverseFriendFlagInteractor.
    NotificationPresenter instance =
        new NotificationPresenter(
            contextProvider.get(),
            acceptFriendProvider.get(),
            rongCloudManagerProvider.get(),
            getNotificationsProvider.get(),
            archiveNotificationCountProvider.get());
    // Members injection runs after the constructor returns. Any field it sets is therefore
    // unavailable inside the constructor, which can rely only on its arguments.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NotificationPresenter> create(
      MembersInjector<NotificationPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<AcceptFriend> acceptFriendProvider,
      Provider<ChatManager> rongCloudManagerProvider,
      Provider<GetNotifications> getNotificationsProvider,
      Provider<ResetReverseFriendFlagInteractor> archiveNotificationCountProvider) {
    return new NotificationPresenter_Factory(
        membersInjector,
        contextProvider,
        acceptFriendProvider,
        rongCloudManagerProvider,
        getNotificationsProvider,
        archiveNotificationCountProvider);
  }
}
