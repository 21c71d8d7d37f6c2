/*
 * Checks that LaunchActivity picks the right first screen from the account state: welcome when
 * logged out, main with a registered face, liveness without one, and profile set-up for a user
 * with an empty nickname.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import io.egg.hawk.modules.initialization.InitializationActivity;
import io.egg.hawk.modules.initialization.liveness.LivenessDetectionActivity;
import io.egg.hawk.modules.launch.LaunchActivity;
import io.egg.hawk.modules.main.MainActivity;
import io.egg.hawk.modules.welcome.WelcomeActivity;

import org.junit.Test;

/** The start and the routing that decides the first screen. */
public class LaunchTest extends HawkTestCase {

  private static String launchedScreen() {
    // Starts LaunchActivity with no intent and returns the class name of the activity it starts
    // next.
    Activity launch = Ui.start(LaunchActivity.class, null);
    return Ui.awaitStarted(launch).getComponent().getClassName();
  }

  @Test public void loggedOutUserLandsOnWelcome() {
    assertEquals(WelcomeActivity.class.getName(), launchedScreen());
  }

  @Test public void userWithRegisteredFaceLandsOnMain() {
    Ui.signedInUser("13800000001", "Ann", new byte[]{1, 2, 3});
    assertEquals(MainActivity.class.getName(), launchedScreen());
  }

  @Test public void userWithoutFaceIsSentToLiveness() {
    Ui.signedInUser("13800000001", "Ann", null);
    assertEquals(LivenessDetectionActivity.class.getName(), launchedScreen());
  }

  @Test public void newlyArrivedUserIsSentToProfileSetUp() {
    // With both an empty nickname and no face, profile set-up wins over liveness.
    Ui.signedInUser("13800000001", "", null);
    assertEquals(InitializationActivity.class.getName(), launchedScreen());
  }
}
