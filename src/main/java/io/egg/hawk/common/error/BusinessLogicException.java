/*
 * Unchecked exception whose message is the localized business-logic error string from resources.
 */
package io.egg.hawk.common.error;

import android.content.Context;

import io.egg.hawk.R;

public class BusinessLogicException extends RuntimeException {
  public BusinessLogicException(Context context) {
    super(context.getString(R.string.business_logic_error_message));
  }
}
