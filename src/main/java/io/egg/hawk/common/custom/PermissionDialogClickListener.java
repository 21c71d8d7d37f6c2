/*
 * Forwards each view click to the given PermissionDialog's onOkClicked with the clicked view; the
 * private constructor leaves create as the only factory.
 */
package io.egg.hawk.common.custom;

import android.view.View;

final class PermissionDialogClickListener implements View.OnClickListener {
  private final PermissionDialog dialog;

  private PermissionDialogClickListener(PermissionDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(PermissionDialog dialog) {
    return new PermissionDialogClickListener(dialog);
  }

  @Override public void onClick(View view) {
    dialog.onOkClicked(view);
  }
}
