/*
 * Wraps one AppCompatActivity and hands it out as itself, as Activity and as Context, along with
 * its layout inflater, its resources and the shared default AppListener; the
 * ActivityModule_Provide factories call these methods.
 */
package io.egg.hawk.modules;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

public class ActivityModule {

    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    @NonNull
    AppCompatActivity getCompatActivity() {
        return activity;
    }

    @NonNull
    Activity getActivity() {
        return activity;
    }

    // Exposes the activity as a context.
    @NonNull
    Context getContext() {
        return activity;
    }

    @NonNull
    LayoutInflater getLayoutInflater() {
        return activity.getLayoutInflater();
    }

    @NonNull
    AppListener getAppListener() {
        return AppListener.DEFAULT;
    }

    Resources getResources() {
        return activity.getResources();
    }
}
