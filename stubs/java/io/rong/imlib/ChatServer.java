// Stand-in for the chat SDK's server side (io.rong.imlib): in-memory chat server, not the vendor's code.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The chat server: tokens, users' inboxes and blacklists. A connected client gets its messages at
 * once (on the Android main thread), others on their next connect. One per JVM; tests call reset().
 */
public final class ChatServer {
  private static final ChatServer INSTANCE = new ChatServer();

  /** One message as the server keeps it. */
  public static final class Envelope {
    public final String fromUserId;
    public final String toUserId;
    public final Conversation.ConversationType type;
    public final String objectName;
    public final byte[] content;
    public final long sentTime = System.currentTimeMillis();
    boolean delivered;

    Envelope(String fromUserId, String toUserId, Conversation.ConversationType type, String objectName, byte[] content) {
      this.fromUserId = fromUserId;
      this.toUserId = toUserId;
      this.type = type;
      this.objectName = objectName;
      this.content = content;
    }

    /** The content as UTF-8 text (JSON for every known type). */
    public String text() {
      return new String(content, StandardCharsets.UTF_8);
    }
  }

  private final Map<String, String> users = new HashMap<>(); // token -> user id
  private final Map<String, List<Envelope>> inboxes = new HashMap<>();
  private final Map<String, Set<String>> blacklists = new HashMap<>();
  private final Map<String, RongIMClient> online = new HashMap<>();

  private ChatServer() {
  }

  public static ChatServer get() {
    return INSTANCE;
  }

  public synchronized void reset() {
    users.clear();
    inboxes.clear();
    blacklists.clear();
    online.clear();
  }

  /** A fresh random token that connects userId (earlier tokens stay valid). */
  public synchronized String issueToken(String userId) {
    String token = UUID.randomUUID().toString();
    users.put(token, userId);
    return token;
  }

  /**
   * Puts a message in toUserId's inbox; in the receiver's store the conversation is (type,
   * fromUserId). Returns false, keeping nothing, when the receiver has blacklisted the sender.
   */
  public boolean send(String fromUserId, String toUserId, Conversation.ConversationType type, String objectName, byte[] content) {
    Envelope envelope = new Envelope(fromUserId, toUserId, type, objectName, content);
    RongIMClient receiver;
    synchronized (this) {
      if (isBlacklisted(toUserId, fromUserId)) {
        return false;
      }
      inboxOf(toUserId).add(envelope);
      receiver = online.get(toUserId);
      envelope.delivered = receiver != null;
    }
    if (receiver != null) {
      receiver.receive(Collections.singletonList(envelope));
    }
    return true;
  }

  /** Every message kept for userId, oldest first (delivered or not). */
  public synchronized List<Envelope> inbox(String userId) {
    return new ArrayList<>(inboxOf(userId));
  }

  public synchronized boolean isBlacklisted(String ownerId, String userId) {
    Set<String> blocked = blacklists.get(ownerId);
    return blocked != null && blocked.contains(userId);
  }

  synchronized void setBlacklisted(String ownerId, String userId, boolean blocked) {
    Set<String> list = blacklists.computeIfAbsent(ownerId, k -> new HashSet<>());
    if (blocked) {
      list.add(userId);
    } else {
      list.remove(userId);
    }
  }

  /** The user a token connects, or null. */
  synchronized String userOf(String token) {
    return token == null ? null : users.get(token);
  }

  /** Makes client the user's connection and hands over the messages not yet delivered. */
  synchronized List<Envelope> attach(String userId, RongIMClient client) {
    online.put(userId, client);
    List<Envelope> pending = new ArrayList<>();
    for (Envelope envelope : inboxOf(userId)) {
      if (!envelope.delivered) {
        envelope.delivered = true;
        pending.add(envelope);
      }
    }
    return pending;
  }

  synchronized void detach(String userId, RongIMClient client) {
    if (online.get(userId) == client) {
      online.remove(userId);
    }
  }

  private List<Envelope> inboxOf(String userId) {
    return inboxes.computeIfAbsent(userId, k -> new ArrayList<>());
  }
}
