package io.egg.hawk;

/**
 * Shared stateless Func1 for sendFriendAcceptedMessages' accepted-message insert that delegates to
 * ignoreFriendError.
 */
final class IgnoreFriendErrorFunc implements rx.functions.Func1 {
	private static final IgnoreFriendErrorFunc INSTANCE = new IgnoreFriendErrorFunc();

	private IgnoreFriendErrorFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object error) {
		return ChatManager.ignoreFriendError((Throwable) error);
	}
}
