/*
 * LoadToast.show posts this so the overlay view becomes VISIBLE on the next animation frame rather
 * than immediately.
 */
package io.egg.hawk.common;

final class ShowRunnable implements Runnable {
  private final LoadToast loadToast;

  private ShowRunnable(LoadToast loadToast) {  
    this.loadToast = loadToast;
  }

  @Override
  public void run() {  
    loadToast.makeVisible();
  }

  public static Runnable create(LoadToast loadToast) {  
    return new ShowRunnable(loadToast);
  }
}
