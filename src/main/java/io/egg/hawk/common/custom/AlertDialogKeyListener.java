/*
 * One stateless instance, obtained through instance(), hands each dialog key event to
 * AlertDialog.Builder.isBackKeyEvent and returns its answer, where true tells the dialog the key
 * was consumed.
 */
package io.egg.hawk.common.custom;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class AlertDialogKeyListener implements DialogInterface.OnKeyListener {
    private static final AlertDialogKeyListener INSTANCE = new AlertDialogKeyListener();

    private AlertDialogKeyListener() {
    }

    public static DialogInterface.OnKeyListener instance() {
        return INSTANCE;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return AlertDialog.Builder.isBackKeyEvent(dialog, keyCode, event);
    }
}
