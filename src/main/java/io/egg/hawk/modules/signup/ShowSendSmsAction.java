/*
 * An Rx action run by the voice-call dialog's cancel button; it shows the SMS button again, hides
 * the call button and requests nothing.
 */
package io.egg.hawk.modules.signup;

final class ShowSendSmsAction implements rx.functions.Action0 {
  private final SignupFragment fragment;

  private ShowSendSmsAction(SignupFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action0 create(SignupFragment fragment) {
    return new ShowSendSmsAction(fragment);
  }

  @Override public void call() {
    fragment.showSendSmsButton();
  }
}
