/*
 * Launches LaunchActivity, takes the intent it starts, starts that screen itself from the class
 * name in the intent, and draws the screen's decor view into a PNG. Native graphics mode and a
 * fixed xhdpi screen of 360 by 640 dp give the drawing real pixels at a known size.
 */
package io.egg.hawk;

import android.app.Activity;
import android.graphics.Bitmap;

import io.egg.hawk.modules.launch.LaunchActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of starting the app: launches LaunchActivity (the app's launcher), follows the
 * screen it starts, saves a picture of that screen as target/start-screen.png and prints the
 * screen's class name. Run by the README's start command, not by the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends HawkTestCase {

  @Test public void start() throws Exception {
    Activity launch = Ui.start(LaunchActivity.class, null);
    android.content.Intent next = Ui.awaitStarted(launch);
    // The class is looked up from the intent, so whichever activity the launcher routes to is
    // started, with that same intent and its extras.
    Activity screen = Ui.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    Bitmap bitmap = Ui.drawn(screen.getWindow().getDecorView());
    // The path is relative to the working directory, and FileOutputStream throws if the target
    // folder does not exist.
    try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
      // The quality argument of 100 has no effect for PNG, which is lossless.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Started: " + screen.getClass().getName() + " (picture: target/start-screen.png)");
  }
}
