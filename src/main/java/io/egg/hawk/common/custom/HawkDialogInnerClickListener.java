package io.egg.hawk.common.custom;

import android.view.View;

/**
 * Routes a click to the builder's onNegativeClick for HawkDialog, passing the dialog and the
 * clicked view.
 */
final class HawkDialogInnerClickListener implements View.OnClickListener {
  private final HawkDialog.Builder listener;
  private final HawkDialog dialog;

  private HawkDialogInnerClickListener(HawkDialog.Builder listener, HawkDialog dialog) {
    this.listener = listener;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(HawkDialog.Builder listener, HawkDialog dialog) {
    return new HawkDialogInnerClickListener(listener, dialog);
  }

  @Override public void onClick(View view) {
    listener.onNegativeClick(dialog, view);
  }
}
