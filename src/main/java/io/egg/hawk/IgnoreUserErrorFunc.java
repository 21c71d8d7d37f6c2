package io.egg.hawk;

/**
 * Shared stateless Func1 that delegates to ChatManager.ignoreUserError.
 */
final class IgnoreUserErrorFunc implements rx.functions.Func1 {
	private static final IgnoreUserErrorFunc INSTANCE = new IgnoreUserErrorFunc();

	private IgnoreUserErrorFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object error) {
		return ChatManager.ignoreUserError((Throwable) error);
	}
}
