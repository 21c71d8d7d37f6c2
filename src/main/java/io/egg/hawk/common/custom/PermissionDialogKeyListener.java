/*
 * One shared, stateless instance from instance() hands each dialog key event to
 * PermissionDialog.Builder.onBackKey and returns its result, which tells the dialog whether the
 * key was consumed.
 */
package io.egg.hawk.common.custom;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class PermissionDialogKeyListener implements DialogInterface.OnKeyListener {
  private static final PermissionDialogKeyListener INSTANCE = new PermissionDialogKeyListener();

  private PermissionDialogKeyListener() {
  }

  public static DialogInterface.OnKeyListener instance() {
    return INSTANCE;
  }

  @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return PermissionDialog.Builder.onBackKey(dialog, keyCode, event);
  }
}
