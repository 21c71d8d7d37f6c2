/*
 * Names the welcome component in this package without adding any members.
 */
package io.egg.hawk.component;

public interface WelcomeComponent extends io.egg.hawk.modules.WelcomeComponent {}
