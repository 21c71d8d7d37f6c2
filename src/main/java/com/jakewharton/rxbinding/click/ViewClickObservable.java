package com.jakewharton.rxbinding.click;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.view.View;

import rx.Observable;

public final class ViewClickObservable {
  /**
   * Create an observable of click events on {@code view}.
   */
  @CheckResult @NonNull
  public static Observable<Void> clicks(@NonNull View view) {
    // Nothing is attached until subscription; each subscriber replaces the view's current click
    // listener.
    return Observable.create(new ViewClickOnSubscribe(view));
  }
}
