/*
 * Account 42 gives "account_42", and id 0 gives "account_0".
 */
package io.egg.hawk.common.util;

/**
 * Names an account's preference file and database.
 */
public final class PrefixResolver {
  private PrefixResolver() {
  }

  public static String resolve(int accountId) {
    return "account_" + accountId;
  }
}
