/*
 * Shows a captured photo and runs face identification through IdentifyPresenter. start packs the
 * JPEG bytes and the face rectangle into the intent. initialize injects the activity, registers
 * the presenter, finds the views, shows the photo and wires the buttons to presenter calls. The
 * presenter then drives the screen through the IdentifyView methods, each of which shows one of
 * five panels through showPanel.
 */
package io.egg.hawk.modules.scan;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import io.egg.hawk.R;
import io.egg.hawk.common.ToolbarManager;
import io.egg.hawk.common.base2.BaseActivity;
import io.egg.hawk.common.custom.ScanLoadingView;
import io.egg.hawk.common.function.Supplier;
import io.egg.hawk.common.util.AvatarUtils;
import io.egg.hawk.common.util.ViewUtils;
import io.egg.hawk.data.model.User;
import io.egg.hawk.AppInjector;
import io.egg.hawk.modules.ActivityComponent;
import io.egg.hawk.modules.ActivityModule;

import javax.inject.Inject;

/**
 * Identifies the captured face and shows who it is, with the way to add the person as a friend.
 */
public class ScanActivity extends BaseActivity implements IdentifyPresenter.IdentifyView,
    Supplier<ActivityComponent> {

  @Inject IdentifyPresenter presenter;
  @Inject ToolbarManager toolbarManager;

  private ActivityComponent component;
  private ScanLoadingView loadingView;
  /**
   * Holds the loading, result, not-found, retry and done panels; showPanel keeps exactly one of
   * them visible when called with one of these.
   */
  private View[] panels;
  private View resultPanel;
  private View addFriendButton;
  private View notFoundPanel;
  private View retryPanel;
  private View donePanel;
  private ImageView avatarView;
  private TextView nicknameView;
  private TextView infoView;
  private EditText messageView;
  private TextView doneView;

  public static void start(AppCompatActivity activity, byte[] jpeg, RectF faceRect) {
    Intent intent = new Intent(activity, ScanActivity.class);
    // These keys must match the ones initialize reads back.
    intent.putExtra("Scan:Data", jpeg);
    intent.putExtra("Scan:Rect", faceRect);
    activity.startActivity(intent);
  }

  @Override public ActivityComponent get() {
    // Created on first use and cached, so injection and every other caller of get share the same
    // component.
    if (component == null) {
      component = AppInjector.createActivityComponent(this, new ActivityModule(this));
    }
    return component;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_scan;
  }

  /**
   * Injects this activity first, so presenter and toolbarManager are set before setView and the
   * callback registration use them.
   */
  @Override protected void initialize() {
    get().inject(this);
    presenter.setView(this);
    callbackBuilder().register(presenter).ok();

    loadingView = (ScanLoadingView) findViewById(R.id.scan_loading);
    resultPanel = findViewById(R.id.ll_result);
    addFriendButton = findViewById(R.id.btn_add_friend);
    notFoundPanel = findViewById(R.id.ll_not_found);
    retryPanel = findViewById(R.id.ll_retry);
    donePanel = findViewById(R.id.ll_done);
    // Must be filled after the panel lookups above; built any earlier, it would hold nulls.
    panels = new View[]{loadingView, resultPanel, notFoundPanel, retryPanel, donePanel};
    avatarView = (ImageView) findViewById(R.id.iv_avatar);
    nicknameView = (TextView) findViewById(R.id.tv_nickname);
    infoView = (TextView) findViewById(R.id.tv_info);
    messageView = (EditText) findViewById(R.id.et_message);
    doneView = (TextView) findViewById(R.id.tv_done);

    byte[] jpeg = getIntent().getByteArrayExtra("Scan:Data");
    // A missing image extra leaves the capture view empty instead of failing.
    if (jpeg != null) {
      ((ImageView) findViewById(R.id.iv_capture)).setImageBitmap(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
    }
    addFriendButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The typed message is read when the button is clicked, not when the listener is set.
        presenter.addFriend(messageView.getText().toString());
      }
    });
    findViewById(R.id.btn_notify).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.notifyWhenRegistered();
      }
    });
    findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.identify();
      }
    });
    findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.close();
      }
    });
  }

  // Shows one panel and hides the others.
  private void showPanel(View panel) {
    for (View each : panels) {
      ViewUtils.setVisibility(each, each == panel ? View.VISIBLE : View.GONE);
    }
    // The loading animation runs only while its panel is visible, so it stops whenever another
    // panel takes over.
    if (panel == loadingView) {
      loadingView.startAnimation();
    } else {
      loadingView.stopAnimation();
    }
  }

  private void showUser(User user, String info, boolean canAdd) {
    showPanel(resultPanel);
    AvatarUtils.loadUserAvatarLarge(avatarView, user);
    nicknameView.setText(user.getNickname());
    // The gender icon goes to the right of the nickname; the zeros mean no drawable on the other
    // sides.
    nicknameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, AvatarUtils.getGenderIcon(user.getGender()), 0);
    infoView.setText(info);
    // The message box and the add button appear together, and only when canAdd is true.
    ViewUtils.setVisibility(messageView, canAdd ? View.VISIBLE : View.GONE);
    ViewUtils.setVisibility(addFriendButton, canAdd ? View.VISIBLE : View.GONE);
  }

  @Override public void showFriendAdded(User loginUser, User matchedUser) {
    showPanel(donePanel);
    doneView.setText(getString(R.string.scan_friend_added, matchedUser.getNickname()));
  }

  @Override public void showMatchResult(User matchedUser, String info) {
    showUser(matchedUser, info, false);
  }

  @Override public void hideProgress() {
    // Only stops the animation; the visible panel stays as it is.
    loadingView.stopAnimation();
  }

  @Override public void showNormalResult(User matchedUser, String safeInfo) {
    showUser(matchedUser, safeInfo, true);
  }

  @Override public void showIdentifying() {
    showPanel(loadingView);
  }

  @Override public void showRetry() {
    showPanel(retryPanel);
  }

  @Override public void showFailure() {
    // Failure and retry both show the retry panel, whose button calls identify again.
    showPanel(retryPanel);
  }

  @Override public void showNotFound() {
    showPanel(notFoundPanel);
  }

  @Override public void showNotified() {
    showPanel(donePanel);
    // The done panel is shared with showFriendAdded; only its text tells the two apart.
    doneView.setText(R.string.scan_notified);
  }
}
