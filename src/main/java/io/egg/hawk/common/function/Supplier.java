package io.egg.hawk.common.function;

/**
 * Single-method interface, so a lambda or method reference can implement it.
 */
public interface Supplier<C> {
    /**
     * Gets a result.
     *
     * @return a result
     */
    C get();
}
