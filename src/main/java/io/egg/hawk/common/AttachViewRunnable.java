/*
 * Wraps a LoadToast and its root ViewGroup so that LoadToast's constructor can add the overlay to
 * the window on a later animation frame rather than at once.
 */
package io.egg.hawk.common;

import android.view.ViewGroup;

final class AttachViewRunnable implements Runnable {
  private final LoadToast loadToast;
  private final ViewGroup rootView;

  private AttachViewRunnable(LoadToast loadToast, ViewGroup rootView) {  
    this.loadToast = loadToast;
    this.rootView = rootView;
  }

  @Override
  public void run() {  
    loadToast.attachTo(rootView);
  }

  public static Runnable create(LoadToast loadToast, ViewGroup rootView) {  
    return new AttachViewRunnable(loadToast, rootView);
  }
}
