/*
 * HawkApp.onCreate calls injectServices on its built graph to fill its @Inject fields.
 */
package io.egg.hawk;

/**
 * What the application itself asks of its graph.
 */
public interface ApplicationComponent {
  void injectServices(HawkApp app);
}
