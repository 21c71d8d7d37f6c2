/*
 * Wires BlacklistDialog's cancel view to onCancelClicked through a debouncing listener. No view
 * fields are bound, so unbind has nothing to clear.
 */
package io.egg.hawk.common.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class BlacklistDialog$$ViewBinder<T extends BlacklistDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
    // Repeated taps before the listener re-enables itself reach onCancelClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
