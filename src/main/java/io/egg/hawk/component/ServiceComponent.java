/*
 * Names the service component in this package without adding any members.
 */
package io.egg.hawk.component;

import io.egg.hawk.service.ServiceProvider;

public interface ServiceComponent extends ServiceProvider {}
