/*
 * Lets code that runs RxJava Action0 callbacks continue a pending PermissionRequest; instances
 * come only from create, because the constructor is private.
 */
package io.egg.hawk.modules.main;

/**
 * Adapts target to Action0; call simply runs target.proceed().
 */
final class ActionDelegate implements rx.functions.Action0 {
  private final permissions.dispatcher.PermissionRequest target;

  private ActionDelegate(permissions.dispatcher.PermissionRequest target) {
    this.target = target;
  }

  public static rx.functions.Action0 create(permissions.dispatcher.PermissionRequest target) {
    return new ActionDelegate(target);
  }

  @Override
  public void call() {
    target.proceed();
  }
}
