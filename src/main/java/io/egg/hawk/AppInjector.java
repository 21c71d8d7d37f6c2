/*
 * Builds the per-screen injection components from the graphs held by the HawkApp behind an
 * activity. Sign-in, sign-up and reset-password come from the app-wide graph, which exists from
 * onCreate on. The activity, initialization and setting components come from the account graph,
 * which getComponent rebuilds whenever the stored user's id differs from the one it was built for.
 * A screen built after a login therefore sees the new account. Every method casts the activity's
 * application to HawkApp, which fails with ClassCastException for any other Application.
 */
package io.egg.hawk;

import android.app.Activity;

import io.egg.hawk.component.AppComponent;
import io.egg.hawk.component.DataComponent;
import io.egg.hawk.modules.ActivityComponent;
import io.egg.hawk.modules.ActivityModule;
import io.egg.hawk.modules.initialization.InitializationComponent;
import io.egg.hawk.modules.initialization.InitializationModule;
import io.egg.hawk.modules.resetPassword.ResetComponent;
import io.egg.hawk.modules.resetPassword.ResetModule;
import io.egg.hawk.modules.setting.SettingComponent;
import io.egg.hawk.modules.setting.SettingModule;
import io.egg.hawk.modules.signin.SigninComponent;
import io.egg.hawk.modules.signin.SigninModule;
import io.egg.hawk.modules.signup.SignupComponent;
import io.egg.hawk.modules.signup.SignupModule;

/**
 * Builds the screens' components: the account screens from the app graph, the others from the
 * logged-in account's graph.
 */
public final class AppInjector {

  /**
   * Only static entry points; never instantiated.
   */
  private AppInjector() {
  }

  private static AppComponent app(Activity activity) {
    return ((HawkApp) activity.getApplication()).getAppComponent();
  }

  /**
   * Goes through getComponent, so this call may build a new account graph; HawkApp synchronizes
   * that step.
   */
  private static DataComponent account(Activity activity) {
    return ((HawkApp) activity.getApplication()).getComponent();
  }

  public static ActivityComponent createActivityComponent(Activity activity, ActivityModule module) {
    return account(activity).moduleComponent(module);
  }

  /**
   * Same result as createActivityComponent; both reach the same account graph.
   */
  public static ActivityComponent create(Activity activity, ActivityModule module) {
    return createActivityComponent(activity, module);
  }

  public static InitializationComponent initializationComponent(Activity activity, ActivityModule module,
      InitializationModule initializationModule) {
    return account(activity).initializationComponent(module, initializationModule);
  }

  public static SettingComponent buildSettingComponent(Activity activity, ActivityModule module,
      SettingModule settingModule) {
    return account(activity).settingComponent(module, settingModule);
  }

  public static SigninComponent createSigninComponent(Activity activity, ActivityModule module, SigninModule signinModule) {
    return app(activity).signInComponent(module, signinModule);
  }

  public static SignupComponent createSignupComponent(Activity activity, ActivityModule module,
      SignupModule signupModule) {
    return app(activity).signUpComponent(module, signupModule);
  }

  public static ResetComponent createResetComponent(Activity activity, ActivityModule module, ResetModule resetModule) {
    return app(activity).resetPasswordComponent(module, resetModule);
  }
}
