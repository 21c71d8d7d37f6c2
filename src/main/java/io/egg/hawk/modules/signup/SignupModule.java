/*
 * A module with no members; createInjector passes a new instance on each call.
 */
package io.egg.hawk.modules.signup;

public class SignupModule {
}
