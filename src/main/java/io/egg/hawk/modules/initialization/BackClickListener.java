/*
 * Adapts a toolbar navigation click into a call to InitializationActivity.navigateBack, keeping
 * the activity reference for as long as the listener stays installed.
 */
package io.egg.hawk.modules.initialization;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    public static View.OnClickListener create(InitializationActivity activity) {
        return new BackClickListener(activity);
    }

    private final InitializationActivity activity;

    private BackClickListener(InitializationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigateBack(v);
    }
}
