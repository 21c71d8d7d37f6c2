/*
 * A centred, title-less permission notice with a single OK button, normally built through Builder.
 * build() installs an OK handler that dismisses and then calls the optional dismiss listener, and
 * sets whether outside touches cancel; when they don't, it also consumes the back key. onCreate
 * inflates and binds the layout and attaches that handler to the button, or a plain dismiss when
 * the dialog was made with the constructor alone.
 */
package io.egg.hawk.common.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.egg.hawk.R;
import rx.functions.Action0;

public class PermissionDialog extends Dialog {

    /**
     * Set only by Builder.build() and read in onCreate, so it takes effect only if it is set
     * before the dialog is first shown.
     */
    private View.OnClickListener okClickListener;

    public PermissionDialog(Context context) {
        super(context);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    void onOkClicked(View view) {
        dismiss();
    }

    @Bind(R.id.permission_ok)
    Button permissionOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(0));

        if (okClickListener != null) {
            permissionOk.setOnClickListener(okClickListener);
        } else {
            // Fallback for dialogs made without the builder: dismiss only, with no callback.
            permissionOk.setOnClickListener(this::onOkClicked);
        }
    }

    public static class Builder {

        private Context context;
        private Action0 dismissListener;
        /**
         * Defaults to true, so an untouched builder gives a dialog that closes on outside touch
         * and keeps the normal back key.
         */
        private boolean cancelOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Dismisses first and then calls the listener, so the callback runs after the dialog is
         * gone. Only the OK button reaches this; cancelling by outside touch does not call
         * dismissListener.
         */
        final void onPermissionClicked(PermissionDialog dialog, View view) {
            dialog.dismiss();
            if (dismissListener != null) {
                dismissListener.call();
            }
        }

        /**
         * Returning true consumes the event, so both the down and up of the back key are
         * swallowed, while every other key returns false and keeps its default handling.
         */
        static boolean onBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        }

        public Builder setDismissListener(Action0 dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public PermissionDialog build() {
            PermissionDialog dialog = new PermissionDialog(context);
            // The lambda reads the builder's dismissListener field when clicked, not when built,
            // so a later setDismissListener on the same builder still applies.
            dialog.okClickListener = view -> onPermissionClicked(dialog, view);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            if (!cancelOnTouchOutside) {
                // Swallow the back key so the dialog can't be dismissed with it
                dialog.setOnKeyListener(Builder::onBackKey);
            }
            return dialog;
        }
    }
}
