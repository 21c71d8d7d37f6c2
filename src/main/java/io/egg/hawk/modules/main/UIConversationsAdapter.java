/*
 * Shows the conversation list in a RecyclerView, with an optional header at position 0. Positions
 * are shifted by headerCount to reach the helper's items, and every row's clicks go to the
 * presenter. The helper must be attached before the list asks for its count;
 * ConversationListHelper's constructor does this. setPresenter must run before any row is clicked.
 */
package io.egg.hawk.modules.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.egg.hawk.R;
import io.egg.hawk.common.util.AvatarUtils;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.util.RongDateUtils;

import java.util.Date;

/**
 * The conversation list under an optional header view.
 */
public class UIConversationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final int TYPE_HEADER = 0;
  private static final int TYPE_ITEM = 1;

  private final Context context;
  private ConversationListPresenter presenter;
  private ConversationListHelper helper;
  /**
   * A single header view; adding another replaces it.
   */
  private View header;

  public UIConversationsAdapter(Context context) {
    this.context = context;
  }

  public void setPresenter(ConversationListPresenter presenter) {
    this.presenter = presenter;
  }

  void setHelper(ConversationListHelper helper) {
    this.helper = helper;
  }

  public void addHeaderView(View header) {
    this.header = header;
    notifyDataSetChanged();
  }

  private int headerCount() {
    // Either 0 or 1; this is the offset between adapter positions and helper positions.
    return header == null ? 0 : 1;
  }

  @Override public int getItemCount() {
    return headerCount() + helper.getCount();
  }

  @Override public int getItemViewType(int position) {
    // With a header, position 0 is the header and positions 1 to n are items; without one, every
    // position is an item.
    return position < headerCount() ? TYPE_HEADER : TYPE_ITEM;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_HEADER) {
      // The header needs no binding, so an empty anonymous subclass wraps it; the braces are
      // needed because ViewHolder is abstract.
      return new RecyclerView.ViewHolder(header) {
      };
    }
    return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false));
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Header holders are skipped, and for items the header offset is subtracted. For example, with
    // a header, adapter position 3 shows helper item 2.
    if (holder instanceof ItemHolder) {
      ((ItemHolder) holder).bind(helper.getItem(position - headerCount()));
    }
  }

  final class ItemHolder extends RecyclerView.ViewHolder {
    final ImageView avatar;
    final TextView title;
    final TextView content;
    final TextView time;
    final TextView unread;

    ItemHolder(View itemView) {
      super(itemView);
      avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
      title = (TextView) itemView.findViewById(R.id.tv_title);
      content = (TextView) itemView.findViewById(R.id.tv_content);
      time = (TextView) itemView.findViewById(R.id.tv_time);
      unread = (TextView) itemView.findViewById(R.id.tv_unread);
    }

    void bind(final UIConversation conversation) {
      AvatarUtils.loadUserAvatar(avatar, helper.getUser(conversation));
      title.setText(conversation.getUIConversationTitle());
      content.setText(conversation.getConversationContent());
      time.setText(RongDateUtils.getConversationListFormatDate(new Date(conversation.getUIConversationTime())));
      int count = conversation.getUnReadMessageCount();
      // For example, 5 unread shows "5", while 0 hides the badge even though its text is still
      // set.
      unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
      unread.setText(String.valueOf(count));
      // Listeners are set again on every bind because holders are recycled and must act on the
      // conversation they now show.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          presenter.onConversationClick(conversation);
        }
      });
      itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override public boolean onLongClick(View v) {
          presenter.onConversationLongClick(conversation);
          // Returning true consumes the long press, so no normal click follows it.
          return true;
        }
      });
    }
  }
}
