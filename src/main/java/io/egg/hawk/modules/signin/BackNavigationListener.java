/*
 * Forwards a toolbar navigation click to the sign-in activity's navigateBack, which runs its
 * back-press handling; create is the only way to build one.
 */
package io.egg.hawk.modules.signin;

import android.view.View;

final class BackNavigationListener implements View.OnClickListener {
  private final SigninActivity activity;

  private BackNavigationListener(SigninActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SigninActivity activity) {
    return new BackNavigationListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.navigateBack(v);
  }
}
