/*
 * Turns the welcome buttons into navigation or a WeChat auth request. It also turns an intent
 * carrying an auth code into an OAuth login that ends on the home screen. onIntent adds the
 * expired-session message and then shares the auth-code path with onNewIntent, so a code is
 * handled the same way whether it arrives with the first intent or a later one.
 */
package io.egg.hawk.modules.welcome;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import io.egg.hawk.HawkApp;
import io.egg.hawk.R;
import io.egg.hawk.common.base2.ActivityCallback;
import io.egg.hawk.common.base2.BaseView;
import io.egg.hawk.common.util.Tracker;
import io.egg.hawk.common.util.wechat.WxManager;
import io.egg.hawk.domain.interactor.LoginInteractor;
import io.egg.hawk.modules.signin.SigninActivity;
import io.egg.hawk.modules.signup.SignupActivity;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * The first screen's actions: phone sign-in, sign-up, and WeChat login, whose auth code comes
 * back through WXEntryActivity as an intent extra.
 */
public class WelcomePresenter extends ActivityCallback<BaseView> {
  static final String EXTRA_AUTH_CODE = "Welcome:AuthCode";
  static final String EXTRA_EXPIRED = "Welcome:Expired";

  private final AppCompatActivity activity;
  private final WxManager wxManager;
  private final LoginInteractor loginUseCase;

  @Inject
  public WelcomePresenter(AppCompatActivity activity, WxManager wxManager, LoginInteractor loginUseCase) {
    this.activity = activity;
    this.wxManager = wxManager;
    this.loginUseCase = loginUseCase;
  }

  void signIn() {
    activity.startActivity(new Intent(activity, SigninActivity.class));
  }

  void signUp() {
    activity.startActivity(new Intent(activity, SignupActivity.class));
  }

  void loginWithWechat() {
    wxManager.sendAuthRequest();
  }

  @Override public void onIntent(Intent intent) {
    // A missing extra reads as false, so only a start with expired set to true shows the message.
    if (intent.getBooleanExtra(EXTRA_EXPIRED, false)) {
      getView().showError(activity.getString(R.string.session_expired));
    }
    onNewIntent(intent);
  }

  @Override public void onNewIntent(Intent intent) {
    String code = intent.getStringExtra(EXTRA_AUTH_CODE);
    // Intents without a code, such as plain or expired-session starts, stop here before any
    // loading is shown.
    if (code == null) {
      return;
    }
    getView().showLoading();
    loginUseCase.loginWithOAuth(code, new Subscriber<Void>() {
      @Override public void onCompleted() {
        getView().hideLoading();
        // Records WeChat as the login way before navigating home.
        Tracker.put(activity, "way_login", activity.getString(R.string.appsee_wechat));
        HawkApp.navigateHome(activity);
      }

      @Override public void onError(Throwable e) {
        getView().showError(e.getMessage());
      }

      // Void stream: only completion or error matters, so items are ignored.
      @Override public void onNext(Void aVoid) {
      }
    });
  }

  @Override public void onPause() {
    loginUseCase.unsubscribeSubscription();
  }
}
