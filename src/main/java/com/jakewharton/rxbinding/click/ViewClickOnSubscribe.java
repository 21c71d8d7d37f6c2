/*
 * Turns clicks on one view into RxJava events: each subscription, made on the UI thread, sets a
 * listener that emits null per click while subscribed, replacing the view's current listener.
 */
package com.jakewharton.rxbinding.click;

import android.view.View;

import rx.android.MainThreadSubscription;
import com.jakewharton.rxbinding.internal.Preconditions;

import rx.Observable;
import rx.Subscriber;

final class ViewClickOnSubscribe implements Observable.OnSubscribe<Void> {
  private final View view;

  ViewClickOnSubscribe(View view) {
    this.view = view;
  }

  @Override public void call(final Subscriber<? super Void> subscriber) {
    Preconditions.checkUiThread();

    View.OnClickListener listener = new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (!subscriber.isUnsubscribed()) {
          subscriber.onNext(null);
        }
      }
    };

    view.setOnClickListener(listener);

    // Unsubscribing clears the view's click listener, dropping any listener set after this one.
    subscriber.add(new MainThreadSubscription() {
      @Override protected void onUnsubscribe() {
        view.setOnClickListener(null);
      }
    });
  }

}
