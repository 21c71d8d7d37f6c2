/*
 * Passes every key event from the password field to the fragment's handleKey and returns its
 * result, which is false, so the field still handles the key.
 */
package io.egg.hawk.modules.signin;

import android.view.KeyEvent;
import android.view.View;

final class SigninKeyListener implements View.OnKeyListener {
  private final SigninFragment fragment;

  private SigninKeyListener(SigninFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnKeyListener create(SigninFragment fragment) {
    return new SigninKeyListener(fragment);
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    return fragment.handleKey(v, keyCode, event);
  }
}
