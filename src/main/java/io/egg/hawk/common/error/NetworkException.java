/*
 * Unchecked exception whose message is the localized network error string.
 */
package io.egg.hawk.common.error;

import android.content.Context;

import io.egg.hawk.R;

public class NetworkException extends RuntimeException {
  public NetworkException(Context context) {
    super(context.getString(R.string.network_error_message));
  }
}
