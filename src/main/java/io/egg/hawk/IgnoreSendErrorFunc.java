package io.egg.hawk;

/**
 * Shared stateless Func1 for sendFriendAcceptedMessages' notice insert that delegates to
 * ignoreSendError.
 */
final class IgnoreSendErrorFunc implements rx.functions.Func1 {
	private static final IgnoreSendErrorFunc INSTANCE = new IgnoreSendErrorFunc();

	private IgnoreSendErrorFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object error) {
		return ChatManager.ignoreSendError((Throwable) error);
	}
}
