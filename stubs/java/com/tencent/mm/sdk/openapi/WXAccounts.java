// Stand-in for WeChat's account side (who is signed in, auth codes): in-memory, not the vendor's code.
package com.tencent.mm.sdk.openapi;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared by the WeChat stand-in (issues codes) and the API stand-in (redeems them), one per JVM.
 */
public final class WXAccounts {

  /**
   * The WeChat user signed in on this device.
   */
  public static final String signedInOpenId = "wx-stand-in-user";

  private static final Map<String, String> openIdsByCode = new HashMap<>();
  private static final SecureRandom random = new SecureRandom();

  private WXAccounts() {
  }

  /**
   * @return a fresh one-time auth code for openId
   */
  public static synchronized String issueCode(String openId) {
    String code;
    do {
      code = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    } while (openIdsByCode.containsKey(code));
    openIdsByCode.put(code, openId);
    return code;
  }

  /**
   * @return the openId the code was issued for, or null when the code is unknown or already used
   */
  public static synchronized String redeem(String code) {
    return code == null ? null : openIdsByCode.remove(code);
  }
}
