package io.egg.hawk.common.custom;

import android.view.View;

/**
 * Routes a click to the builder's onNegativeClick for AlertDialog, passing the dialog and the
 * clicked view.
 */
final class AlertDialogInnerClickListener implements View.OnClickListener {
  private final AlertDialog.Builder listener;
  private final AlertDialog dialog;

  private AlertDialogInnerClickListener(AlertDialog.Builder listener, AlertDialog dialog) {
    this.listener = listener;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(AlertDialog.Builder listener, AlertDialog dialog) {
    return new AlertDialogInnerClickListener(listener, dialog);
  }

  @Override public void onClick(View view) {
    listener.onNegativeClick(dialog, view);
  }
}
