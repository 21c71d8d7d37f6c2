/*
 * Binds the three AlertDialog views from the dialog's content into its button and description
 * fields by id. unbind clears all three fields.
 */
package io.egg.hawk.common.custom;

import android.view.View;

import butterknife.ButterKnife;

import io.egg.hawk.R;

public class AlertDialog$$ViewBinder<T extends AlertDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent. castView throws the
    // same way when the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.btn_negative, "field 'mNegativeButton'");
    target.mNegativeButton = finder.castView(view, R.id.btn_negative, "field 'mNegativeButton'");
    view = finder.findRequiredView(source, R.id.btn_positive, "field 'mPositiveButton'");
    target.mPositiveButton = finder.castView(view, R.id.btn_positive, "field 'mPositiveButton'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mDescriptionView'");
    target.mDescriptionView = finder.castView(view, R.id.tv_description, "field 'mDescriptionView'");
  }

  @Override public void unbind(T target) {
    target.mNegativeButton = null;
    target.mPositiveButton = null;
    target.mDescriptionView = null;
  }
}
