/*
 * Singleton Func1 that casts its argument to Throwable and returns whatever
 * ChatManager.ignoreAcceptedMessageError returns for it. An argument that is not a Throwable fails
 * with ClassCastException.
 */
package io.egg.hawk;

/**
 * Shared stateless Func1 for sendFriendAcceptedMessages' accepted-message insert that delegates to
 * ignoreAcceptedMessageError.
 */
final class IgnoreAcceptedMessageErrorFunc implements rx.functions.Func1 {
	private static final IgnoreAcceptedMessageErrorFunc INSTANCE = new IgnoreAcceptedMessageErrorFunc();

	private IgnoreAcceptedMessageErrorFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object error) {
		return ChatManager.ignoreAcceptedMessageError((Throwable) error);
	}
}
