/*
 * Injection entry points through which the sign-in fragment and the sign-in activity receive their
 * injected fields.
 */
package io.egg.hawk.modules.signin;

public interface SigninComponent {
    void injectFragment(SigninFragment fragment);
    void injectActivity(SigninActivity activity);
}
