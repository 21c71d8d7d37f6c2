/*
 * An RxJava Subscriber with empty callbacks, for requests whose result nobody needs. Any error
 * passed to it is dropped.
 */
package io.egg.hawk.domain;

import rx.Subscriber;

/**
 * A subscriber that ignores every event; callers override only the events they care about.
 */
public class ApiSubscriber<T> extends Subscriber<T> {
  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onNext(T t) {
  }
}
