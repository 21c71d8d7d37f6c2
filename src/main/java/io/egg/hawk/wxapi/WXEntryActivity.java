/*
 * WeChat's SDK answers by starting this activity. initialize and onNewIntent hand the intent to
 * WxManager, which calls back onReq or onResp, and both callbacks finish the activity, so it only
 * relays.
 */
package io.egg.hawk.wxapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import io.egg.hawk.HawkApp;
import io.egg.hawk.common.base2.BaseActivity;
import io.egg.hawk.common.util.wechat.WxManager;
import io.egg.hawk.modules.ActivityModule;
import io.egg.hawk.modules.welcome.WelcomeActivity;

import javax.inject.Inject;

/**
 * Receives WeChat's answer to the login request and hands the auth code to the Welcome screen.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

  @Inject WxManager wxManager;

  @Override protected int getLayoutId() {
    return 0;
  }

  @Override protected void initialize() {
    ((HawkApp) getApplication()).getAppComponent().welcomeComponent(new ActivityModule(this)).inject(this);
    wxManager.handleIntent(getIntent(), this);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent keeps getIntent in step with the latest delivery.
    setIntent(intent);
    wxManager.handleIntent(intent, this);
  }

  @Override public void onReq(BaseReq req) {
    finish();
  }

  @Override public void onResp(BaseResp resp) {
    // Only a successful auth reply forwards its code; cancels, denials and other response types
    // just close.
    if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
      WelcomeActivity.startWithAuthCode(this, ((SendAuth.Resp) resp).code);
    }
    finish();
  }
}
