/*
 * Wraps throwError as an rx Action0. deleteMessagesSafely runs it in doOnCompleted to fail the
 * chain after deleting an incomplete greeting pair.
 */
package io.egg.hawk;

final class ThrowErrorAction implements rx.functions.Action0 {
    private final ChatManager chatManager;

    private ThrowErrorAction(ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    public static rx.functions.Action0 create(ChatManager chatManager) {
        return new ThrowErrorAction(chatManager);
    }

    @Override
    public void call() {
        chatManager.throwError();
    }
}
