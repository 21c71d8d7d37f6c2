/*
 * Wraps an IWXAPI that is created and registered under one app id at construction. It forwards
 * incoming intents to a caller's handler and sends an auth request with a fixed scope and state.
 */
package io.egg.hawk.common.util.wechat;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import javax.inject.Inject;

public class WxManager {

    private IWXAPI api;

    @Inject
    public WxManager(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    public boolean isWxAppSupportApi() {
        return api.getWXAppSupportAPI() != 0;
    }

    public void sendAuthRequest() {
        // When the support level reads 0, nothing is sent and the caller gets no signal.
        if (isWxAppSupportApi()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "io.egg.hawk";
            api.sendReq(req);
        }
    }
}
