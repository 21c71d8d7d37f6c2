// Stand-in for the chat SDK (io.rong.imlib): message type annotation, not the vendor's code.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a message type on the wire (value) and says how a received one is kept (flag bits:
 * PERSISTED = stored in the local message store, COUNTED = adds to the conversation's unread count).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
  int PERSISTED = 1;
  int COUNTED = 2;

  String value();

  int flag() default 0;
}
