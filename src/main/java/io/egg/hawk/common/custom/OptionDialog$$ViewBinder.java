/*
 * Binds an OptionDialog's container and title views by id onto its fields and sends clicks on the
 * cancel view to onCancelClicked(); unbind nulls the two fields. If an id is missing,
 * findRequiredView throws with the quoted label.
 */
package io.egg.hawk.common.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class OptionDialog$$ViewBinder<T extends io.egg.hawk.common.custom.OptionDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The cancel view is looked up only to attach its listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mContainer = null;
    target.mTitle = null;
  }
}
