/*
 * Singleton Func1 that casts its argument to Throwable and hands back
 * ChatManager.ignoreAcceptedNoticeError's result. A non-Throwable argument fails with
 * ClassCastException.
 */
package io.egg.hawk;

/**
 * Shared stateless Func1 for sendFriendAcceptedMessages' notice insert that delegates to
 * ignoreAcceptedNoticeError.
 */
final class IgnoreAcceptedNoticeErrorFunc implements rx.functions.Func1 {
	private static final IgnoreAcceptedNoticeErrorFunc INSTANCE = new IgnoreAcceptedNoticeErrorFunc();

	private IgnoreAcceptedNoticeErrorFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object error) {
		return ChatManager.ignoreAcceptedNoticeError((Throwable) error);
	}
}
