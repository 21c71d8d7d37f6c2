/*
 * Lists the three classes the initialization component injects: the host activity, the nickname
 * fragment and the liveness activity.
 */
package io.egg.hawk.modules.initialization;

import io.egg.hawk.modules.initialization.liveness.LivenessDetectionActivity;
import io.egg.hawk.modules.initialization.nickname.NicknameFragment;

public interface InitializationComponent {
    void inject(InitializationActivity activity);
    void inject(NicknameFragment fragment);
    void inject(LivenessDetectionActivity activity);
}
