/*
 * Shows a centered dialog with no title, holding one error message and an ok control that
 * dismisses it. The constructor stores the message, and onCreate writes it into the text view, so
 * it takes effect on the first show().
 */
package io.egg.hawk.common.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.egg.hawk.R;

public class ErrorDialog extends Dialog {

  @Bind(R.id.error_message)
  TextView error;
  String message;

  public ErrorDialog(Context context, String message) {
    super(context);
    this.message = message;
  }

  @OnClick(R.id.ok)
  void onCancelClicked() {
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_error);
    ButterKnife.bind(this);

    final Window window = getWindow();
    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // A null message shows empty text, since TextView treats null as an empty string.
    error.setText(message);
  }
}
