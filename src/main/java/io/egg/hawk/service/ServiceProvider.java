/*
 * inject sets the service's @Inject fields, which LocationUpdateService uses from onStartCommand
 * on.
 */
package io.egg.hawk.service;

/**
 * Injects the app's services.
 */
public interface ServiceProvider {
  void inject(LocationUpdateService service);
}
