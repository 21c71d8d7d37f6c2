package io.egg.hawk;

import java.util.Collection;

/**
 * Func1 that deletes every Message in the given Collection. deleteRequestMessages uses it after
 * filtering.
 */
final class DeleteMessagesFunc implements rx.functions.Func1 {
    private final ChatManager chatManager;

    private DeleteMessagesFunc(ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    public static rx.functions.Func1 create(ChatManager chatManager) {
        return new DeleteMessagesFunc(chatManager);
    }

    @Override
    public Object call(Object messages) {
        return chatManager.deleteMessages((Collection) messages);
    }
}
