/*
 * Builds a MainNavigator bound to one activity, whose callbacks open other screens: settings,
 * notifications, a scan screen fed the captured face image and its bounds, and a conversation
 * screen for a clicked conversation. openSettings, onFaceCaptured and openNotifications start from
 * the captured activity, while onConversationClick uses the context passed in.
 */
package io.egg.hawk.modules;

import android.content.Context;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import io.egg.hawk.modules.conversation.ConversationActivity;
import io.egg.hawk.modules.main.MainNavigator;
import io.egg.hawk.modules.notification.NotificationActivity;
import io.egg.hawk.modules.scan.ScanActivity;
import io.egg.hawk.modules.setting.SettingActivity;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

public class NavigatorModule {

    @NonNull
    MainNavigator createMainNavigator(final AppCompatActivity activity) {
        return new MainNavigator() {
            public final String TAG = MainNavigator.class.getSimpleName();

            @Override
            public void openSettings() {
                SettingActivity.start(activity);
            }

            @Override
            public void onConversationClick(Context context, UIConversation uiConversation) {
                Conversation.ConversationType conversationType = uiConversation.getConversationType();
                // The unread count is cleared and the conversation opened with its title and
                // target id only when RongContext reports the gather state for this conversation
                // type as false; otherwise the click does nothing.
                if (!RongContext.getInstance().getConversationGatherState(conversationType.getName())) {
                    uiConversation.setUnReadMessageCount(0);
                    ConversationActivity.start(context, uiConversation.getUIConversationTitle(), uiConversation.getConversationTargetId());
                }
            }

            @Override
            public void onFaceCaptured(byte[] jpeg, RectF bound) {
                ScanActivity.start(activity, jpeg, bound);
            }

            @Override
            public void openNotifications() {
                NotificationActivity.start(activity);
            }
        };
    }
}
