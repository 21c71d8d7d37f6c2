/*
 * Static helpers that drive activities under Robolectric: starting screens through
 * ActivityController, typing, clicking, tapping, answering permission prompts, searching the view
 * tree and reading which activity a screen started. Time moves only when idle advances the main
 * looper, so the helpers that start screens idle on purpose, and results are polled with
 * HawkTestCase.await. signedInUser chains createUser, signIn and awaitStarted to give other tests
 * a signed-in account.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.egg.hawk.modules.signin.SigninActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Drives the app's screens as a user would. */
final class Ui {
  private Ui() {
  }

  static HawkApp app() {
    return (HawkApp) RuntimeEnvironment.getApplication();
  }

  /** The view as drawn: real pixels under @GraphicsMode(NATIVE). */
  static Bitmap drawn(View view) {
    // The bitmap is sized from the view's current width and height, so the view must already be
    // laid out; a zero size makes createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  static void idle(long millis) {
    // Runs the tasks due on the main looper within the next millis of simulated time and moves the
    // clock forward by that much.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Waits until the activity starts another one, and returns its intent. */
  static Intent awaitStarted(final Activity activity) {
    // A one-element array lets the lambda keep the intent it took, because getNextStartedActivity
    // removes the intent from the shadow's queue and a second call would not return it.
    final Intent[] started = new Intent[1];
    HawkTestCase.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return started[0];
  }

  static <T extends Activity> T start(Class<T> type, Intent intent) {
    return launch(type, intent).get();
  }

  /** Starts the activity as start does, and keeps its controller (to send it intents or end it). */
  static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
    // setup runs create, start, postCreate, resume and visible in that order, so the activity is
    // shown when it is returned.
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    // Lets the first frame run, where the data bindings attach their watchers.
    idle(100);
    return controller;
  }

  /** Waits for the activity to start the given screen, and starts it. */
  static <T extends Activity> T follow(Class<T> type, Activity from) {
    Intent next = awaitStarted(from);
    // Fails before starting anything if the screen started a different activity than the one
    // expected.
    assertEquals(type.getName(), next.getComponent().getClassName());
    return start(type, next);
  }

  static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
  }

  /** Touches the middle of the view where it shows on screen: down and up through the window. */
  static void tap(View view) {
    // The touch is sent to the root view in window coordinates, so it is routed down as a real
    // touch would be and reaches the view only if nothing above it takes it.
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // For example, a view at (40, 100) that is 200 by 60 pixels is touched at (140, 130).
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
  }

  /** Answers the activity's last permission request as the user would. */
  static void answerPermissions(Activity activity, boolean grant) {
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    // The results hold one entry per requested permission, all granted or all denied.
    int[] results = new int[request.requestedPermissions.length];
    Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
    // Only a grant is recorded on the application's shadow, so later permission checks agree with
    // the answer; a denial leaves the recorded permissions as they were.
    if (grant) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
    // Calls the activity's callback directly, as the system does after the user answers the
    // dialog.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
  }

  /** The first view under view (itself included) that match accepts, or null. */
  static View find(View view, Predicate<View> match) {
    if (match.test(view)) {
      return view;
    }
    // The search is depth-first, with children in index order; for a view that is not a ViewGroup
    // the loop stops at once and null is returned.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), match);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** The shown TextView under view whose text is exactly text, or null. */
  static View viewWithText(View view, String text) {
    // isShown rules out views hidden either themselves or through an ancestor, and the text must
    // match exactly, not as a substring.
    return find(view, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text));
  }

  /** Whether a spinner (a ProgressBar, as in the loading overlay) shows under view. */
  static boolean spinnerShown(View view) {
    return find(view, v -> v instanceof ProgressBar && v.isShown()) != null;
  }

  /** Selects the screen's options menu item; each screen's menu holds one action. */
  static void clickMenu(Activity activity) {
    // Always item 0 of the options menu Robolectric recorded; with FEATURE_OPTIONS_PANEL,
    // onMenuItemSelected passes the item on to onOptionsItemSelected, as a tap on the action bar
    // would.
    activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, shadowOf(activity).getOptionsMenu().getItem(0));
  }

  /** Signs in through the sign-in screen and returns it. */
  static Activity signIn(String phone, String password) {
    // Leaves the country picker at its default; callers such as signedInUser create their users
    // under HawkTestCase.CC.
    Activity signin = start(SigninActivity.class, null);
    type(signin, R.id.phone_no, phone);
    type(signin, R.id.password, password);
    clickMenu(signin);
    return signin;
  }

  /**
   * Creates a user on the API stand-in and signs in as that user; returns the user's id once the
   * app has routed on.
   */
  static int signedInUser(String phone, String nickname, byte[] face) {
    int id = HawkTestCase.server().createUser(HawkTestCase.CC, phone, "secret", nickname, "male", face);
    // Waits until sign-in routes to another screen; that screen is not started, only its intent is
    // taken.
    awaitStarted(signIn(phone, "secret"));
    return id;
  }
}
