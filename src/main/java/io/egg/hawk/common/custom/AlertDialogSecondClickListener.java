/*
 * Forwards each view click to the given AlertDialog's onDismissClick with the clicked view; the
 * private constructor means instances come only from create.
 */
package io.egg.hawk.common.custom;

import android.view.View;

final class AlertDialogSecondClickListener implements View.OnClickListener {
    private final AlertDialog dialog;

    private AlertDialogSecondClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AlertDialog dialog) {
        return new AlertDialogSecondClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onDismissClick(view);
    }
}
