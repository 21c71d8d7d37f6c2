/*
 * ButterKnife view binder for SettingFragment: bind copies the avatar, message switch and logout
 * views into the fragment's fields and wires the logout, profile and friends rows to its click
 * handlers, while unbind clears the three fields.
 */
package io.egg.hawk.modules.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding when an id is missing from the layout, and castView checks
    // the view type; both use the given description in their error.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.logout, "field 'logout' and method 'onLogoutClicked'");
    target.logout = finder.castView(view, R.id.logout, "field 'logout'");
    // Debounced listeners drop further clicks on bound views until the main thread has handled the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLogoutClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.profile, "method 'onProfileClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onProfileClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.friends, "method 'onFriendClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onFriendClicked();
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.message = null;
    target.logout = null;
  }
}
