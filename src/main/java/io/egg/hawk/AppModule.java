/*
 * Hands the one HawkApp instance out as Application, Context and HawkApp, and supplies the
 * constants ActivityHierarchyServer.NONE and AppListener.DEFAULT. The AppModule_*Factory classes
 * call these methods to serve the graph.
 */
package io.egg.hawk;

import android.app.Application;
import android.content.Context;

import io.egg.hawk.modules.ActivityHierarchyServer;
import io.egg.hawk.modules.AppListener;

/**
 * Application-level bindings: the application itself and the app-wide listeners.
 */
public class AppModule {
  private final HawkApp app;

  public AppModule(HawkApp app) {
    this.app = app;
  }

  Application provideApplication() {
    return app;
  }

  Context provideContext() {
    return app;
  }

  HawkApp provideHawkApp() {
    return app;
  }

  ActivityHierarchyServer provideActivityHierarchyServer() {
    return ActivityHierarchyServer.NONE;
  }

  AppListener provideAppListener() {
    return AppListener.DEFAULT;
  }
}
