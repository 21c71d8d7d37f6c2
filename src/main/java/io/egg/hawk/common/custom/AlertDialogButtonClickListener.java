/*
 * Forwards each view click to the given AlertDialog's onDismissTap with the clicked view;
 * instances come only from create, as the constructor is private.
 */
package io.egg.hawk.common.custom;

import android.view.View;

final class AlertDialogButtonClickListener implements View.OnClickListener {
  private final AlertDialog dialog;

  private AlertDialogButtonClickListener(AlertDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(AlertDialog dialog) {
    return new AlertDialogButtonClickListener(dialog);
  }

  @Override public void onClick(View view) {
    dialog.onDismissTap(view);
  }
}
