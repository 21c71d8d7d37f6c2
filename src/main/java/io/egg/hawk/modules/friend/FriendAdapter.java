/*
 * Shows a list of friends in a RecyclerView and narrows it with a nickname search. setFriends
 * points both the shown list and the search source at one list. The filter scans the source, and
 * its result replaces only the shown list, so each later search starts again from every friend.
 * Binding, the item count and getFriends all read the shown list. Each row's holder shows an
 * avatar, a nickname and an active or passive marker, and passes taps and long presses to a single
 * listener.
 */
package io.egg.hawk.modules.friend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.egg.hawk.R;
import io.egg.hawk.common.util.AvatarUtils;
import io.egg.hawk.data.model.Friend;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.FriendViewHolder> {

    /**
     * View holders use this to resolve the active and passive label strings.
     */
    Context context;
    ItemClickListener listener;
    /**
     * The list now on screen; a published filter result replaces it.
     */
    ArrayList<Friend> friends = new ArrayList<>();
    /**
     * The list that searches run over; only setFriends assigns it, so filter results never shrink
     * it.
     */
    ArrayList<Friend> filteredFriends = new ArrayList<>();

    public FriendAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View friendView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend, parent, false);
        return new FriendViewHolder(friendView, listener);
    }

    /**
     * Returns the shown list itself, so a row's adapter position indexes it directly.
     */
    public List<Friend> getFriends() {
        return friends;
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        holder.bind(friends.get(position));
    }

    /**
     * Both fields get the same list object, so the shown and source lists stay one until a filter
     * result is published; this method does not notify, so the caller must.
     */
    public void setFriends(ArrayList<Friend> friends) {
        this.friends = friends;
        this.filteredFriends = friends;
    }

    /**
     * Each call builds a new Filter; Android runs performFiltering off the main thread and
     * publishResults on it.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final FilterResults filterResults = new FilterResults();
                final ArrayList<Friend> results = new ArrayList<>();
                // An empty query restores the whole source list, so clearing the search box shows
                // every friend again.
                if (charSequence.length() == 0) {
                    filterResults.values = filteredFriends;
                } else {
                    // nicknames are compared in lower case, so the query is too
                    String query = charSequence.toString().toLowerCase();
                    // Keeps friends whose lower-cased nickname contains the query anywhere; for
                    // example, the query 'AN' becomes 'an' and matches 'PLANET' and 'banana' but
                    // not 'bot'.
                    for (int i = 0; i < filteredFriends.size(); i++) {
                        Friend f = filteredFriends.get(i);
                        if (f.getUser().getNickname().toLowerCase().contains(query)) {
                            results.add(f);
                        } else if (f.getUser().getNickname().toLowerCase().contains(query)) {
                            results.add(f);
                        }
                    }
                    filterResults.values = results;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the shown list is replaced, which keeps the source intact for the next
                // search; every row is then redrawn.
                friends = (ArrayList<Friend>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * view holder class
     */
    public class FriendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ItemClickListener listener;

        @Bind(R.id.friend_avatar)
        ImageView avatar;
        @Bind(R.id.friend_nickname)
        TextView nickname;
        @Bind(R.id.friend_type)
        ImageView friendType;
        @Bind(R.id.friend_type_text)
        TextView text;

        /**
         * The holder handles taps and long presses on its own row view and forwards that view to
         * the listener, which must work out the position itself.
         */
        public FriendViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            this.listener = listener;
        }

        /**
         * Any type other than ACTIVE, null included, gets the passive label and the left-pointing
         * icon.
         */
        public void bind(Friend friend) {
            Friend.Type type = friend.getType();
            AvatarUtils.loadUserAvatar(avatar, friend.getUser());
            nickname.setText(friend.getUser().getNickname());
            if (type == Friend.Type.ACTIVE) {
                text.setText(context.getString(R.string.active_friend));
                friendType.setImageResource(R.drawable.friend_right);
            } else {
                text.setText(context.getString(R.string.passive_friend));
                friendType.setImageResource(R.drawable.friend_left);
            }
        }

        @Override
        public void onClick(View view) {
            // With a null listener, taps do nothing.
            if (listener != null) {
                listener.onItemClick(view);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                listener.onItemLongClick(view);
            }
            // A long press handed to the listener is consumed, so its release is no click.
            return listener != null;
        }

    }

    /**
     * interface click listener
     */
    public interface ItemClickListener {
        void onItemClick(View view);

        void onItemLongClick(View view);
    }
}
