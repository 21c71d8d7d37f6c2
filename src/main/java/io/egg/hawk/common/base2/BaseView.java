/*
 * Minimal screen contract used by callbacks: report an error and toggle a loading indicator.
 */
package io.egg.hawk.common.base2;

public interface BaseView {
  void showError(String s);

  void hideLoading();

  void showLoading();
}
