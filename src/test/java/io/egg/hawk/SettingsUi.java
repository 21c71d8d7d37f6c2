/*
 * Test helpers for the settings screen and the pages it opens: they start SettingActivity, open
 * the page behind a row, read the friends list out of its RecyclerView, count rows in the app's
 * SQLite databases and act on the latest dialog. Each helper works on the views of an activity
 * that is already started, and it advances the main looper with Ui.idle wherever a click needs
 * time to take effect.
 */
package io.egg.hawk;

import android.app.Activity;
import android.app.Dialog;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import io.egg.hawk.modules.setting.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Drives the settings screen and the pages it opens. */
final class SettingsUi {
  private SettingsUi() {
  }

  /** Opens settings, and then the page behind the given row (0 for none). */
  static SettingActivity open(int row) {
    SettingActivity settings = Ui.start(SettingActivity.class, null);
    // row is a view id, and 0 is never a valid resource id, so 0 means staying on the settings
    // screen.
    if (row != 0) {
      openRow(settings, row);
    }
    return settings;
  }

  /** Opens the page behind a row of the settings screen. */
  static void openRow(Activity settings, int row) {
    Ui.click(settings, row);
    // Runs 100 ms of the main looper so the opened page is shown before the caller looks for its
    // views.
    Ui.idle(100);
  }

  /** The rows of the friends list, laid out. */
  private static List<View> friendRows(Activity activity) {
    RecyclerView list = (RecyclerView) activity.findViewById(R.id.friend_list);
    // Measuring and laying out the list by hand makes it create its rows as children, but only the
    // rows that fit in the 2000-pixel height; rows further down are not returned.
    list.measure(0, 0);
    list.layout(0, 0, 480, 2000);
    List<View> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      rows.add(list.getChildAt(i));
    }
    return rows;
  }

  private static String nickname(View row) {
    return ((TextView) row.findViewById(R.id.friend_nickname)).getText().toString();
  }

  /** The nicknames the friends list shows, in order. */
  static List<String> friends(Activity activity) {
    List<String> names = new ArrayList<>();
    for (View row : friendRows(activity)) {
      names.add(nickname(row));
    }
    return names;
  }

  static View friendRow(Activity activity, String nickname) {
    for (View row : friendRows(activity)) {
      if (nickname.equals(nickname(row))) {
        return row;
      }
    }
    // Fails the test instead of returning null when no laid-out row shows the nickname.
    throw new AssertionError("no row " + nickname);
  }

  /** The number of rows in a table of the named database. */
  static long rows(String database, String table) {
    // The database is opened read-only and closed in finally, so counting rows never leaves a
    // connection open after the call.
    SQLiteDatabase db = SQLiteDatabase.openDatabase(Ui.app().getDatabasePath(database).getPath(), null,
        SQLiteDatabase.OPEN_READONLY);
    try {
      return DatabaseUtils.queryNumEntries(db, table);
    } finally {
      db.close();
    }
  }

  static void pressEnter(View view) {
    // Sends a full key press, down then up, because a listener for the enter key may react to
    // either action.
    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
  }

  static Dialog dialog() {
    return ShadowDialog.getLatestDialog();
  }

  /** The text of the latest dialog's view with the id. */
  static String dialogText(int id) {
    return ((TextView) dialog().findViewById(id)).getText().toString();
  }

  /**
   * Clicks in the latest dialog once its window is attached (after a frame, as a user could):
   * a click before that leaves ButterKnife's click debouncing switched off for good.
   */
  static void clickInDialog(int id) {
    // The 100 ms before the click lets the dialog's window attach; the 10 ms after it lets work
    // posted by the click run before the caller checks the result.
    Ui.idle(100);
    dialog().findViewById(id).performClick();
    Ui.idle(10);
  }

  static boolean shows(Activity activity, String text) {
    return Ui.viewWithText(activity.getWindow().getDecorView(), text) != null;
  }
}
