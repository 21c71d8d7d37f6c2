/*
 * Binds ErrorDialog's message text view into its error field and wires the ok view to
 * onCancelClicked through a debouncing listener. unbind clears only error, the one view kept in a
 * field.
 */
package io.egg.hawk.common.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class ErrorDialog$$ViewBinder<T extends ErrorDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.error_message, "field 'error'");
    target.error = finder.castView(view, R.id.error_message, "field 'error'");
    view = finder.findRequiredView(source, R.id.ok, "method 'onCancelClicked'");
    // Taps arriving before the listener re-enables itself are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.error = null;
  }
}
