/*
 * Base class for the app's Robolectric tests. It supplies the shared test server, the country
 * code, a helper that makes two users friends on the server, and a polling wait that keeps both
 * real threads and the main looper moving.
 */
package io.egg.hawk;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.api.ApiServer;

/**
 * Runs the app against the stand-ins. Test classes keep Android types out of their members'
 * signatures (JUnit reads those outside Robolectric's sandbox); the screen helpers are in Ui.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HawkTestCase {
  protected static final String CC = "86";

  protected static ApiServer server() {
    return TestHawkApp.server;
  }

  /** On the server: a asks b to be friends ("hi") and b accepts. */
  protected static void befriend(int a, int b) {
    // Both calls go straight to the server, so the app sees the friendship only when it next loads
    // its data.
    server().requestFriend(a, b, "hi");
    server().acceptFriend(b, a);
  }

  /** Runs the main looper and its clock until the condition holds, for up to ten seconds. */
  protected static void await(Callable<Boolean> condition) {
    long end = System.currentTimeMillis() + 10000;
    try {
      // Each pass sleeps 10 ms of real time for background threads and then idles the main looper
      // by 10 ms. This way worker results and posted main-thread work both advance, and the
      // deadline runs on wall-clock time.
      while (!condition.call()) {
        assertTrue("timed out", System.currentTimeMillis() < end);
        Thread.sleep(10);
        Ui.idle(10);
      }
    } catch (Exception e) {
      // Exceptions from the condition are wrapped, so callers need no throws clause. The timeout's
      // AssertionError is an Error, so it passes through unwrapped.
      throw new AssertionError(e);
    }
  }
}
