/*
 * Injects the signup activity and fragment; SignupActivity.createInjector builds it.
 */
package io.egg.hawk.modules.signup;

public interface SignupComponent {

    void injectActivity(SignupActivity activity);

    void injectFragment(SignupFragment fragment);
}
