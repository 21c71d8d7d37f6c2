/*
 * Connects an AppCompatActivity's toolbar to its support action bar, sets the toolbar's title and
 * wires its navigation button to back presses. setupToolbar must run first because it finds and
 * stores the toolbar. Until then the title setters do nothing, and the back-navigation methods set
 * the indicator but attach no click listener.
 */
package io.egg.hawk.common;

import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import io.egg.hawk.R;

import javax.inject.Inject;

public class ToolbarManager {
    private AppCompatActivity activity;
    /**
     * Null until setupToolbar finds R.id.toolbar_actionbar in the activity's current layout, and
     * it stays null if the layout has no such view.
     */
    private Toolbar toolbar;

    @Inject
    public ToolbarManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    void handleBackClick(View view) {
        activity.onBackPressed();
    }

    /**
     * The callback runs before onBackPressed, so it acts while the current screen is still in
     * place.
     */
    final void handleNavigationClick(rx.functions.Action0 clickHandler, View view) {
        clickHandler.call();
        activity.onBackPressed();
    }

    public void setupToolbar() {
        toolbar = (Toolbar) activity.findViewById(R.id.toolbar_actionbar);

        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);

            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // Clears any title set when the toolbar became the action bar, so only setTitle or
                // setTitleRes fills it.
                actionBar.setTitle(null);
            }
        }
    }

    public void setTitleRes(@StringRes int res) {
        if (toolbar != null) {
            toolbar.setTitle(res);
        }
    }

    public void setTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void enableBackNavigation(rx.functions.Action0 callback) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.navi_back);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);

            if (toolbar != null) {
                // Same setup as enableDefaultBackNavigation, except that a click runs callback
                // before the back press.
                toolbar.setNavigationOnClickListener(CallbackClickListener.create(this, callback));
            }
        }
    }

    public String getTitle() {
        // Returns "" instead of null when there is no toolbar or it has no title.
        return toolbar != null && toolbar.getTitle() != null ? toolbar.getTitle().toString() : "";
    }

    public void enableDefaultBackNavigation() {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.navi_back);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(BackClickListener.create(this));
            }
        }
    }
}
