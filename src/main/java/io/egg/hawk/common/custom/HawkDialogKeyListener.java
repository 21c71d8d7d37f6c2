/*
 * A single stateless instance from instance() passes each dialog key event to
 * HawkDialog.Builder.isBackKeyEvent and returns its result, true meaning the key was consumed.
 */
package io.egg.hawk.common.custom;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class HawkDialogKeyListener implements DialogInterface.OnKeyListener {
  private static final HawkDialogKeyListener INSTANCE = new HawkDialogKeyListener();

  private HawkDialogKeyListener() {
  }

  public static DialogInterface.OnKeyListener instance() {
    return INSTANCE;
  }

  @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return HawkDialog.Builder.isBackKeyEvent(dialog, keyCode, event);
  }
}
