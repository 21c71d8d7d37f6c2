/*
 * Supplies the notification RecyclerView with a single row type. onCreateViewHolder inflates
 * item_notification into a ContentViewHolder, and onBindViewHolder fills it from the Notification
 * at that position, showing either the request button or the accepted label depending on isFriend.
 * Each holder keeps the position it was last bound to. It sends item clicks, accept taps and long
 * presses for that notification to the OnItemActionListener given to setListener. setNotifications
 * only replaces the list reference, so the caller must then call a notify method.
 */
package io.egg.hawk.modules.notification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import io.egg.hawk.R;
import io.egg.hawk.common.util.AvatarUtils;
import io.egg.hawk.common.util.ViewUtils;
import io.egg.hawk.data.model.Notification;
import io.egg.hawk.data.model.User;
import io.rong.imkit.util.RongDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives. setNotifications
     * stores the caller's list itself, so later changes to that list show up here.
     */
    private List<Notification> notifications;
    private LayoutInflater inflater;
    private OnItemActionListener listener;

    public NotificationAdapter(Context context) {
        this.notifications = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public Notification getNotification(int position) {
        // Returns null for a negative or out-of-range position instead of throwing. For example,
        // position 3 with 3 items gives null.
        if (notifications != null && position >= 0 && getItemCount() > position) {
            return notifications.get(position);
        }
        return null;
    }

    public ContentViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is used only to
        // supply the layout params.
        View view = inflater.inflate(R.layout.item_notification, parent, false);
        return new ContentViewHolder(view);
    }

    public void bindContent(ContentViewHolder holder, int position) {
        // The position is recorded so the holder's click handlers can look up the same
        // notification later.
        holder.setPosition(position);
        Notification notification = getNotification(position);
        User user = notification.getRelation().getUser();

        // Both branches set both views because holders are recycled. A holder reused from a row in
        // the other state would otherwise show the wrong control.
        if (notification.isFriend()) {
            ViewUtils.setVisibility(holder.requested, View.GONE);
            ViewUtils.setVisibility(holder.accepted, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(holder.requested, View.VISIBLE);
            ViewUtils.setVisibility(holder.accepted, View.GONE);
        }

        holder.nickname.setText(user.getNickname());
        holder.place.setText(notification.getPlace());
        holder.content.setText(String.valueOf(notification.getContent()));
        AvatarUtils.loadUserAvatar(holder.avatar, notification.getRelation().getUser());
        holder.gender.setImageResource(AvatarUtils.getGenderBadge(user.getGender()));

        // createAt is in seconds
        String timeText =
                RongDateUtils.getConversationListFormatDate(new Date(notification.getRelation().getRelation().getCreateAt() * 1000L));
        // The 1000L literal makes the product a long. A createAt of 1,500,000,000 seconds becomes
        // 1,500,000,000,000 ms without int overflow before it is formatted.
        holder.time.setText(timeText);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ContentViewHolder, so this cast holds for every
        // viewType.
        bindContent((ContentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContentViewHolder(parent, viewType);
    }

    /**
     * The class is inner, not static, so its handlers can reach the adapter's getNotification and
     * listener.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)   ImageView avatar;
        @Bind(R.id.iv_gender)   ImageView gender;
        @Bind(R.id.tv_nickname) TextView  nickname;
        @Bind(R.id.tv_content)  TextView  content;
        @Bind(R.id.tv_place)    TextView  place;
        @Bind(R.id.tv_time)     TextView  time;
        @Bind(R.id.btn_requested)  TextView requested;
        @Bind(R.id.tv_accepted) TextView  accepted;
        /**
         * This is the position from the last bind, not a live adapter position. All three handlers
         * look up their notification by it.
         */
        private int position;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @OnClick(R.id.item)
        void onClickListener() {
            Notification notification = getNotification(position);
            // No callback is made when the stored position no longer maps to an item.
            if (notification != null) {
                listener.onItemClick(notification, position);
            }
        }

        /**
         * The request button goes to onAcceptClick. In the presenter, that call sends the
         * accept-friend request.
         */
        @OnClick(R.id.btn_requested)
        void onAcceptClickListener() {
            Notification notification = getNotification(position);
            if (notification != null) {
                listener.onAcceptClick(notification, position);
            }
        }

        @OnLongClick(R.id.item)
        boolean onLongClickListener() {
            Notification notification = getNotification(position);
            if (notification != null) {
                listener.onLongClick(notification);
                // Returns true to consume the long press once the dialog is requested. It returns
                // false when there is no item, so the press passes on.
                return true;
            }
            return false;
        }
    }

    /**
     * NotificationPresenter implements this interface. The position arguments let it redraw only
     * the affected row after an accept.
     */
    public interface OnItemActionListener {
        void onItemClick(Notification notification, int position);
        void onLongClick(Notification notification);
        void onAcceptClick(Notification notification, int position);
    }
}
