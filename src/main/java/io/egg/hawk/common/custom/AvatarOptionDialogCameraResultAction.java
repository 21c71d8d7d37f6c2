/*
 * Routes each value of a stream to one dialog's camera-result handler. create is the only way to
 * build one, and each action holds a reference to its dialog for as long as the action lives.
 */
package io.egg.hawk.common.custom;

import rx.functions.Action1;

/**
 * Passes the emitted value to onCameraResult. An item that is not a Boolean fails the cast with
 * ClassCastException.
 */
final class AvatarOptionDialogCameraResultAction implements Action1 {
  private final AvatarOptionDialog dialog;

  private AvatarOptionDialogCameraResultAction(AvatarOptionDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(AvatarOptionDialog dialog) {
    return new AvatarOptionDialogCameraResultAction(dialog);
  }

  @Override public void call(Object object) {
    dialog.onCameraResult((Boolean) object);
  }
}
