/*
 * Injects the reset-password fragment and its host activity.
 */
package io.egg.hawk.modules.resetPassword;

public interface ResetComponent {

    void inject(ResetFragment resetFragment);

    void inject(ResetActivity resetActivity);

}
