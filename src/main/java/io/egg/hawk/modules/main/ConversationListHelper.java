/*
 * Sits between the conversation presenter and the list adapter. It registers itself with the
 * adapter as it is constructed, and the adapter reads the count, items and users through it.
 * setConversations swaps both collections at once and then tells the adapter to redraw.
 */
package io.egg.hawk.modules.main;

import io.egg.hawk.data.model.User;
import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Holds the conversations the list shows and the friends they are with, and refreshes the adapter
 * when they change.
 */
public class ConversationListHelper {
  private final UIConversationsAdapter adapter;
  private List<UIConversation> conversations = new ArrayList<>();
  /**
   * Empty until the first setConversations call, so getUser returns null for every conversation
   * before then.
   */
  private Map<String, User> users = Collections.emptyMap();

  public ConversationListHelper(UIConversationsAdapter adapter) {
    this.adapter = adapter;
    adapter.setHelper(this);
  }

  public void setConversations(List<UIConversation> conversations, Map<String, User> users) {
    this.conversations = conversations;
    this.users = users;
    adapter.notifyDataSetChanged();
  }

  public int getCount() {
    return conversations.size();
  }

  public UIConversation getItem(int position) {
    return conversations.get(position);
  }

  public User getUser(UIConversation conversation) {
    return users.get(conversation.getConversationTargetId());
  }
}
