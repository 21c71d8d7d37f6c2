package io.egg.hawk;

import io.rong.imlib.ChatServer;
import stubs.api.ApiServer;

/**
 * The app as the tests run it (Robolectric picks it by name): the API stand-in is started once and
 * the base URL pointed at it before the app builds its graph; each test starts from empty servers.
 */
public class TestHawkApp extends HawkApp {
  static ApiServer server;

  @Override public void onCreate() {
    synchronized (TestHawkApp.class) {
      if (server == null) {
        server = new ApiServer();
        System.setProperty("hawk.api.url", server.start());
      }
    }
    server.reset();
    ChatServer.get().reset();
    super.onCreate();
  }
}
