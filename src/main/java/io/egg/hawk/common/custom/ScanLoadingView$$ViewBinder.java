/*
 * Binds the scan animation's man, woman and line views by id onto ScanLoadingView's fields as
 * plain Views, so no cast is needed, and nulls them on unbind; findRequiredView throws with the
 * quoted label if an id is missing from the layout.
 */
package io.egg.hawk.common.custom;

import android.view.View;

import butterknife.ButterKnife;

import io.egg.hawk.R;

public class ScanLoadingView$$ViewBinder<T extends io.egg.hawk.common.custom.ScanLoadingView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scan_loading_man, "field 'mLoadingManView'");
    target.mLoadingManView = view;
    view = finder.findRequiredView(source, R.id.scan_loading_woman, "field 'mLoadingWomanView'");
    target.mLoadingWomanView = view;
    view = finder.findRequiredView(source, R.id.scan_line, "field 'mLoadingLineView'");
    target.mLoadingLineView = view;
  }

  @Override
  public void unbind(T target) {
    target.mLoadingManView = null;
    target.mLoadingWomanView = null;
    target.mLoadingLineView = null;
  }
}
