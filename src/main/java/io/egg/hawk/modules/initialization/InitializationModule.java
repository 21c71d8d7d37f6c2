/*
 * An empty module passed in when the initialization component is built.
 */
package io.egg.hawk.modules.initialization;

public class InitializationModule {
}
