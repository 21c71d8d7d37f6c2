/*
 * Forwards a toolbar navigation click to ToolbarManager.handleBackClick, which only triggers the
 * activity's back press. ToolbarManager installs it from enableDefaultBackNavigation.
 */
package io.egg.hawk.common;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  private final ToolbarManager toolbarManager;

  private BackClickListener(ToolbarManager toolbarManager) {  
    this.toolbarManager = toolbarManager;
  }

  @Override
  public void onClick(View v) {  
    toolbarManager.handleBackClick(v);
  }

  public static View.OnClickListener create(ToolbarManager toolbarManager) {  
    return new BackClickListener(toolbarManager);
  }
}
