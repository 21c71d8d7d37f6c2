/*
 * Binds AvatarOptionDialog's two option buttons into its fields and wires the cancel view to
 * onCancelClicked. unbind clears only the button fields, because the cancel view is not kept in a
 * field.
 */
package io.egg.hawk.common.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class AvatarOptionDialog$$ViewBinder<T extends AvatarOptionDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_take_photo, "field 'takePhoto'");
    target.takePhoto = finder.castView(view, R.id.avatar_take_photo, "field 'takePhoto'");
    view = finder.findRequiredView(source, R.id.avatar_open_gallery, "field 'openGallery'");
    target.openGallery = finder.castView(view, R.id.avatar_open_gallery, "field 'openGallery'");
    view = finder.findRequiredView(source, R.id.avatar_cancel, "method 'onCancelClicked'");
    // The debouncing listener ignores a click that arrives before its posted re-enable runs. A
    // quick double tap therefore calls onCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.takePhoto = null;
    target.openGallery = null;
  }
}
