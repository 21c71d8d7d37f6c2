/*
 * Empty module class passed to the setting component builder; it declares no members.
 */
package io.egg.hawk.modules.setting;

public class SettingModule {
}
