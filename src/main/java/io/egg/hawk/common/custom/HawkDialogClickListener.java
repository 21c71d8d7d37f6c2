/*
 * Forwards each view click to the given HawkDialog's onDismissTap along with the clicked view;
 * instances are built only through create.
 */
package io.egg.hawk.common.custom;

import android.view.View;

final class HawkDialogClickListener implements View.OnClickListener {
  private final HawkDialog dialog;

  private HawkDialogClickListener(HawkDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(HawkDialog dialog) {
    return new HawkDialogClickListener(dialog);
  }

  @Override public void onClick(View view) {
    dialog.onDismissTap(view);
  }
}
