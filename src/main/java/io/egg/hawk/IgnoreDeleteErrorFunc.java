package io.egg.hawk;

/**
 * Shared stateless Func1 for sendFriendGreeting's greeting insert that delegates to
 * ChatManager.ignoreDeleteError.
 */
final class IgnoreDeleteErrorFunc implements rx.functions.Func1 {
	private static final IgnoreDeleteErrorFunc INSTANCE = new IgnoreDeleteErrorFunc();

	private IgnoreDeleteErrorFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object error) {
		return ChatManager.ignoreDeleteError((Throwable) error);
	}
}
