/*
 * Builds the notification list from four sources: system messages reduced to one text message per
 * user id, and the added, reverse and blocked relation tables, each keyed by user id.
 * combineLatest waits until all four have emitted, then NotificationsCombiner calls
 * buildNotifications. take(1) ends the stream after that first list, so later message or database
 * changes are not delivered. Each of the package singletons used here only delegates to a static
 * method of this class.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.ChatManager;
import io.egg.hawk.common.message.MessageExtra;
import io.egg.hawk.common.message.RequestedMessage;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.Notification;
import io.egg.hawk.data.model.Relation;
import io.egg.hawk.data.model.RelationWithUser;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;

public class GetNotifications extends UseCase<List<Notification>> {

  private ChatManager manager;
  private DbService dbService;

  /**
   * Shared stateless singleton that maps a relation list by user id; all three relation queries
   * reuse it.
   */
  private Func1<List<RelationWithUser>, Map<Integer, RelationWithUser>> userMapFunc =
      UserMapFunction.getInstance();

  private Func1<List<Message>, Map<Integer, TextMessage>> messageMapFunc =
      MessageMapFunction.getInstance();

  @Inject
  protected GetNotifications(DbService dbService, ChatManager manager,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.manager = manager;
    this.dbService = dbService;
  }

  private Observable<List<Notification>> buildNotificationsObservable() {
    Observable<Map<Integer, TextMessage>> messageObs = manager.getSystemMessages()
        .map(messageMapFunc);

    Observable<Map<Integer, RelationWithUser>> addedObs =
        dbService.queryRelationsWithUser(Relation.Type.ADDED_FRIEND).map(userMapFunc);

    Observable<Map<Integer, RelationWithUser>> reverseObs =
        dbService.queryRelationsWithUser(Relation.Type.REVERSE_FRIEND).map(userMapFunc);

    Observable<Map<Integer, RelationWithUser>> blockedObs =
        dbService.queryRelationsWithUser(Relation.Type.BLOCKED_FRIEND).map(userMapFunc);

    // If any source completes without emitting, combineLatest completes with no list and the
    // subscriber receives only completion.
    return Observable.combineLatest(messageObs, addedObs, reverseObs, blockedObs, NotificationsCombiner.getInstance())
        .take(1);
  }

  // Keeps messages from users who added us, unless blocked, newest relation first.
  static List<Notification> buildNotifications(Map<Integer, TextMessage> messageMap,
      Map<Integer, RelationWithUser> addedFriendMap,
      Map<Integer, RelationWithUser> reverseFriendMap,
      Map<Integer, RelationWithUser> blockedFriendMap) {

    List<Notification> notifications = new ArrayList<>();

    // Example: message ids {1,2,3}, reverse ids {2,3,4} and blocked ids {3} leave {2}, so only
    // user 2 can produce a notification.
    Set<Integer> idSet = new HashSet<>();
    idSet.addAll(messageMap.keySet());
    idSet.retainAll(reverseFriendMap.keySet());
    idSet.removeAll(blockedFriendMap.keySet());

    for (Map.Entry<Integer, TextMessage> entry : messageMap.entrySet()) {
      if (idSet.contains(entry.getKey()) && entry.getValue() != null) {
        TextMessage message = entry.getValue();
        MessageExtra extra = MessageExtra.parse(message);

        // A message without a reverse-friend relation or a place name is dropped, so a user left
        // in idSet may still get nothing.
        if (extra.getReverseFriend() != null && extra.getPlaceName() != null) {
          // isFriend comes from the added map, while the stored relation is the one parsed from
          // the message extra; its create time drives the sort.
          Notification notification = Notification.builder()
              .content(message.getContent())
              .place(extra.getPlaceName())
              .relation(extra.getReverseFriend())
              .isFriend(addedFriendMap.containsKey(entry.getKey()))
              .build();
          notifications.add(notification);
        }
      }
    }

    // Collections.sort is stable, so equal create times keep the ascending user-id order of the
    // TreeMap loop.
    Collections.sort(notifications, NotificationTimeComparator.getInstance());
    return notifications;
  }

  // Messages are sorted by id so the latest one per user wins.
  static Map<Integer, TextMessage> buildLatestMessageMap(List<Message> messages) {
    // Sorts the emitted list in place, so the caller's list is reordered too.
    Collections.sort(messages, MessageIdComparator.getInstance());
    // TreeMap keeps user ids ascending, which fixes the loop order in buildNotifications.
    Map<Integer, TextMessage> messageMap = new TreeMap<>();

    for (Message message : messages) {
      // Any content that is not a RequestedMessage is ignored.
      if (message.getContent() instanceof RequestedMessage) {
        TextMessage textMessage = (TextMessage) message.getContent();
        MessageExtra extra = MessageExtra.parse(textMessage);

        if (extra.getReverseFriend() != null) {
          // Example: messages 5 then 9 for user 7 leave message 9 in the map, because put replaces
          // the earlier value.
          messageMap.put(extra.getReverseFriend().getUser().getId(), textMessage);
        }
      }
    }

    return messageMap;
  }

  static Map<Integer, RelationWithUser> buildUserMap(List<RelationWithUser> relations) {
    // A later relation with the same user id replaces an earlier one.
    Map<Integer, RelationWithUser> users = new HashMap<>();
    for (RelationWithUser rwu : relations) {
      users.put(rwu.getUser().getId(), rwu);
    }
    return users;
  }

  static int compareNotifications(Notification n1, Notification n2) {
      // Arguments are reversed, so create times 200 and 100 put the 200 notification first.
      return Long.compare(n2.getRelation().getRelation().getCreateAt(),
          n1.getRelation().getRelation().getCreateAt());
  }

  static int compareMessages(Message m1, Message m2) {
    // A negative result puts m1 first, giving ascending message ids.
    return m1.getMessageId() - m2.getMessageId();
  }

  public void execute(Subscriber<List<Notification>> subscriber) {
    // Each call builds new observables, so every execution re-reads messages and all three
    // relation tables.
    execute(buildNotificationsObservable(), subscriber);
  }
}
