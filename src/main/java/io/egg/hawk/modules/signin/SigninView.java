/*
 * What the view model calls back: the country code, home navigation, and ErrorView's loading and
 * error methods.
 */
package io.egg.hawk.modules.signin;

import io.egg.hawk.common.base.ErrorView;

public interface SigninView extends ErrorView {
    String getCountryCode();
    void navigateHome();
}
