package io.egg.hawk.component;

import io.egg.hawk.modules.WelcomeComponent;

/**
 * Built by AppComponent from an ActivityModule alone and adds no members.
 */
public interface ProfileComponent extends WelcomeComponent {}
