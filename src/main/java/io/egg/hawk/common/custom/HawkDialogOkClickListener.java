/*
 * Forwards each view click to the given HawkDialog's onDismissClick along with the clicked view;
 * instances are built only through create.
 */
package io.egg.hawk.common.custom;

import android.view.View;

final class HawkDialogOkClickListener implements View.OnClickListener {
  private final HawkDialog dialog;

  private HawkDialogOkClickListener(HawkDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(HawkDialog dialog) {
    return new HawkDialogOkClickListener(dialog);
  }

  @Override public void onClick(View view) {
    dialog.onDismissClick(view);
  }
}
