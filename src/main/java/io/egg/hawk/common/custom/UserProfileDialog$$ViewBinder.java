/*
 * ButterKnife binder for UserProfileDialog. bind finds the avatar and gender images and the
 * nickname text in the source view tree and casts each one to its field type. It also routes
 * clicks on send_message to onSendMessageClicked through a debouncing listener. unbind nulls the
 * three fields.
 */
package io.egg.hawk.common.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class UserProfileDialog$$ViewBinder<T extends io.egg.hawk.common.custom.UserProfileDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
    // The scan_nickname id backs the showNickname field; any missing id makes findRequiredView
    // throw with the quoted description.
    view = finder.findRequiredView(source, R.id.scan_nickname, "field 'showNickname'");
    target.showNickname = (TextView) finder.castView(view, R.id.scan_nickname, "field 'showNickname'");
    view = finder.findRequiredView(source, R.id.gender, "field 'showGender'");
    target.showGender = (ImageView) finder.castView(view, R.id.gender, "field 'showGender'");
    view = finder.findRequiredView(source, R.id.send_message, "method 'onSendMessageClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.showNickname = null;
    target.showGender = null;
  }
}
