package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import io.egg.hawk.modules.launch.LaunchActivity;
import io.egg.hawk.modules.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  @Test public void loggedOutUserLandsOnWelcome() {
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    Intent next = shadowOf(launch).getNextStartedActivity();
    assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    Robolectric.buildActivity(WelcomeActivity.class, next).setup();
  }
}
