/*
 * Base activity that inflates a layout, binds views, runs subclass setup, and then passes each
 * lifecycle event to a list of ActivityCallback objects. A subclass builds that list with
 * callbackBuilder().register(...).ok(), for example inside initialize(), and ok() replaces the
 * whole list at once. For back press, configuration change and state save or restore, every
 * callback is asked, and the framework's default runs only if all of them return true. The
 * injected toolbar and loading helpers are used from onCreate and from the loading methods, so
 * injection must have filled them before then.
 */
package io.egg.hawk.common.base2;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import io.egg.hawk.common.LoadToast;
import io.egg.hawk.common.ToolbarManager;
import io.egg.hawk.common.custom.ErrorDialog;
import io.egg.hawk.common.util.AnalyticsUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity
  implements ActivityCompat.OnRequestPermissionsResultCallback {

  @Inject ToolbarManager toolbarManager;
  @Inject LoadToast loadingController;
  /**
   * Starts as an immutable empty set, so the dispatch loops do nothing until ok() installs a list.
   * The field is swapped wholesale and never mutated in place.
   */
  private Collection<ActivityCallback> callbacks = Collections.emptySet();

  /**
   * Delivers the launch intent to onIntent. Later intents reach callbacks through onNewIntent
   * instead.
   */
  protected void dispatchIntent(@NonNull Intent intent) {
    for (ActivityCallback callback : callbacks) {
      callback.onIntent(intent);
    }
  }

  public void showError(String s) {
    // Loading is hidden before the error dialog is shown.
    hideLoading();
    new ErrorDialog(this, s).show();
  }

  /**
   * Returning 0 skips setContentView and view binding in onCreate.
   */
  @LayoutRes protected abstract int getLayoutId();

  protected CallbackBuilder callbackBuilder() {
    return new CallbackBuilder();
  }

  protected abstract void initialize();

  protected void bindViews() {
    ButterKnife.bind(this);
  }

  public void hideLoading() {
    loadingController.hideDelayed();
  }

  public void showLoading() {
    loadingController.show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    for (ActivityCallback callback : callbacks) {
      callback.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public void onBackPressed() {
    // every callback is asked; the default handling runs only if none of them vetoes it
    boolean handle = true;
    for (ActivityCallback callback : callbacks) {
      handle = callback.onBackPressed() & handle;
    }

    if (handle) {
      super.onBackPressed();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    boolean handle = true;
    for (ActivityCallback callback : callbacks) {
      // Same veto rule as back press. The & operator never short-circuits, so with callbacks
      // returning true, false, true all three run, handle ends false, and the super call is
      // skipped.
      handle = callback.onConfigurationChanged(configuration) & handle;
    }

    if (handle) {
      super.onConfigurationChanged(configuration);
    }
  }

  @Override protected void onCreate(Bundle save) {
    super.onCreate(save);

    int layoutId = getLayoutId();
    // With a layout id of 0, no layout is set and ButterKnife binding is skipped as well.
    if (layoutId != 0) {
      setContentView(layoutId);
      bindViews();
    }

    AnalyticsUtils.startAppsee();
    // initialize() runs before the intent is dispatched, so callbacks registered inside it receive
    // the launch intent. Callbacks installed after this point miss it.
    initialize();
    Intent intent = getIntent();
    dispatchIntent(intent);

    // Runs last, after the content view exists. toolbarManager must already be injected by now.
    toolbarManager.setupToolbar();
  }

  @Override protected void onDestroy() {
    // The superclass runs before callbacks are notified. Every lifecycle forwarder in this class
    // uses the same super-first order.
    super.onDestroy();
    for (ActivityCallback callback : callbacks) {
      callback.onDestroy();
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    for (ActivityCallback callback : callbacks) {
      callback.onNewIntent(intent);
    }
  }

  @Override protected void onPause() {
    super.onPause();
    for (ActivityCallback callback : callbacks) {
      callback.onPause();
    }
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    for (ActivityCallback callback : callbacks) {
      callback.onPostCreate(savedInstanceState);
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    for (ActivityCallback callback : callbacks) {
      // Permission results reach callbacks as onPermissionsResult, a name that differs from the
      // Activity method.
      callback.onPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override protected void onRestart() {
    super.onRestart();
    for (ActivityCallback callback : callbacks) {
      callback.onRestart();
    }
  }

  @Override protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    // If any callback returns false, the framework's own restore, including view hierarchy state,
    // is skipped.
    boolean handled = true;
    for (ActivityCallback callback : callbacks) {
      handled = callback.onRestoreInstanceState(savedInstanceState) & handled;
    }

    if (handled) {
      super.onRestoreInstanceState(savedInstanceState);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    for (ActivityCallback callback : callbacks) {
      callback.onResume();
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    boolean handled = true;
    for (ActivityCallback callback : callbacks) {
      // A false from any callback skips super.onSaveInstanceState, so the framework writes no view
      // state into outState.
      handled = callback.onSaveInstanceState(outState) & handled;
    }

    if (handled) {
      super.onSaveInstanceState(outState);
    }
  }

  @Override protected void onStart() {
    super.onStart();
    for (ActivityCallback callback : callbacks) {
      callback.onStart();
    }
  }

  @Override protected void onStop() {
    super.onStop();
    for (ActivityCallback callback : callbacks) {
      callback.onStop();
    }
  }

  public class CallbackBuilder {
    /**
     * This is a HashSet, so registering an equal callback twice keeps one copy. Dispatch order
     * follows hash order, not registration order.
     */
    private Set<ActivityCallback> callbacks = new HashSet<>();

    protected CallbackBuilder() {
    }

    public CallbackBuilder register(ActivityCallback callback) {
      callbacks.add(callback);
      return this;
    }

    public void ok() {
      // Copies the set into a new list and replaces the activity's callbacks wholesale. Callbacks
      // installed by an earlier ok() are dropped, and later register calls on this builder do not
      // change the installed list.
      BaseActivity.this.callbacks = new LinkedList<>(callbacks);
    }
  }
}
