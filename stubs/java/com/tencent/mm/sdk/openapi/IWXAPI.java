// Stand-in for the WeChat SDK's API interface: not the vendor's code.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
  boolean registerApp(String appId);

  /**
   * @return 0 when no usable WeChat client is installed.
   */
  int getWXAppSupportAPI();

  boolean sendReq(BaseReq req);

  /**
   * Hands a response carried by the intent to handler.onResp.
   *
   * @return false when the intent carries none
   */
  boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
