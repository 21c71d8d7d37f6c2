package io.egg.hawk.common.custom;

import android.view.View;

/**
 * Routes a click to the builder's onPositiveClick for HawkDialog, passing the dialog and the
 * clicked view.
 */
final class HawkDialogCancelClickListener implements View.OnClickListener {
  private final HawkDialog.Builder listener;
  private final HawkDialog dialog;

  private HawkDialogCancelClickListener(HawkDialog.Builder listener, HawkDialog dialog) {
    this.listener = listener;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(HawkDialog.Builder listener, HawkDialog dialog) {
    return new HawkDialogCancelClickListener(listener, dialog);
  }

  @Override public void onClick(View view) {
    listener.onPositiveClick(dialog, view);
  }
}
