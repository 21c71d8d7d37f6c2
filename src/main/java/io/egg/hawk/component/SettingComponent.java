/*
 * Names the setting component in this package without adding any members.
 */
package io.egg.hawk.component;

public interface SettingComponent extends io.egg.hawk.modules.setting.SettingComponent {}
