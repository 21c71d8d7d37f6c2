// Stand-in for the WeChat SDK's base response type: a plain value class, not the vendor's code.
package com.tencent.mm.sdk.modelbase;

/**
 * An answer from WeChat, handed to IWXAPIEventHandler.onResp.
 */
public abstract class BaseResp {

  /**
   * Only ERR_OK here; WeChat's ErrCode also lists failure codes such as ERR_USER_CANCEL.
   */
  public interface ErrCode {
    int ERR_OK = 0;
  }

  public int errCode;
}
