/*
 * Declares the entry points through which the application component builds narrower components:
 * one from a LocationModule, one from an ActivityModule alone, three that pair an ActivityModule
 * with a reset, sign-in or sign-up module, and a data component built from AccountPreferences.
 */
package io.egg.hawk.component;

import io.egg.hawk.ApplicationComponent;
import io.egg.hawk.data.AccountPreferences;
import io.egg.hawk.modules.ActivityModule;
import io.egg.hawk.modules.resetPassword.ResetModule;
import io.egg.hawk.modules.signin.SigninModule;
import io.egg.hawk.modules.signup.SignupModule;
import io.egg.hawk.service.LocationModule;

public interface AppComponent extends ApplicationComponent {

  ServiceComponent serviceComponent(LocationModule module);

  WelcomeComponent welcomeComponent(ActivityModule module);

  ResetPasswordComponent resetPasswordComponent(ActivityModule activityModule, ResetModule resetModule);

  SignInComponent signInComponent(ActivityModule activityModule, SigninModule signinModule);

  SignUpComponent signUpComponent(ActivityModule activityModule, SignupModule signupModule);

  DataComponent dataComponent(AccountPreferences preferences);
}
