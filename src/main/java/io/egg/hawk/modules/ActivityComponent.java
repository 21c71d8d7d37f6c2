/*
 * Declares one inject method per activity type: MainActivity, ScanActivity, ConversationActivity
 * and NotificationActivity.
 */
package io.egg.hawk.modules;

import io.egg.hawk.modules.conversation.ConversationActivity;
import io.egg.hawk.modules.main.MainActivity;
import io.egg.hawk.modules.notification.NotificationActivity;
import io.egg.hawk.modules.scan.ScanActivity;

public interface ActivityComponent {

    void inject(MainActivity activity);
    void inject(ScanActivity activity);
    void inject(ConversationActivity activity);
    void inject(NotificationActivity activity);
}
