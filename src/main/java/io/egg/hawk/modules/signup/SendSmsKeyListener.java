/*
 * Forwards each password-field key to the fragment's onSendSmsKey and returns its answer, which is
 * always false, so the field still handles the key.
 */
package io.egg.hawk.modules.signup;

import android.view.KeyEvent;
import android.view.View;

final class SendSmsKeyListener implements View.OnKeyListener {
  private final SignupFragment fragment;

  private SendSmsKeyListener(SignupFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnKeyListener create(SignupFragment fragment) {
    return new SendSmsKeyListener(fragment);
  }

  @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
    return fragment.onSendSmsKey(v, keyCode, event);
  }
}
