/*
 * Names the initialization component in this package without adding any members.
 */
package io.egg.hawk.component;

public interface InitializationComponent extends io.egg.hawk.modules.initialization.InitializationComponent {}
