/*
 * Wraps markMessageSent as an rx Func1. insertAndDispatch passes it to switchMap, so each inserted
 * message is marked SENT before it is dispatched.
 */
package io.egg.hawk;

import io.rong.imlib.model.Message;

final class MarkMessageSentFunc implements rx.functions.Func1 {
    private final ChatManager chatManager;

    private MarkMessageSentFunc(ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    public static rx.functions.Func1 create(ChatManager chatManager) {
        return new MarkMessageSentFunc(chatManager);
    }

    @Override
    public Object call(Object message) {
        return chatManager.markMessageSent((Message) message);
    }
}
