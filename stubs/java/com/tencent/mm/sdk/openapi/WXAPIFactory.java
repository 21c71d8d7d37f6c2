// Stand-in for the WeChat SDK's API factory: an on-device fake WeChat, not the vendor's code.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {

  private WXAPIFactory() {
  }

  public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
    // appId and checkSignature are ignored here, unlike in WeChat's SDK.
    return new StandInApi(context);
  }

  /**
   * The stand-in WeChat is always present and signed in as WXAccounts.signedInOpenId. An auth
   * request is answered at once by starting the app's &lt;package&gt;.wxapi.WXEntryActivity with
   * the response in the intent extras.
   */
  private static final class StandInApi implements IWXAPI {
    private static final int SUPPORTED_API = 1;

    private final Context context;

    StandInApi(Context context) {
      this.context = context;
    }

    @Override public boolean registerApp(String appId) {
      return true;
    }

    @Override public int getWXAppSupportAPI() {
      return SUPPORTED_API;
    }

    @Override public boolean sendReq(BaseReq req) {
      // WeChat's sendReq hands the request to the WeChat app. This answers a SendAuth.Req itself,
      // at once and with success, and refuses every other request.
      if (!(req instanceof SendAuth.Req)) {
        return false;
      }
      SendAuth.Resp resp = new SendAuth.Resp();
      resp.errCode = BaseResp.ErrCode.ERR_OK;
      resp.code = WXAccounts.issueCode(WXAccounts.signedInOpenId);
      resp.state = ((SendAuth.Req) req).state;

      Bundle extras = new Bundle();
      resp.toBundle(extras);
      String packageName = context.getPackageName();
      Intent intent = new Intent()
          .setComponent(new ComponentName(packageName, packageName + ".wxapi.WXEntryActivity"))
          .putExtras(extras);
      if (!(context instanceof Activity)) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
      return true;
    }

    @Override public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
      Bundle extras = intent == null ? null : intent.getExtras();
      if (!SendAuth.Resp.isIn(extras)) {
        return false;
      }
      handler.onResp(new SendAuth.Resp(extras));
      return true;
    }
  }
}
