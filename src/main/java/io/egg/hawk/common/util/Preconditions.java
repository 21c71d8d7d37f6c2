/*
 * Throws on a null value or a false condition; requireNonNull returns its argument so it can be
 * checked inline. Neither exception carries a message.
 */
package io.egg.hawk.common.util;

import android.support.annotation.NonNull;

public class Preconditions {

    @NonNull
    public static <T> T requireNonNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    public static void checkArgument(boolean predicate) {
        if (!predicate) {
            throw new IllegalArgumentException();
        }
    }
}
