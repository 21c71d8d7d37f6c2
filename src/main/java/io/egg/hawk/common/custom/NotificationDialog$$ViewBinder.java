/*
 * Connects a NotificationDialog to its inflated layout. bind finds each required view by id in the
 * source, casts it and stores it on the target's package-visible fields, then routes the positive
 * button to accept(). unbind clears those same fields. The quoted strings only label the field or
 * method in the exception that findRequiredView throws when an id is absent from the layout.
 */
package io.egg.hawk.common.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class NotificationDialog$$ViewBinder<T extends io.egg.hawk.common.custom.NotificationDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.iv_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'mGender'");
    target.mGender = finder.castView(view, R.id.iv_gender, "field 'mGender'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.tv_nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'mPlaceName'");
    target.mPlaceName = finder.castView(view, R.id.tv_place, "field 'mPlaceName'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.tv_message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.btn_positive, "method 'accept'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap runs accept(), and its dismiss, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five view fields are cleared; the click listener set in bind stays on the button
    // view.
    target.mAvatar = null;
    target.mGender = null;
    target.mNickname = null;
    target.mPlaceName = null;
    target.mMessage = null;
  }
}
