/*
 * Stateless singleton Func4 that combineLatest in GetNotifications uses to merge its four latest
 * values into one notification list.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.Notification;
import io.egg.hawk.data.model.RelationWithUser;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Map;

import rx.functions.Func4;

final class NotificationsCombiner implements Func4<Map<Integer, TextMessage>, Map<Integer, RelationWithUser>, Map<Integer, RelationWithUser>, Map<Integer, RelationWithUser>, List<Notification>> {

  private static final NotificationsCombiner INSTANCE = new NotificationsCombiner();

  private NotificationsCombiner() {
  }

  public static Func4<Map<Integer, TextMessage>, Map<Integer, RelationWithUser>, Map<Integer, RelationWithUser>, Map<Integer, RelationWithUser>, List<Notification>> getInstance() {
    return INSTANCE;
  }

  @Override
  public List<Notification> call(Map<Integer, TextMessage> textMessageMap,
      Map<Integer, RelationWithUser> addedMap, Map<Integer, RelationWithUser> reverseMap,
      Map<Integer, RelationWithUser> blockedMap) {
    // The three relation maps share one type, so swapping added, reverse or blocked compiles but
    // changes which users are kept and which are marked friends.
    return GetNotifications.buildNotifications(textMessageMap, addedMap, reverseMap, blockedMap);
  }
}
