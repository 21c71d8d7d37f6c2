/*
 * Adapts SignupFragment's onSignUpKey to Android's View.OnKeyListener, so that method can be set
 * on a view without the fragment implementing the interface.
 */
package io.egg.hawk.modules.signup;

import android.view.KeyEvent;
import android.view.View;

/**
 * Routes key events from the verification field to onSignUpKey, which never consumes them.
 */
final class SignupKeyListener implements View.OnKeyListener {
  private final SignupFragment fragment;

  /**
   * Instances come only from create.
   */
  private SignupKeyListener(SignupFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnKeyListener create(SignupFragment fragment) {
    return new SignupKeyListener(fragment);
  }

  @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
    return fragment.onSignUpKey(v, keyCode, event);
  }
}
