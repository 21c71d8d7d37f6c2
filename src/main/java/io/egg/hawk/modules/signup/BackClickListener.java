/*
 * Routes a toolbar navigation click to the activity's onBackClicked, which does a normal back
 * press; showBackArrow installs it.
 */
package io.egg.hawk.modules.signup;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final SignupActivity activity;

    private BackClickListener(SignupActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SignupActivity target) {
        return new BackClickListener(target);
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClicked(view);
    }
}
