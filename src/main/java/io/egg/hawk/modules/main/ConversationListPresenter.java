/*
 * Runs the conversation list on the main screen. onPostCreate registers for connection changes,
 * connects the chat, pings, and fills the friends map from FriendUsersInteractor.
 * loadConversations then asks the chat client for private conversations, keeps only those whose
 * target id is in that map, and hands them to the helper. The list reloads on resume, on received
 * or cleared messages, and after a pin toggle. TOKEN_INCORRECT or KICKED_OFFLINE_BY_OTHER_CLIENT
 * triggers a token refresh and reconnect, or a logout if the refresh fails.
 */
package io.egg.hawk.modules.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.egg.hawk.ChatManager;
import io.egg.hawk.R;
import io.egg.hawk.common.base2.ActivityCallback;
import io.egg.hawk.common.base2.BaseView;
import io.egg.hawk.common.custom.OptionDialog;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.interactor.PingInteractor;
import io.egg.hawk.domain.interactor.FetchTokenInteractor;
import io.egg.hawk.domain.interactor.FriendUsersInteractor;
import io.egg.hawk.domain.interactor.LogoutInteractor;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Connects the account to the chat, shows the connection state, and lists the conversations with
 * the friends that are not blocked.
 */
public class ConversationListPresenter extends ActivityCallback<ConversationListPresenter.ConversationListView>
    implements RongIMClient.ConnectionStatusListener {

  private final Context context;
  private final LogoutInteractor logoutUseCase;
  private final PingInteractor pingUseCase;
  private final FriendUsersInteractor getAddedUsersUseCase;
  private final FetchTokenInteractor refreshChatTokenUseCase;
  private final MainNavigator navigator;
  private final ChatManager chatManager;
  /**
   * Connection callbacks can arrive on any thread, so view updates are posted through this handler
   * to the main thread.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Keyed by String.valueOf(user id) so the keys match chat target ids. For example, user 42 is
   * stored under "42" and matches a conversation whose target id is "42".
   */
  private final Map<String, User> friends = new HashMap<>();
  /**
   * Set through setHelper. The conversation-list callback calls it, so it must be set before the
   * first list arrives.
   */
  private ConversationListHelper helper;

  @Inject
  public ConversationListPresenter(Context context, LogoutInteractor logoutUseCase, PingInteractor pingUseCase,
      FriendUsersInteractor getAddedUsersUseCase, FetchTokenInteractor refreshChatTokenUseCase,
      MainNavigator navigator, ChatManager chatManager) {
    this.context = context;
    this.logoutUseCase = logoutUseCase;
    this.pingUseCase = pingUseCase;
    this.getAddedUsersUseCase = getAddedUsersUseCase;
    this.refreshChatTokenUseCase = refreshChatTokenUseCase;
    this.navigator = navigator;
    this.chatManager = chatManager;
  }

  public void setHelper(ConversationListHelper helper) {
    this.helper = helper;
  }

  @Override public void onPostCreate(Bundle savedInstanceState) {
    RongIM.setConnectionStatusListener(this);
    chatManager.connect();
    pingUseCase.ping();
    getAddedUsersUseCase.execute(new ApiSubscriber<Collection<User>>() {
      @Override public void onNext(Collection<User> users) {
        // The map is rebuilt rather than merged, so a user missing from a new result drops out of
        // the list.
        friends.clear();
        for (User user : users) {
          friends.put(String.valueOf(user.getId()), user);
        }
        // Reloads here because any list loaded earlier was filtered against an empty or outdated
        // friends map.
        loadConversations();
      }
    });
  }

  @Override public void onResume() {
    // The bus registration lasts only while the screen is resumed, so the event handlers fire only
    // then; the reload that follows covers events missed while paused.
    RongContext.getInstance().getEventBus().register(this);
    loadConversations();
  }

  @Override public void onPause() {
    RongContext.getInstance().getEventBus().unregister(this);
  }

  @Override public void onDestroy() {
    getAddedUsersUseCase.unsubscribe();
    refreshChatTokenUseCase.unsubscribe();
  }

  public void onEventMainThread(Event.OnReceiveMessageEvent event) {
    loadConversations();
  }

  public void onEventMainThread(Event.MessagesClearEvent event) {
    loadConversations();
  }

  /**
   * Called by the chat client on any thread.
   */
  @Override public void onChanged(final ConnectionStatus status) {
    mainHandler.post(new Runnable() {
      @Override public void run() {
        getView().showConnectionStatus(status);
        // Only these two statuses trigger a token refresh; every other status is just shown.
        if (status == ConnectionStatus.TOKEN_INCORRECT || status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
          reconnect();
        }
      }
    });
  }

  /**
   * Asks the server for a new chat token and connects with it; without one the user is logged out.
   */
  private void reconnect() {
    refreshChatTokenUseCase.execute(new ApiSubscriber<Void>() {
      @Override public void onCompleted() {
        chatManager.connect();
      }

      @Override public void onError(Throwable e) {
        LogoutCall.create(ConversationListPresenter.this).call();
      }
    });
  }

  void loadConversations() {
    RongIMClient client = RongIMClient.getInstance();
    // A null client leaves the current list unchanged.
    if (client == null) {
      return;
    }
    client.getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
      @Override public void onSuccess(List<Conversation> conversations) {
        List<UIConversation> shown = new ArrayList<>();
        for (Conversation conversation : conversations) {
          // Conversations whose target is not in friends are dropped. For example, with friends 1
          // and 2 and conversations with 2 and 3, only the conversation with 2 is shown, titled
          // with user 2's nickname.
          User user = friends.get(conversation.getTargetId());
          if (user != null) {
            shown.add(new UIConversation(conversation, user.getNickname()));
          }
        }
        // The friends map itself is handed over, not a copy, so later rebuilds also show through
        // the helper's getUser.
        helper.setConversations(shown, friends);
      }

      @Override public void onError(RongIMClient.ErrorCode code) {
      }
    }, Conversation.ConversationType.PRIVATE);
  }

  void onConversationClick(UIConversation conversation) {
    navigator.onConversationClick(context, conversation);
  }

  /**
   * The pin option's label follows the conversation's current pin flag, and ToggleTopCall flips
   * that flag when chosen.
   */
  void onConversationLongClick(UIConversation conversation) {
    new OptionDialog(context)
        .addOption(R.string.conversation_delete, DeleteConversationCall.create(conversation))
        .addOption(conversation.isTop() ? R.string.conversation_unpin : R.string.conversation_pin,
            ToggleTopCall.create(this, conversation))
        .show();
  }

  public static void deleteConversation(UIConversation conversation) {
    RongIMClient.getInstance().removeConversation(conversation.getConversationType(),
        conversation.getConversationTargetId());
  }

  public void toggleTop(UIConversation conversation) {
    // Sends the inverse of the current pin flag, then reloads so the row picks up the change.
    RongIMClient.getInstance().setConversationToTop(conversation.getConversationType(),
        conversation.getConversationTargetId(), !conversation.isTop());
    loadConversations();
  }

  public void logout() {
    logoutUseCase.execute(new ApiSubscriber<Void>());
  }

  public interface ConversationListView extends BaseView {
    void showConnectionStatus(ConnectionStatus status);
  }
}
