package io.egg.hawk.modules.signin;

/**
 * Module passed to AppInjector.createSigninComponent. It declares no bindings of its own.
 */
public class SigninModule {

}
