/*
 * An Rx action run by the voice-call dialog's OK button; it calls the fragment's onRequestCall,
 * which swaps the buttons and requests a call.
 */
package io.egg.hawk.modules.signup;

final class RequestCallAction implements rx.functions.Action0 {
  private final SignupFragment fragment;

  private RequestCallAction(SignupFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action0 create(SignupFragment fragment) {
    return new RequestCallAction(fragment);
  }

  @Override public void call() {
    fragment.onRequestCall();
  }
}
