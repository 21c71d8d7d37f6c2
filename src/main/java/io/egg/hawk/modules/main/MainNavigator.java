/*
 * Lets presenters route the user without knowing the target screens. MainPresenter forwards
 * captured faces, settings and notifications here, and the conversation presenter forwards
 * conversation clicks.
 */
package io.egg.hawk.modules.main;

import android.content.Context;
import android.graphics.RectF;

import io.rong.imkit.model.UIConversation;

/**
 * Where the main screen leads: settings, friend requests, the scan of a captured face and a
 * conversation.
 */
public interface MainNavigator {

    void onFaceCaptured(byte[] imageBytes, RectF faceRect);

    void openNotifications();

    void openSettings();

    void onConversationClick(Context context, UIConversation uiConversation);
}
