/*
 * Lets callers look up an activity's content root; DEFAULT finds the view with id
 * android.R.id.content through ButterKnife.findById and returns it as a ViewGroup.
 */
package io.egg.hawk.modules;

import android.app.Activity;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public interface AppListener {
    AppListener DEFAULT = new AppListener() {
        @Override
        public ViewGroup findContentView(Activity activity) {
            return ButterKnife.findById(activity, android.R.id.content);
        }
    };

    ViewGroup findContentView(Activity activity);
}
