package io.egg.hawk.modules.signup;

import android.view.KeyEvent;
import android.view.View;

/**
 * Routes key events from the verification field to onLoginKey, which never consumes them.
 */
final class LoginKeyListener implements View.OnKeyListener {
  private final SignupFragment fragment;

  private LoginKeyListener(SignupFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnKeyListener create(SignupFragment fragment) {
    return new LoginKeyListener(fragment);
  }

  @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
    return fragment.onLoginKey(v, keyCode, event);
  }
}
