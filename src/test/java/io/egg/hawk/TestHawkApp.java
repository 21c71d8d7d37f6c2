/*
 * Before each test's app is created, starts the ApiServer once per JVM and puts its address in the
 * hawk.api.url system property. It then clears both servers and the static state an earlier test
 * may have left, and only then lets HawkApp.onCreate build the app.
 */
package io.egg.hawk;

import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.common.camera.CameraHolder;
import io.rong.imlib.ChatServer;

import org.robolectric.util.ReflectionHelpers;
import stubs.api.ApiServer;

/**
 * The app as the tests run it (Robolectric picks it by name): the API stand-in is started once and
 * the base URL pointed at it before the app builds its graph; each test starts from empty servers.
 */
public class TestHawkApp extends HawkApp {
  static ApiServer server;

  @Override public void onCreate() {
    // onCreate runs once per test, and the lock with the null check keeps a single server for all
    // of them.
    synchronized (TestHawkApp.class) {
      if (server == null) {
        server = new ApiServer();
        System.setProperty("hawk.api.url", server.start());
      }
    }
    server.reset();
    ChatServer.get().reset();
    // ButterKnife turns clicks back on with a task posted after each click; a test that ends
    // before it runs must not silence the next test's clicks.
    ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    // A camera a test's main screen left open must not lock the next test's.
    ReflectionHelpers.setStaticField(CameraHolder.class, "instance", null);
    // Called last, so the app reads the property and sees the reset state when it builds its
    // graph.
    super.onCreate();
  }
}
