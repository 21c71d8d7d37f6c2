/*
 * Maps any emitted value to null, turning a stream of T into Void.
 */
package io.egg.hawk.common.util;

import rx.functions.Func1;

public class VoidMapper<T> implements Func1<T, Void> {
    @Override
    public Void call(T result) {
        return null;
    }
}
