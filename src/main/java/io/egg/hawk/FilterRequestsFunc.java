/*
 * Binds a user id to filterRequestsByUser as an rx Func1, so deleteRequestMessages can map the
 * fetched system messages to that user's friend requests.
 */
package io.egg.hawk;

import java.util.List;

final class FilterRequestsFunc implements rx.functions.Func1 {
    private final int userId;

    private FilterRequestsFunc(int userId) {
        this.userId = userId;
    }

    public static rx.functions.Func1 create(int userId) {
        return new FilterRequestsFunc(userId);
    }

    @Override
    public Object call(Object messages) {
        return ChatManager.filterRequestsByUser(userId, (List) messages);
    }
}
