// Stand-in for the chat SDK (io.rong.imkit.fragment): a conversation's message list, not the vendor's code.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the parent ConversationFragment's conversation, oldest first, one row each:
 * sender name (click = portrait click) and the content, drawn by its registered provider or as
 * a text line (click / long click = message click / long click of the behaviour listener).
 */
public class MessageListFragment extends Fragment {
  private static final int MAX_MESSAGES = 500;
  private final List<Message> messages = new ArrayList<>();
  private ScrollView scroll;
  private LinearLayout rows;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    scroll = new ScrollView(inflater.getContext());
    rows = new LinearLayout(inflater.getContext());
    rows.setOrientation(LinearLayout.VERTICAL);
    scroll.addView(rows);
    return scroll;
  }

  @Override public void onStart() {
    super.onStart();
    RongContext.getInstance().getEventBus().register(this);
    reload();
  }

  @Override public void onStop() {
    RongContext.getInstance().getEventBus().unregister(this);
    super.onStop();
  }

  /** Shows message (new, or a newer copy of a shown one) if it belongs to this conversation. */
  public void onEventMainThread(Message message) {
    if (!isMine(message)) {
      return;
    }
    for (int i = 0; i < messages.size(); i++) {
      if (message.getMessageId() > 0 && messages.get(i).getMessageId() == message.getMessageId()) {
        messages.set(i, message);
        render();
        return;
      }
    }
    messages.add(message);
    render();
  }

  public void onEventMainThread(Event.OnReceiveMessageEvent event) {
    if (isMine(event.getMessage()) && event.getMessage().getMessageId() > 0) {
      ConversationFragment parent = (ConversationFragment) getParentFragment();
      RongIMClient.getInstance().clearMessagesUnreadStatus(parent.type, parent.targetId);
      onEventMainThread(event.getMessage());
    }
  }

  public void onEventMainThread(Event.MessageDeleteEvent event) {
    reload();
  }

  public void onEventMainThread(Event.MessagesClearEvent event) {
    reload();
  }

  void reload() {
    ConversationFragment parent = (ConversationFragment) getParentFragment();
    if (parent == null || parent.type == null || parent.targetId == null) {
      return;
    }
    RongIMClient.getInstance().getLatestMessages(parent.type, parent.targetId, MAX_MESSAGES,
        new RongIMClient.ResultCallback<List<Message>>() {
          @Override public void onSuccess(List<Message> result) {
            messages.clear();
            messages.addAll(result);
            render();
          }

          @Override public void onError(RongIMClient.ErrorCode code) {
          }
        });
  }

  private boolean isMine(Message message) {
    ConversationFragment parent = (ConversationFragment) getParentFragment();
    return parent != null && message.getConversationType() == parent.type
        && message.getTargetId() != null && message.getTargetId().equals(parent.targetId);
  }

  private void render() {
    if (rows == null) {
      return;
    }
    rows.removeAllViews();
    for (int i = 0; i < messages.size(); i++) {
      rows.addView(row(messages.get(i), i));
    }
    scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private View row(final Message message, int position) {
    final Context context = getContext();
    final RongIM kit = RongIM.getInstance();
    LinearLayout row = new LinearLayout(context);
    UserInfo known = kit.getUserInfo(message.getSenderUserId());
    final UserInfo sender = known != null ? known : new UserInfo(message.getSenderUserId(), null, null);
    TextView name = new TextView(context);
    name.setText((sender.getName() != null ? sender.getName() : sender.getUserId()) + ": ");
    name.setOnClickListener(v -> {
      RongIM.ConversationBehaviorListener listener = kit.getConversationBehaviorListener();
      if (listener != null) {
        listener.onUserPortraitClick(context, message.getConversationType(), sender);
      }
    });
    row.addView(name);
    IContainerItemProvider.MessageProvider provider =
        message.getContent() == null ? null : kit.getMessageTemplate(message.getContent().getClass());
    View body;
    if (provider != null) {
      body = provider.newView(context, row);
      provider.bindView(body, position, message.getContent(), message);
    } else {
      body = new TextView(context);
      ((TextView) body).setText(kit.getContentSummary(message)
          + (message.getSentStatus() == Message.SentStatus.FAILED ? " (!)" : ""));
    }
    body.setOnClickListener(v -> {
      RongIM.ConversationBehaviorListener listener = kit.getConversationBehaviorListener();
      if (listener != null) {
        listener.onMessageClick(context, v, message);
      }
    });
    body.setOnLongClickListener(v -> kit.getConversationBehaviorListener() != null
        && kit.getConversationBehaviorListener().onMessageLongClick(context, v, message));
    row.addView(body);
    return row;
  }
}
