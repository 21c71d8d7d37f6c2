/*
 * Captures a ChatManager and a parsed MessageExtra as an rx Action0. onReceived passes it to
 * relationStore.runInTransaction, so saveRelations writes both friend relations of a
 * RegisteredMessage inside that call.
 */
package io.egg.hawk;

import io.egg.hawk.common.message.MessageExtra;

final class SaveRelationsAction implements rx.functions.Action0 {
    private final ChatManager chatManager;
    private final MessageExtra extra;

    private SaveRelationsAction(ChatManager chatManager, MessageExtra extra) {
        this.chatManager = chatManager;
        this.extra = extra;
    }

    public static rx.functions.Action0 create(ChatManager chatManager, MessageExtra extra) {
        return new SaveRelationsAction(chatManager, extra);
    }

    @Override
    public void call() {
        chatManager.saveRelations(extra);
    }
}
