/*
 * Binds a PermissionDialog's OK button by id onto its permissionOk field and nulls it on unbind;
 * no click listener is set here, because PermissionDialog attaches one itself in onCreate.
 */
package io.egg.hawk.common.custom;

import android.view.View;

import butterknife.ButterKnife;

import io.egg.hawk.R;

public class PermissionDialog$$ViewBinder<T extends io.egg.hawk.common.custom.PermissionDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.permission_ok, "field 'permissionOk'");
    target.permissionOk = finder.castView(view, R.id.permission_ok, "field 'permissionOk'");
  }

  @Override
  public void unbind(T target) {
    target.permissionOk = null;
  }
}
