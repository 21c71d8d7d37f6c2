/*
 * Names the sign-up component in this package without adding any members.
 */
package io.egg.hawk.component;

import io.egg.hawk.modules.signup.SignupComponent;

public interface SignUpComponent extends SignupComponent {}
