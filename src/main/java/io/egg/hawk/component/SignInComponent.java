/*
 * Names the sign-in component in this package without adding any members.
 */
package io.egg.hawk.component;

import io.egg.hawk.modules.signin.SigninComponent;

public interface SignInComponent extends SigninComponent {}
