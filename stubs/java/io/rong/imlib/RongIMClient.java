// Stand-in for the chat SDK (io.rong.imlib): in-memory client, not the vendor's code.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.Event;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.ProfileNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat client. It talks to ChatServer and keeps a local message store per user that has
 * connected since the last RongIM.init. Store calls need a connected user (else NOT_CONNECTED) and
 * answer synchronously; connecting and receiving run on the main looper.
 */
public class RongIMClient {
  /**
   * Only two codes exist in this stub and they carry no number; the SDK's ErrorCode has many more,
   * each with its own value from getValue().
   */
  public enum ErrorCode { NOT_CONNECTED, REJECTED_BY_BLACKLIST }

  public interface ConnectCallback {
    void onSuccess(String userId);

    void onError(ErrorCode code);

    void onTokenIncorrect();
  }

  public interface OperationCallback {
    void onSuccess();

    void onError(ErrorCode code);
  }

  public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(ErrorCode code);
  }

  public interface OnReceiveMessageListener {
    boolean onReceived(Message message, int left);
  }

  public interface OnReceivePushMessageListener {
    boolean onReceivePushMessage(PushNotificationMessage message);
  }

  public interface ConnectionStatusListener {
    enum ConnectionStatus {
      NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT
    }

    void onChanged(ConnectionStatus status);
  }

  private static final class Store {
    final List<Message> messages = new ArrayList<>();
    final Map<String, Integer> unread = new HashMap<>();
    final Set<String> top = new HashSet<>();
    int nextId = 1;
  }

  private static volatile RongIMClient instance;
  private static volatile OnReceiveMessageListener receiveListener;
  private static volatile ConnectionStatusListener statusListener;

  private final Handler main = new Handler(Looper.getMainLooper());
  private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
  private final Map<String, Store> stores = new HashMap<>();
  private String userId;

  private RongIMClient() {
    for (Class<? extends MessageContent> type : Arrays.asList(TextMessage.class, InformationNotificationMessage.class,
        ImageMessage.class, VoiceMessage.class, RichContentMessage.class, ProfileNotificationMessage.class,
        ContactNotificationMessage.class)) {
      registerMessageType(type);
    }
  }

  /** Called by RongIM.init: drops the previous client (and its stores) and all listeners. */
  public static void init() {
    // Takes no Context or app key, unlike the SDK's RongIMClient.init; here it just rebuilds the
    // in-memory client.
    if (instance != null) {
      instance.logout();
    }
    receiveListener = null;
    statusListener = null;
    instance = new RongIMClient();
  }

  public static RongIMClient getInstance() {
    return instance;
  }

  public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
    receiveListener = listener;
  }

  public static void setConnectionStatusListener(ConnectionStatusListener listener) {
    statusListener = listener;
  }

  public synchronized void registerMessageType(Class<? extends MessageContent> type) {
    types.put(type.getAnnotation(MessageTag.class).value(), type);
  }

  /** The connected user's id, or null. */
  public synchronized String getCurrentUserId() {
    return userId;
  }

  /** Reports CONNECTING, then (posted) CONNECTED + onSuccess, or TOKEN_INCORRECT + onTokenIncorrect. */
  public void connect(final String token, final ConnectCallback callback) {
    // The SDK's connect reaches its servers over the network; this stub resolves the token by
    // calling ChatServer on the main looper instead.
    main.post(() -> {
      if (instance == this) {
        report(ConnectionStatusListener.ConnectionStatus.CONNECTING);
      }
    });
    main.post(() -> {
      String user = ChatServer.get().userOf(token);
      if (instance != this) {
        return;
      }
      if (user == null) {
        report(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
        if (callback != null) {
          callback.onTokenIncorrect();
        }
        return;
      }
      logout();
      synchronized (this) {
        userId = user;
        stores.computeIfAbsent(user, k -> new Store());
      }
      List<ChatServer.Envelope> pending = ChatServer.get().attach(user, this);
      report(ConnectionStatusListener.ConnectionStatus.CONNECTED);
      if (callback != null) {
        callback.onSuccess(user);
      }
      post(new Event.ConnectEvent());
      deliverAll(pending);
    });
  }

  /** Disconnects (no status report); the user's store stays until the next RongIM.init. */
  public synchronized void logout() {
    if (userId != null) {
      ChatServer.get().detach(userId, this);
      userId = null;
    }
  }

  /** Called by ChatServer on any thread; handled on the main looper. */
  void receive(final List<ChatServer.Envelope> envelopes) {
    main.post(() -> deliverAll(envelopes));
  }

  /** Delivers in order; left counts the envelopes still to come. */
  private void deliverAll(List<ChatServer.Envelope> envelopes) {
    for (int i = 0; i < envelopes.size(); i++) {
      deliver(envelopes.get(i), envelopes.size() - 1 - i);
    }
  }

  private void deliver(ChatServer.Envelope envelope, int left) {
    if (instance != this) {
      return;
    }
    Class<? extends MessageContent> type;
    synchronized (this) {
      type = types.get(envelope.objectName);
    }
    MessageContent content = null;
    try {
      content = type == null ? null : type.getConstructor(byte[].class).newInstance(envelope.content);
    } catch (ReflectiveOperationException ignored) {
    }
    Message message = Message.obtain(envelope.fromUserId, envelope.type, content);
    message.setObjectName(envelope.objectName);
    message.setSenderUserId(envelope.fromUserId);
    message.setSentStatus(Message.SentStatus.RECEIVED);
    message.setSentTime(envelope.sentTime);
    int flag = type == null ? 0 : type.getAnnotation(MessageTag.class).flag();
    synchronized (this) {
      Store store = stores.get(envelope.toUserId);
      if (store != null && (flag & MessageTag.PERSISTED) != 0) {
        message.setMessageId(store.nextId++);
        store.messages.add(message);
      }
      if (store != null && (flag & MessageTag.COUNTED) != 0) {
        store.unread.merge(key(envelope.type, envelope.fromUserId), 1, Integer::sum);
      }
    }
    OnReceiveMessageListener listener = receiveListener;
    if (listener != null) {
      listener.onReceived(message, left);
    }
    post(new Event.OnReceiveMessageEvent(message));
  }

  /**
   * Stores message (from the connected user) and sends it through ChatServer. Returns null when
   * sent, else the error (the message is then FAILED).
   */
  public ErrorCode sendMessage(Message message) {
    // Unlike the SDK's sendMessage, which takes push text and a send callback, this answers at
    // once with the error, and any send that ChatServer refuses is reported as
    // REJECTED_BY_BLACKLIST.
    byte[] data = message.getContent().encode();
    String me;
    synchronized (this) {
      Store store = store();
      if (store == null) {
        message.setSentStatus(Message.SentStatus.FAILED);
        return ErrorCode.NOT_CONNECTED;
      }
      me = userId;
      add(store, message, me);
    }
    boolean sent = ChatServer.get().send(me, message.getTargetId(), message.getConversationType(), message.getObjectName(), data);
    message.setSentStatus(sent ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
    return sent ? null : ErrorCode.REJECTED_BY_BLACKLIST;
  }

  /** Stores a local message (not sent); status SENDING when senderId is the connected user. */
  public void insertMessage(Conversation.ConversationType type, String targetId, String senderId, MessageContent content, ResultCallback<Message> callback) {
    Message message = null;
    synchronized (this) {
      Store store = store();
      if (store != null) {
        message = Message.obtain(targetId, type, content);
        add(store, message, senderId);
      }
    }
    reply(callback, message);
  }

  /** Result false when no stored message has that id. */
  public void setMessageSentStatus(int messageId, Message.SentStatus status, ResultCallback<Boolean> callback) {
    Boolean found = null;
    synchronized (this) {
      Store store = store();
      if (store != null) {
        found = false;
        for (Message message : store.messages) {
          if (message.getMessageId() == messageId) {
            message.setSentStatus(status);
            found = true;
          }
        }
      }
    }
    reply(callback, found);
  }

  /** The latest count messages of the conversation, oldest first. */
  public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
    List<Message> result = null;
    synchronized (this) {
      Store store = store();
      if (store != null) {
        result = new ArrayList<>();
        for (Message message : store.messages) {
          if (belongsTo(message, type, targetId)) {
            result.add(message);
          }
        }
        result = new ArrayList<>(result.subList(Math.max(0, result.size() - count), result.size()));
      }
    }
    reply(callback, result);
  }

  /** Deletes the stored messages with these ids and posts Event.MessageDeleteEvent. */
  public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
    Boolean done = null;
    synchronized (this) {
      Store store = store();
      if (store != null) {
        for (Iterator<Message> it = store.messages.iterator(); it.hasNext(); ) {
          int id = it.next().getMessageId();
          for (int wanted : messageIds) {
            if (id == wanted) {
              it.remove();
              break;
            }
          }
        }
        done = true;
      }
    }
    if (done != null) {
      post(new Event.MessageDeleteEvent());
    }
    reply(callback, done);
  }

  /** Drops the conversation with its messages, unread count and top flag; posts Event.MessagesClearEvent. */
  public boolean removeConversation(Conversation.ConversationType type, String targetId) {
    synchronized (this) {
      Store store = store();
      if (store == null) {
        return false;
      }
      for (Iterator<Message> it = store.messages.iterator(); it.hasNext(); ) {
        Message message = it.next();
        if (belongsTo(message, type, targetId)) {
          it.remove();
        }
      }
      store.unread.remove(key(type, targetId));
      store.top.remove(key(type, targetId));
    }
    post(new Event.MessagesClearEvent());
    return true;
  }

  /**
   * The conversations with stored messages (of the given types; none given = all), top ones
   * first, then by latest message, newest first. For the main screen's conversation list.
   */
  public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
    List<Conversation> result = null;
    synchronized (this) {
      Store store = store();
      if (store != null) {
        Map<String, Message> latest = new HashMap<>();
        for (Message message : store.messages) {
          if (types.length == 0 || Arrays.asList(types).contains(message.getConversationType())) {
            latest.put(key(message.getConversationType(), message.getTargetId()), message);
          }
        }
        result = new ArrayList<>();
        for (Map.Entry<String, Message> entry : latest.entrySet()) {
          Message message = entry.getValue();
          Integer unread = store.unread.get(entry.getKey());
          result.add(new Conversation(message.getConversationType(), message.getTargetId(), message,
              unread == null ? 0 : unread, store.top.contains(entry.getKey())));
        }
        Collections.sort(result, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
            : Integer.compare(b.getLatestMessage().getMessageId(), a.getLatestMessage().getMessageId()));
      }
    }
    reply(callback, result);
  }

  /** False when not connected. */
  public synchronized boolean setConversationToTop(Conversation.ConversationType type, String targetId, boolean top) {
    Store store = store();
    if (store != null && top) {
      store.top.add(key(type, targetId));
    } else if (store != null) {
      store.top.remove(key(type, targetId));
    }
    return store != null;
  }

  /** Sets the conversation's unread count to 0; false when not connected. */
  public synchronized boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
    Store store = store();
    if (store != null) {
      store.unread.remove(key(type, targetId));
    }
    return store != null;
  }

  /** The server then drops messages from userId to the connected user. */
  public void addToBlacklist(String userId, OperationCallback callback) {
    setBlacklisted(userId, true, callback);
  }

  public void removeFromBlacklist(String userId, OperationCallback callback) {
    setBlacklisted(userId, false, callback);
  }

  private void setBlacklisted(String otherId, boolean blocked, OperationCallback callback) {
    String me = getCurrentUserId();
    if (me != null) {
      ChatServer.get().setBlacklisted(me, otherId, blocked);
    }
    if (callback != null && me != null) {
      callback.onSuccess();
    } else if (callback != null) {
      callback.onError(ErrorCode.NOT_CONNECTED);
    }
  }

  private Store store() {
    return userId == null ? null : stores.get(userId);
  }

  private void add(Store store, Message message, String senderId) {
    boolean mine = senderId != null && senderId.equals(userId);
    message.setMessageId(store.nextId++);
    message.setSenderUserId(senderId);
    message.setSentStatus(mine ? Message.SentStatus.SENDING : Message.SentStatus.RECEIVED);
    message.setSentTime(System.currentTimeMillis());
    store.messages.add(message);
  }

  private static boolean belongsTo(Message message, Conversation.ConversationType type, String targetId) {
    return message.getConversationType() == type && message.getTargetId().equals(targetId);
  }

  private static String key(Conversation.ConversationType type, String targetId) {
    return type.getName() + "/" + targetId;
  }

  /** null result = not connected. */
  private static <T> void reply(ResultCallback<T> callback, T result) {
    if (callback != null && result != null) {
      callback.onSuccess(result);
    } else if (callback != null) {
      callback.onError(ErrorCode.NOT_CONNECTED);
    }
  }

  private void report(ConnectionStatusListener.ConnectionStatus status) {
    ConnectionStatusListener listener = statusListener;
    if (listener != null) {
      listener.onChanged(status);
    }
  }

  private static void post(Object event) {
    // The SDK's imlib client does not post to the imkit event bus; this stub posts the events
    // itself and skips them when RongContext.getInstance() gives null.
    if (RongContext.getInstance() != null) {
      RongContext.getInstance().getEventBus().post(event);
    }
  }
}
