/*
 * Connects one notification row. bind finds each required view by id, casts it into the holder's
 * fields and attaches the row's listeners, which call methods on ContentViewHolder. The request
 * button and the whole item get debounced click listeners, and the item also gets a long-click
 * listener. unbind clears the eight view fields but leaves the listeners attached to the views.
 */
package io.egg.hawk.modules.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class NotificationAdapter$ContentViewHolder$$ViewBinder<T extends NotificationAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.iv_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.iv_gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.tv_nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'place'");
    target.place = finder.castView(view, R.id.tv_place, "field 'place'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
    // This one lookup serves both the requested field and its click handler, so the same view gets
    // setOnClickListener below.
    view = finder.findRequiredView(source, R.id.btn_requested, "field 'requested' and method 'onAcceptClickListener'");
    target.requested = finder.castView(view, R.id.btn_requested, "field 'requested'");
    // The listener is debounced, so a quick second tap does not call onAcceptClickListener twice
    // and start a second accept request.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onAcceptClickListener();
          }
        });
    view = finder.findRequiredView(source, R.id.tv_accepted, "field 'accepted'");
    target.accepted = finder.castView(view, R.id.tv_accepted, "field 'accepted'");
    // R.id.item has no field. It is looked up only to attach the click and long-click handlers.
    view = finder.findRequiredView(source, R.id.item, "method 'onClickListener' and method 'onLongClickListener'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickListener();
          }
        });
    view.setOnLongClickListener(
        new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            // The holder's boolean is returned unchanged. true consumes the long press, and false
            // leaves it to normal handling.
            return target.onLongClickListener();
          }
        });
  }

  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.gender = null;
    target.nickname = null;
    target.content = null;
    target.place = null;
    target.time = null;
    target.requested = null;
    target.accepted = null;
  }
}
