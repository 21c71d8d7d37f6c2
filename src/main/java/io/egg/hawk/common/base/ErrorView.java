/*
 * Callbacks a screen implements to show errors and toggle loading.
 */
package io.egg.hawk.common.base;

public interface ErrorView {

    void showError(final String message);

    void onShowLoading();

    void onDismissLoading();

}
