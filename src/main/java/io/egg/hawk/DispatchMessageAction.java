/*
 * Adapts dispatchToMessageList to an rx Action1 bound to one activity. insertAndDispatch runs it
 * in doOnNext, so each message marked sent is pushed into that activity's message list.
 */
package io.egg.hawk;

import android.support.v7.app.AppCompatActivity;

import io.rong.imlib.model.Message;

final class DispatchMessageAction implements rx.functions.Action1 {
    private final AppCompatActivity activity;

    private DispatchMessageAction(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AppCompatActivity activity) {
        return new DispatchMessageAction(activity);
    }

    @Override
    public void call(Object newMessage) {
        ChatManager.dispatchToMessageList(activity, (Message) newMessage);
    }
}
