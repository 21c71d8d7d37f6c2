package io.egg.hawk.modules.main;

/**
 * Adapts target to rx.c.a_2; call simply runs target.a().
 */
final class ActionDelegate implements rx.c.a_2 {
  private final e.a.a_2 target;

  private ActionDelegate(e.a.a_2 target) {
    this.target = target;
  }

  public static rx.c.a_2 create(e.a.a_2 target) {
    return new ActionDelegate(target);
  }

  @Override
  public void call() {
    target.a();
  }
}
