package io.egg.hawk.modules;

/**
 * Loading is toggled through showLoading and hideLoading, and messages arrive as plain strings.
 */
public interface ViewCallback {
    void showLoading();
    void hideLoading();
    void showMessage(String message);
}
