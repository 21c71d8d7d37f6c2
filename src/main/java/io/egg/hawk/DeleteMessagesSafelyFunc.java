/*
 * Adapts deleteMessagesSafely to an rx Func1, so sendFriendGreeting can flatMap its list of
 * inserted messages into the keep, or delete and fail, step.
 */
package io.egg.hawk;

import java.util.List;

final class DeleteMessagesSafelyFunc implements rx.functions.Func1 {
    private final ChatManager chatManager;

    private DeleteMessagesSafelyFunc(ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    public static rx.functions.Func1 create(ChatManager chatManager) {
        return new DeleteMessagesSafelyFunc(chatManager);
    }

    @Override
    public Object call(Object messages) {
        return chatManager.deleteMessagesSafely((List) messages);
    }
}
