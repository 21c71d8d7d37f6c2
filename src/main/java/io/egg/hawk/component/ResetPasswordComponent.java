/*
 * Names the reset-password component in this package without adding any members.
 */
package io.egg.hawk.component;

import io.egg.hawk.modules.resetPassword.ResetComponent;

public interface ResetPasswordComponent extends ResetComponent {}
