package io.egg.hawk.modules;

/**
 * The host activity's toolbar: a fragment calls prepareToolbar, sets its title through showMessage,
 * then has showBackArrow turn the navigation icon into a back arrow.
 */
public interface ViewCallback {
    void showBackArrow();
    void prepareToolbar();
    void showMessage(String message);
}
