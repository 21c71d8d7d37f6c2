/*
 * Shows a centered dialog with no title from the add-to-blacklist layout. The only bound control
 * is cancel, which dismisses it.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.egg.hawk.R;

public class BlacklistDialog extends Dialog {

  @OnClick(R.id.cancel)
  void onCancelClicked() {
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_add_to_blacklist);
    // Binding follows setContentView so the cancel view exists when its click listener is
    // attached.
    ButterKnife.bind(this);

    final Window window = getWindow();
    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  /**
   * The constructor is protected, so only code in this package or a subclass can create the
   * dialog.
   */
  protected BlacklistDialog(Context context) {
    super(context);
  }
}
