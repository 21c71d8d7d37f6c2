/*
 * Drives the account forms from Robolectric tests and reads back their state: field text and
 * errors, the resend countdown and the latest error dialog. The helpers hold no state. The waiting
 * ones poll with real sleeps between Ui.idle calls, so both the main looper and background timer
 * threads make progress.
 */
package io.egg.hawk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Set;

import javax.inject.Provider;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Helpers for the account screens' tests. */
final class AccountUi {
  private AccountUi() {
  }

  /** Picks the country with this calling code in the form's spinner. */
  static void selectCountry(Activity form, String code) {
    // The position is the code's index in the country_code array; a code missing from the array
    // gives -1.
    int position = Arrays.asList(form.getResources().getStringArray(R.array.country_code)).indexOf(code);
    ((Spinner) form.findViewById(R.id.country_selector)).setSelection(position);
    Ui.idle(100);
  }

  /** Presses the keys in the field as a keyboard does (a key press clears the field's shown error). */
  static void press(Activity form, int id, int... keyCodes) {
    View field = form.findViewById(id);
    for (int code : keyCodes) {
      field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
      field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }
  }

  static String error(Activity form, int id) {
    CharSequence error = ((EditText) form.findViewById(id)).getError();
    return error == null ? null : error.toString();
  }

  static String text(Activity form, int id) {
    return ((TextView) form.findViewById(id)).getText().toString();
  }

  /** Whether the send-code button shows the resend countdown (30 s down to 0). */
  static boolean countingDown(Activity signup) {
    String shown = text(signup, R.id.send_sms);
    // Tries each of the 31 values from 30 down to 0; a button showing the resend text for 17
    // matches on the fourteenth try.
    for (int seconds = 30; seconds >= 0; seconds--) {
      if (shown.equals(signup.getString(R.string.resend_verification, seconds))) {
        return true;
      }
    }
    return false;
  }

  /** The message of the ErrorDialog on screen, or null. */
  static String errorDialogMessage() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // A dismissed latest dialog, or one without an error_message view, gives null.
    TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.error_message);
    return message == null ? null : message.getText().toString();
  }

  /** Waits, for up to 40 s of real time, until the view shows; the sign-up countdown runs 30 s. */
  static void awaitShown(Activity activity, int id) throws InterruptedException {
    long end = System.currentTimeMillis() + 40000;
    while (activity.findViewById(id).getVisibility() != View.VISIBLE) {
      // The deadline makes a view that never shows fail the test instead of hanging it.
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(50);
      Ui.idle(50);
    }
  }

  /**
   * Sends a code from the form (phone, send_sms) and leaves it with back while the countdown's next
   * tick waits on the main thread; returns the countdown's timer thread.
   */
  static Thread leaveDuringCountdown(ActivityController<? extends Activity> form, String phone) throws InterruptedException {
    // Records the threads alive before send_sms, so a new timer thread can be told apart from
    // existing ones.
    Set<Thread> before = Thread.getAllStackTraces().keySet();
    Ui.type(form.get(), R.id.phone_no, phone);
    Ui.click(form.get(), R.id.send_sms);
    HawkTestCase.await(() -> countingDown(form.get()));
    Thread timer = null;
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      // java.util.Timer names its threads Timer-N. The last new match wins, and null is returned
      // if none appeared.
      if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
        timer = thread;
      }
    }
    long end = System.currentTimeMillis() + 5000;
    // Polls until the main looper has a queued task, the countdown's posted tick, and gives up
    // after 5 s but goes on regardless.
    while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
      Thread.sleep(10);
    }
    form.get().onBackPressed();
    form.pause().stop().destroy();
    return timer;
  }

  /** What a provider of the app's Dagger graph (a generated component) gives, read by field name. */
  @SuppressWarnings("unchecked")
  static <T> T provided(Object graph, String field) throws ReflectiveOperationException {
    java.lang.reflect.Field f = graph.getClass().getDeclaredField(field);
    f.setAccessible(true);
    // Unchecked cast: a wrong T fails only where the caller uses the value.
    return ((Provider<T>) f.get(graph)).get();
  }
}
