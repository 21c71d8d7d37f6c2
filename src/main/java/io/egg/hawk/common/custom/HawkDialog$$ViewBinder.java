/*
 * Binds HawkDialog's illustration image, two buttons and description text into its fields by id.
 * unbind nulls all four, so the dialog holds no views after unbinding.
 */
package io.egg.hawk.common.custom;

import android.view.View;

import butterknife.ButterKnife;

import io.egg.hawk.R;

public class HawkDialog$$ViewBinder<T extends HawkDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is not in the content.
    // castView throws the same way when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.iv_illustration, "field 'mIllustrationView'");
    target.mIllustrationView = finder.castView(view, R.id.iv_illustration, "field 'mIllustrationView'");
    view = finder.findRequiredView(source, R.id.btn_negative, "field 'mNegativeButton'");
    target.mNegativeButton = finder.castView(view, R.id.btn_negative, "field 'mNegativeButton'");
    view = finder.findRequiredView(source, R.id.btn_positive, "field 'mPositiveButton'");
    target.mPositiveButton = finder.castView(view, R.id.btn_positive, "field 'mPositiveButton'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mDescriptionView'");
    target.mDescriptionView = finder.castView(view, R.id.tv_description, "field 'mDescriptionView'");
  }

  @Override public void unbind(T target) {
    target.mIllustrationView = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;
    target.mDescriptionView = null;
  }
}
