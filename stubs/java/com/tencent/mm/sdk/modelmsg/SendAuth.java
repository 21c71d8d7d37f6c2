// Stand-in for the WeChat SDK's auth messages (com.tencent.mm.sdk.modelmsg.SendAuth): not the vendor's code.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

  private SendAuth() {
  }

  /**
   * Asks the WeChat user to authorize the app for the given scope.
   */
  public static class Req extends BaseReq {
    public String scope;
    public String state;
  }

  /**
   * The answer: a one-time code (see WXAccounts.redeem) and the request's state.
   */
  public static class Resp extends BaseResp {
    private static final String KEY_CODE = "wx_stand_in_auth_code";
    private static final String KEY_STATE = "wx_stand_in_auth_state";
    private static final String KEY_ERR_CODE = "wx_stand_in_auth_err_code";

    public String code;
    public String state;

    public Resp() {
    }

    /**
     * Reads a response written by toBundle.
     */
    public Resp(Bundle bundle) {
      code = bundle.getString(KEY_CODE);
      state = bundle.getString(KEY_STATE);
      errCode = bundle.getInt(KEY_ERR_CODE, ErrCode.ERR_OK);
    }

    public void toBundle(Bundle bundle) {
      bundle.putString(KEY_CODE, code);
      bundle.putString(KEY_STATE, state);
      bundle.putInt(KEY_ERR_CODE, errCode);
    }

    /**
     * Whether the bundle holds a response written by toBundle.
     */
    public static boolean isIn(Bundle bundle) {
      return bundle != null && bundle.containsKey(KEY_CODE);
    }
  }
}
