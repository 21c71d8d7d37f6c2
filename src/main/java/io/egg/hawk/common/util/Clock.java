/*
 * Because code reads time through this interface, any Clock can be passed in place of SYSTEM.
 */
package io.egg.hawk.common.util;

/**
 * The time source; SYSTEM reads the system clock.
 */
public interface Clock {
  Clock SYSTEM = new Clock() {
    @Override public long currentTimeMillis() {
      return System.currentTimeMillis();
    }
  };

  long currentTimeMillis();
}
