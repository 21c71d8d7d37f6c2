package io.egg.hawk.modules.signup;

/**
 * Dialog cancel action: brings back the SMS button without requesting a call.
 */
final class ShowSendSmsAction implements rx.c.a_2 {
  private final SignupFragment fragment;

  private ShowSendSmsAction(SignupFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.c.a_2 create(SignupFragment fragment) {
    return new ShowSendSmsAction(fragment);
  }

  @Override public void call() {
    fragment.showSendSmsButton();
  }
}
