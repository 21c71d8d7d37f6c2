// Stand-in for the chat SDK (io.rong.imkit): kit-side access to the client, not the vendor's code.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIMClientWrapper {
  private static final RongIMClientWrapper INSTANCE = new RongIMClientWrapper();

  public static RongIMClientWrapper getInstance() {
    return INSTANCE;
  }

  public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
    RongIMClient.setOnReceiveMessageListener(listener);
  }

  public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
    RongIMClient.getInstance().deleteMessages(messageIds, callback);
  }

  /** Disconnects the client (a no-op before RongIM.init). */
  public void logout() {
    if (RongIMClient.getInstance() != null) {
      RongIMClient.getInstance().logout();
    }
  }
}
