// Stand-in for the chat SDK (io.rong.imkit.util): date formatting, not the vendor's code.
package io.rong.imkit.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class RongDateUtils {
  private RongDateUtils() {
  }

  /** "HH:mm" today, "MM-dd" earlier this year, else "yyyy-MM-dd". */
  public static String getConversationListFormatDate(Date date) {
    Calendar now = Calendar.getInstance();
    Calendar then = Calendar.getInstance();
    then.setTime(date);
    boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
    String pattern = sameYear && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR) ? "HH:mm"
        : sameYear ? "MM-dd" : "yyyy-MM-dd";
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
  }
}
