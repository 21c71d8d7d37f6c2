/*
 * Runnable that calls hideContentAndSettle on the given PullDownLayout whenever it runs, so that
 * call can be posted or delayed.
 */
package io.egg.hawk.common.custom;

final class PullDownLayoutRunnable implements Runnable {
  private final PullDownLayout layout;

  private PullDownLayoutRunnable(PullDownLayout layout) {
    this.layout = layout;
  }

  public static Runnable create(PullDownLayout layout) {
    return new PullDownLayoutRunnable(layout);
  }

  @Override public void run() {
    layout.hideContentAndSettle();
  }
}
