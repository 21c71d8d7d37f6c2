/*
 * Pairs a ToolbarManager with a caller's Action0. A navigation click then runs that action and
 * afterwards the activity's back press, through handleNavigationClick. enableBackNavigation
 * installs this listener.
 */
package io.egg.hawk.common;

import android.view.View;

final class CallbackClickListener implements View.OnClickListener {
  private final ToolbarManager toolbarManager;
  private final rx.functions.Action0 callback;

  private CallbackClickListener(ToolbarManager toolbarManager, rx.functions.Action0 callback) {  
    this.toolbarManager = toolbarManager;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {  
    toolbarManager.handleNavigationClick(callback, v);
  }

  public static View.OnClickListener create(ToolbarManager toolbarManager, rx.functions.Action0 callback) {  
    return new CallbackClickListener(toolbarManager, callback);
  }
}
