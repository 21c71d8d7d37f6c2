package io.egg.hawk.modules.resetPassword;

/**
 * Has no bindings; it is passed to AppInjector.createResetComponent together with ActivityModule.
 */
public class ResetModule {
}
