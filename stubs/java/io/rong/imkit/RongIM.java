// Stand-in for the chat SDK (io.rong.imkit): the kit's entry point, not the vendor's code.
package io.rong.imkit;

import android.content.Context;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Static calls act on the instance made by the last init(Context); call init first. */
public class RongIM {
  public enum SentMessageErrorCode { NOT_CONNECTED, REJECTED_BY_BLACKLIST }

  public interface ConversationBehaviorListener {
    boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user);

    boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user);

    boolean onMessageClick(Context context, View view, Message message);

    boolean onMessageLinkClick(Context context, String link);

    boolean onMessageLongClick(Context context, View view, Message message);
  }

  public interface ConversationListBehaviorListener {
    boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId);

    boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);

    boolean onConversationClick(Context context, View view, UIConversation conversation);

    boolean onConversationLongClick(Context context, View view, UIConversation conversation);
  }

  public interface LocationProvider {
    void onStartLocation(Context context, LocationCallback callback);

    interface LocationCallback {
    }
  }

  public interface OnSendMessageListener {
    /** Returns the message to send, or null to send nothing. */
    Message onSend(Message message);

    /** errorCode is null when the message was sent. */
    boolean onSent(Message message, SentMessageErrorCode errorCode);
  }

  public interface UserInfoProvider {
    UserInfo getUserInfo(String userId);
  }

  private static RongIM instance;
  private final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> templates = new ConcurrentHashMap<>();
  private final Map<String, UserInfo> userInfoCache = new ConcurrentHashMap<>();
  private UserInfoProvider userInfoProvider;
  private boolean cacheUserInfo;
  private ConversationBehaviorListener conversationBehaviorListener;
  private OnSendMessageListener sendMessageListener;

  /** (Re)initialises the kit: new RongContext, new client (the old one disconnects), no listeners. */
  public static void init(Context context) {
    RongContext.init(context);
    RongIMClient.init();
    instance = new RongIM();
  }

  /** null before init. */
  public static RongIM getInstance() {
    return instance;
  }

  public static void connect(String token, RongIMClient.ConnectCallback callback) {
    RongIMClient.getInstance().connect(token, callback);
  }

  public static void registerMessageType(Class<? extends MessageContent> type) {
    RongIMClient.getInstance().registerMessageType(type);
  }

  /** Draws the provider's @ProviderTag content type with it in the chat list. */
  public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
    instance.templates.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
  }

  /** cache: keep what the provider returns until refreshUserInfoCache replaces it. */
  public static void setUserInfoProvider(UserInfoProvider provider, boolean cache) {
    instance.userInfoProvider = provider;
    instance.cacheUserInfo = cache;
  }

  public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
    instance.conversationBehaviorListener = listener;
  }

  /** Accepted and unused: the stand-in has no IMKit conversation list (the app draws its own). */
  public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
  }

  /** Accepted and unused: the stand-in's input bar has no location plug-in. */
  public static void setLocationProvider(LocationProvider provider) {
  }

  /** Accepted and unused: the stand-in's input bar is always a text field with a send button. */
  public static void setPrimaryInputProvider(InputProvider provider) {
  }

  /** Accepted and unused, as above. */
  public static void resetInputExtensionProvider(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
  }

  /** The main screen's ConversationListPresenter uses this to show the connection status. */
  public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
    RongIMClient.setConnectionStatusListener(listener);
  }

  public void setSendMessageListener(OnSendMessageListener listener) {
    sendMessageListener = listener;
  }

  public void refreshUserInfoCache(UserInfo userInfo) {
    userInfoCache.put(userInfo.getUserId(), userInfo);
  }

  public RongIMClient getRongIMClient() {
    return RongIMClient.getInstance();
  }

  // The members below serve the stand-in's own screens.

  /** From the cache, else from the UserInfoProvider; null when neither knows the user. */
  public UserInfo getUserInfo(String userId) {
    UserInfo user = userId == null ? null : userInfoCache.get(userId);
    if (user == null && userId != null && userInfoProvider != null) {
      user = userInfoProvider.getUserInfo(userId);
      if (user != null && cacheUserInfo) {
        userInfoCache.put(userId, user);
      }
    }
    return user;
  }

  public ConversationBehaviorListener getConversationBehaviorListener() {
    return conversationBehaviorListener;
  }

  /** The registered provider for exactly this content class, or null. */
  @SuppressWarnings("rawtypes")
  public IContainerItemProvider.MessageProvider getMessageTemplate(Class<?> contentType) {
    return templates.get(contentType);
  }

  /** One line of text for the message: its provider's summary, the text of a built-in, or [object name]. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public CharSequence getContentSummary(Message message) {
    MessageContent content = message == null ? null : message.getContent();
    IContainerItemProvider.MessageProvider template = content == null ? null : getMessageTemplate(content.getClass());
    if (template != null) {
      return template.getContentSummary(content);
    } else if (content instanceof TextMessage) {
      return ((TextMessage) content).getContent();
    } else if (content instanceof InformationNotificationMessage) {
      return ((InformationNotificationMessage) content).getMessage();
    }
    return message == null ? "" : "[" + message.getObjectName() + "]";
  }

  /**
   * Sends content from the connected user: onSend (null = stop), store + ChatServer, onSent.
   * Returns the message (SENT or FAILED), or null when onSend stopped it.
   */
  public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
    RongIMClient client = RongIMClient.getInstance();
    Message message = Message.obtain(targetId, type, content);
    message.setSenderUserId(client.getCurrentUserId());
    OnSendMessageListener listener = sendMessageListener;
    if (listener != null && (message = listener.onSend(message)) == null) {
      return null;
    }
    RongIMClient.ErrorCode error = client.sendMessage(message);
    if (listener != null) {
      listener.onSent(message, error == null ? null : SentMessageErrorCode.valueOf(error.name()));
    }
    return message;
  }
}
