/*
 * LoadToast.hideDelayed posts this to set the overlay view to GONE once its 400 ms delay has
 * passed.
 */
package io.egg.hawk.common;

final class HideRunnable implements Runnable {
  private final LoadToast loadToast;

  private HideRunnable(LoadToast loadToast) {  
    this.loadToast = loadToast;
  }

  @Override
  public void run() {  
    loadToast.makeGone();
  }

  public static Runnable create(LoadToast loadToast) {  
    return new HideRunnable(loadToast);
  }
}
