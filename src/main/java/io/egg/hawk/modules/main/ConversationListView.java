package io.egg.hawk.modules.main;

import android.content.Context;
import android.graphics.RectF;

import io.rong.imkit.model.UIConversation;

/**
 * Callbacks for the conversation list screen, including receipt of a captured face.
 */
public interface ConversationListView {

    void onFaceCaptured(byte[] imageBytes, RectF faceRect);

    void onRefresh();

    void onDataLoaded();

    void onConversationClick(Context context, UIConversation uiConversation);
}
