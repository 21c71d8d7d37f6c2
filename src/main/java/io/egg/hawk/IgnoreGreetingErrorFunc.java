/*
 * Singleton Func1 that casts its argument to Throwable and returns ignoreGreetingError's result
 * for it. Any other argument type fails with ClassCastException.
 */
package io.egg.hawk;

/**
 * Shared stateless Func1 for sendFriendGreeting's greeting insert that delegates to
 * ChatManager.ignoreGreetingError.
 */
final class IgnoreGreetingErrorFunc implements rx.functions.Func1 {
	private static final IgnoreGreetingErrorFunc INSTANCE = new IgnoreGreetingErrorFunc();

	private IgnoreGreetingErrorFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object error) {
		return ChatManager.ignoreGreetingError((Throwable) error);
	}
}
