/*
 * Extends PreferenceStore and hands out three screen-level components, each built from an
 * ActivityModule and, for initialization and setting, a feature module too.
 */
package io.egg.hawk.component;

import io.egg.hawk.data.PreferenceStore;
import io.egg.hawk.modules.ActivityModule;
import io.egg.hawk.modules.initialization.InitializationModule;
import io.egg.hawk.modules.setting.SettingModule;

public interface DataComponent extends PreferenceStore {

  ModuleComponent moduleComponent(ActivityModule activityModule);

  InitializationComponent initializationComponent(ActivityModule activityModule, InitializationModule initializationModule);

  SettingComponent settingComponent(ActivityModule activityModule, SettingModule settingModule);
}
