/*
 * Shows the welcome layout and hands each of its three buttons to WelcomePresenter, which does the
 * navigation and login. Other screens enter through start or startWithAuthCode, and the presenter
 * reads their extras. initialize must inject before it touches presenter. It then registers the
 * presenter, whose onIntent, onNewIntent and onPause overrides handle this activity's intents and
 * pause.
 */
package io.egg.hawk.modules.welcome;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.egg.hawk.HawkApp;
import io.egg.hawk.R;
import io.egg.hawk.common.base2.BaseActivity;
import io.egg.hawk.common.base2.BaseView;
import io.egg.hawk.modules.ActivityModule;

import javax.inject.Inject;

/**
 * The first screen of a logged-out user: phone sign-in, sign-up and WeChat login.
 */
public class WelcomeActivity extends BaseActivity implements BaseView {

  /**
   * Null until initialize injects it.
   */
  @Inject WelcomePresenter presenter;

  /**
   * clearTask starts a new task, as a logout or an expired session needs; expired also tells the
   * user that the session has ended.
   */
  public static void start(Context context, boolean clearTask, boolean expired) {
    Intent intent = new Intent(context, WelcomeActivity.class);
    intent.putExtra(WelcomePresenter.EXTRA_EXPIRED, expired);
    if (clearTask) {
      // NEW_TASK with CLEAR_TASK empties the task before Welcome starts, so back cannot return to
      // a screen of the ended session.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Hands a WeChat auth code to the Welcome screen below the caller.
   */
  public static void startWithAuthCode(Context context, String code) {
    Intent intent = new Intent(context, WelcomeActivity.class);
    intent.putExtra(WelcomePresenter.EXTRA_AUTH_CODE, code);
    // CLEAR_TOP with SINGLE_TOP closes the activities above an existing Welcome and delivers the
    // code to it through onNewIntent, rather than creating another Welcome.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_welcome;
  }

  @Override protected void initialize() {
    ((HawkApp) getApplication()).getAppComponent().welcomeComponent(new ActivityModule(this)).inject(this);
    presenter.setView(this);
    callbackBuilder().register(presenter).ok();
    findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.signIn();
      }
    });
    findViewById(R.id.btn_sign_up).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.signUp();
      }
    });
    findViewById(R.id.btn_wechat).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.loginWithWechat();
      }
    });
  }
}
