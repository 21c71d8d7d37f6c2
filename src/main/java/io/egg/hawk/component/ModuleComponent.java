/*
 * Names the activity-level component in this package without adding any members.
 */
package io.egg.hawk.component;

import io.egg.hawk.modules.ActivityComponent;

public interface ModuleComponent extends ActivityComponent {}
