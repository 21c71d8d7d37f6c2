/*
 * Singleton Func1 that casts its argument to Throwable and returns ignoreGreetingNoticeError's
 * result. Any other argument type fails with ClassCastException.
 */
package io.egg.hawk;

/**
 * Shared stateless Func1 that delegates to ChatManager.ignoreGreetingNoticeError.
 */
final class IgnoreGreetingNoticeErrorFunc implements rx.functions.Func1 {
	private static final IgnoreGreetingNoticeErrorFunc INSTANCE = new IgnoreGreetingNoticeErrorFunc();

	private IgnoreGreetingNoticeErrorFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object error) {
		return ChatManager.ignoreGreetingNoticeError((Throwable) error);
	}
}
