/*
 * Base class for per-screen lifecycle hooks. BaseActivity forwards each Activity event to every
 * registered callback. Every hook here does nothing by default, so a subclass overrides only the
 * hooks it needs.
 */
package io.egg.hawk.common.base2;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import io.egg.hawk.common.util.Preconditions;

public class ActivityCallback<T extends BaseView> {
  T view;

  public T getView() {
    // Unchecked cast back to T. The field passes through Preconditions.requireNonNull and stays
    // null until setView is called.
    return (T) Preconditions.requireNonNull(view);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

  }

  public void onIntent(Intent intent) {

  }

  public void setView(T view) {
    this.view = view;
  }

  /**
   * Boolean hooks return true to let BaseActivity run the framework's default handling. If any one
   * callback returns false, that default handling is skipped.
   */
  public boolean onConfigurationChanged(Configuration newConfig) {
    return true;
  }

  public boolean onSaveInstanceState(Bundle outState) {
    return true;
  }

  public void onStart() {
  }

  public void onNewIntent(Intent intent) {

  }

  public boolean onRestoreInstanceState(Bundle savedInstanceState) {
    return true;
  }

  public void onResume() {
  }

  public void onPostCreate(Bundle savedInstanceState) {
  }

  public void onPause() {
  }

  public void onStop() {
  }

  public void onDestroy() {
  }

  public boolean onBackPressed() {
    return true;
  }

  public void onRestart() {
  }
}
