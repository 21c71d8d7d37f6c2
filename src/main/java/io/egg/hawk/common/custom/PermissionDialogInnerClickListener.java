/*
 * Pairs a PermissionDialog with its Builder, so each click on the view calls the builder's
 * onPermissionClicked with both the dialog and the clicked view; both references are fixed when
 * create builds the listener.
 */
package io.egg.hawk.common.custom;

import android.view.View;

final class PermissionDialogInnerClickListener implements View.OnClickListener {
  private final PermissionDialog.Builder listener;
  private final PermissionDialog dialog;

  private PermissionDialogInnerClickListener(PermissionDialog.Builder listener,
      PermissionDialog dialog) {
    this.listener = listener;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(PermissionDialog.Builder listener,
      PermissionDialog dialog) {
    return new PermissionDialogInnerClickListener(listener, dialog);
  }

  @Override public void onClick(View view) {
    listener.onPermissionClicked(dialog, view);
  }
}
