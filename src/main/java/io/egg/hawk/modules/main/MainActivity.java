/*
 * Runs the main screen: a camera preview under a pull-down panel, a conversation list with a place
 * banner as its header, and a toolbar title that shows either the place or a connection notice.
 * initialize injects three presenters through a lazily built ActivityComponent, hands each one
 * this view and builds the conversations adapter. onPostCreate then wires the views and needs that
 * adapter to exist. Dragging the panel past its midpoint starts or stops face capture, and the
 * presenters call back into the show methods to draw the preview, face rectangle and touch point.
 */
package io.egg.hawk.modules.main;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.youzan.titan.TitanRecyclerView;

import io.egg.hawk.AppInjector;
import io.egg.hawk.R;
import io.egg.hawk.common.ToolbarManager;
import io.egg.hawk.common.base2.BaseActivity;
import io.egg.hawk.common.behaviors.PullDownBehavior;
import io.egg.hawk.common.custom.AlertDialog;
import io.egg.hawk.common.custom.PermissionDialog;
import io.egg.hawk.common.custom.PullDownLayout;
import io.egg.hawk.common.function.Supplier;
import io.egg.hawk.common.util.AnalyticsUtils;
import io.egg.hawk.common.util.AvatarUtils;
import io.egg.hawk.common.util.ViewUtils;
import io.egg.hawk.data.model.Place;
import io.egg.hawk.data.model.User;
import io.egg.hawk.modules.ActivityComponent;
import io.egg.hawk.modules.ActivityModule;
import io.rong.imlib.RongIMClient;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements
    PullDownLayout.Listener, Supplier<ActivityComponent>,
    FaceCapturePresenter.FaceCaptureView, MainPresenter.MainView,
    ConversationListPresenter.ConversationListView {

  private static final String TAG = MainActivity.class.getSimpleName();

  /**
   * When returning is set, NEW_TASK together with CLEAR_TASK removes the task's existing
   * activities, so this one starts as the only entry. Otherwise it is pushed on top of the caller.
   */
  public static void start(Activity caller, boolean returning) {
    Intent starter = new Intent(caller, MainActivity.class);
    if (returning) {
      starter.addFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK |
              Intent.FLAG_ACTIVITY_CLEAR_TASK
      );
    }
    caller.startActivity(starter);
  }

  /**
   * Built on the first call to get and reused for the rest of this activity's life.
   */
  private ActivityComponent component;
  private UIConversationsAdapter conversationsAdapter;
  /**
   * Both point into the banner header inflated in onPostCreate and stay null until then; showPlace
   * writes to them.
   */
  private TextView descriptionView;
  private ImageView illustrationView;

  /**
   * Kept so that a new highlight can cancel the previous animation before it starts.
   */
  private ObjectAnimator hitAreaAnimator;

  /**
   * Filled by get().inject(this) in initialize and null before that.
   */
  @Inject ToolbarManager toolbarManager;
  @Inject ConversationListPresenter conversationsPresenter;
  @Inject FaceCapturePresenter capturePresenter;
  @Inject MainPresenter mainPresenter;


  @Bind(R.id.ttv_camera_preview) TextureView mTextureView;
  @Bind(R.id.pd_container) PullDownLayout mPullDownLayout;
  @Bind(R.id.rv_conversations) TitanRecyclerView mConversationsView;
  @Bind(R.id.iv_avatar) ImageView mAvatarView;
  @Bind(R.id.tv_unread) TextView mUnreadView;
  @Bind(R.id.iv_anchor) View mAnchorView;
  @Bind(R.id.v_hit_area) View mHitAreaView;
  @Bind(R.id.fab_capture) FloatingActionButton mCaptureView;
  @Bind(R.id.iv_preview_placeholder) ImageView mPreviewPlaceholderView;
  @Bind(R.id.sk_capture_spin) View mCaptureSpinView;
  @Bind(R.id.rl_tip) View mTipView;

  @BindString(R.string.notice_network_unavailable) String mNoticeNetworkUnavailableMessage;
  @BindString(R.string.notice_connecting) String mNoticeConnectingMessage;

  @OnClick(R.id.iv_avatar) void onAvatarClick() {
    mainPresenter.openSettings();
  }

  @Override
  public ActivityComponent get() {
    if (component == null) {
      component = AppInjector.createActivityComponent(this, new ActivityModule(this));
    }
    return component;
  }

  @Override
  protected void onCreate(Bundle savedState) {
    // A theme applies only to views created after it is set, so it is set ahead of super.onCreate.
    setTheme(R.style.AppTheme_Main);
    super.onCreate(savedState);
  }

  @Override
  protected void onPostCreate(Bundle savedState) {
    super.onPostCreate(savedState);
    mPullDownLayout.setListener(this);
    mPullDownLayout.setContentView(mTipView);

    // The capture presenter receives the preview surface's lifecycle callbacks directly.
    mTextureView.setSurfaceTextureListener(capturePresenter);

    // conversationsAdapter is created in initialize, so initialize must have run before this point
    // or addHeaderView below throws.
    mConversationsView.setAdapter(conversationsAdapter);
    mConversationsView.setLayoutManager(new LinearLayoutManager(this));
    // Inflated with the list as its parent but not attached, so it gets the list's layout params
    // and is added only through the adapter as a header.
    final View header = LayoutInflater.from(this)
        .inflate(R.layout.view_banner, mConversationsView, false);
    conversationsAdapter.addHeaderView(header);
    descriptionView = ButterKnife.findById(header, R.id.tv_description);
    illustrationView = ButterKnife.findById(header, R.id.iv_illustration);

    mCaptureView.setImageResource(R.drawable.ic_start_capture);

    toolbarManager.setTitleRes(R.string.start_locate);

    PermissionHelper.requestPhonePermissions(this);

    // Wires the capture button according to the current permissions; onPermissionGranted and
    // loadPlaceIfPermitted run this check again.
    checkCapturePermissions();
  }

  @OnClick(R.id.btn_prompt_ok) void onPromptOkClick() {
    mPullDownLayout.restoreContent();
    capturePresenter.markShown();
  }

  @OnClick(R.id.rl_alert) void onOpenNotification() {
    mainPresenter.openNotifications();

  }

  /**
   * Below the midpoint, capture starts, the button switches to cancel and closes the panel, and
   * the screen is kept on. Above it, each of these is reversed.
   */
  @Override
  public void onMidpointCrossed(boolean isBelow) {
    if (isBelow) {
      capturePresenter.startCapture();
      mCaptureView.setImageResource(R.drawable.ic_cancel_capture);
      // Every crossing replaces the button's listener, so the button's action follows the latest
      // crossing: here a tap runs animateClosed through onPullDownOpen.
      mCaptureView.setOnClickListener(this::onPullDownOpen);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      capturePresenter.stopCapture();
      mCaptureView.setImageResource(R.drawable.ic_start_capture);
      // Here a tap runs animateOpen through onPullDownBack.
      mCaptureView.setOnClickListener(this::onPullDownBack);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }

  @Override
  public void onOpened() {
    /* no-op */
  }

  @Override
  public void onClosed() {
    // Undoes the overlay changes made by showCaptureStarted and showCapturedFrame: the placeholder
    // becomes opaque again and the anchor, hit area and spinner are hidden.
    ViewUtils.setAlpha(mPreviewPlaceholderView, 1f);
    ViewUtils.setVisibility(mHitAreaView, View.GONE);
    ViewUtils.setVisibility(mAnchorView, View.GONE);
    ViewUtils.setVisibility(mCaptureSpinView, View.GONE);
  }

  private void onPullDownBack(View content) {
    mPullDownLayout.animateOpen();
  }

  private void onPullDownOpen(View content) {
    mPullDownLayout.animateClosed();
  }

  final void onCloseClick(View view) {
    mPullDownLayout.animateOpen();
  }

  final void onRequestCameraClick(View view) {
    PermissionHelper.requestCameraPermissions(this);
  }

  final void onHideClick(View view) {
    mPullDownLayout.animateOpen();
  }

  /**
   * A tap outside cannot dismiss the dialog, and any dismissal calls proceed, so the pending
   * permission request continues.
   */
  void showPermissionDialog(final permissions.dispatcher.PermissionRequest callback) {
    PermissionDialog
        .builder(this)
        .setDismissListener(callback::proceed)
        .setCancelOnTouchOutside(false)
        .build()
        .show();
  }

  final void openAppSettings() {
    AnalyticsUtils.logFirstPermission(getString(R.string.appsee_permission_deny));
    // Opens the system details page for this package, identified by a package: URI built from
    // getPackageName.
    Intent openSettings =
        new Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + getPackageName()));
    openSettings.addCategory(Intent.CATEGORY_DEFAULT);
    // NEW_TASK starts the settings screen in its own task.
    openSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(openSettings);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  protected void initialize() {
    get().inject(this);

    // Injection has to come first, because the presenters are null until the inject call above.
    mainPresenter.setView(this);
    capturePresenter.setView(this);
    conversationsPresenter.setView(this);

    // The adapter gets the presenter, and the presenter gets a helper built on the adapter, so the
    // two are linked both ways.
    conversationsAdapter = new UIConversationsAdapter(this);
    conversationsAdapter.setPresenter(conversationsPresenter);
    conversationsPresenter.setHelper(new ConversationListHelper(conversationsAdapter));

    callbackBuilder()
        .register(mainPresenter)
        .register(capturePresenter)
        .register(conversationsPresenter)
        .ok();

  }

  @Override
  public void showBitmap(Bitmap bitmap) {
    mPreviewPlaceholderView.setImageBitmap(bitmap);
  }

  @Override
  public void updateMatrix(Matrix matrix) {
    mTextureView.setTransform(matrix);
  }

  @Override
  public void highlightFaceRect(RectF faceRect) {
    // Cancelling the running animator first keeps two animations from driving the same properties;
    // the new one starts from wherever the old one stopped.
    if (hitAreaAnimator != null) {
      hitAreaAnimator.cancel();
    }
    // The view is sized to the rectangle and moved to its centre, with sizes truncated to int. For
    // example, a rect from (100, 200) to (300, 420) gives a 200 by 220 view with a translation of
    // (200, 310), eased over 200 ms.
    hitAreaAnimator = com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator.animate(mHitAreaView)
        .width((int) faceRect.width())
        .height((int) faceRect.height())
        .translationY(faceRect.centerY())
        .translationX(faceRect.centerX())
        .setInterpolator(new DecelerateInterpolator())
        .get();
    hitAreaAnimator.setDuration(200);
    hitAreaAnimator.start();
  }

  @Override
  public void showCaptureStarted() {
    ViewUtils.setVisibility(mAnchorView, View.VISIBLE);
    ViewUtils.setVisibility(mHitAreaView, View.VISIBLE);
    ViewUtils.setVisibility(mCaptureSpinView, View.GONE);
    // The placeholder fades to transparent over 250 ms; onClosed sets its alpha back to 1.
    mPreviewPlaceholderView.animate()
        .setInterpolator(new LinearInterpolator())
        .setDuration(250)
        .alpha(0f)
        .start();
  }

  @Override
  public void showCapturedFrame(byte[] frameData, RectF faceRect) {
    ViewUtils.setVisibility(mAnchorView, View.GONE);
    ViewUtils.setVisibility(mHitAreaView, View.GONE);
    ViewUtils.setVisibility(mCaptureSpinView, View.VISIBLE);

    // The overlay switches to the spinner before the frame and face rectangle are handed to the
    // main presenter.
    mainPresenter.processImage(frameData, faceRect);
  }

  private void checkCapturePermissions() {
    // hasSelfPermissions is true only when all three permissions are granted. If any one is
    // missing, the button asks for permissions instead of driving the panel.
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(this, new String[]{
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION})
        ) {
      // Installing PullDownBehavior needs the panel's parent to be a CoordinatorLayout, or the
      // cast below throws; requestLayout then lets the new behavior take part in layout.
      mCaptureView.setOnClickListener(this::onCloseClick);
      ((CoordinatorLayout.LayoutParams) mPullDownLayout.getLayoutParams()).setBehavior(
          new PullDownBehavior()
      );
      mPullDownLayout.requestLayout();
    } else {
      mCaptureView.setOnClickListener(this::onRequestCameraClick);
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The permissions array is not forwarded; PermissionHelper gets only the request code and the
    // results.
    PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @Override
  public void showPlace(Place place) {
    // The banner shows the placeholder image until the place image loads.
    Picasso.with(this).load(place.getDisplayImageUrl())
        .placeholder(R.drawable.banner)
        .into(illustrationView);
    String message = toolbarManager.getTitle();
    // A connection notice in the title stays until the connection is back.
    if (!mNoticeConnectingMessage.equals(message) && !mNoticeNetworkUnavailableMessage.equals(message)) {
      toolbarManager.setTitle(place.getName());
    }
    descriptionView.setText(place.getDisplayDescription());
    // Integer.MIN_VALUE means no text color, and in that case the description keeps its current
    // color.
    int color = place.textColor();
    if (color != Integer.MIN_VALUE) {
      descriptionView.setTextColor(color);
    }
  }

  @Override
  public void showCaptureTip() {
    mPullDownLayout.rememberTipOffset();
  }

  @Override
  public void showUnreadCount(int count) {
    // Zero or a negative count hides the badge; a count of 3, for example, shows the text 3.
    if (count <= 0) {
      ViewUtils.setVisibility(mUnreadView, View.GONE);
    } else {
      ViewUtils.setVisibility(mUnreadView, View.VISIBLE);
      mUnreadView.setText(String.valueOf(count));
    }
  }

  @Override
  public void showUser(User user) {
    AvatarUtils.loadUserAvatar(mAvatarView, user);
  }

  @Override
  public void showTouchPoint(PointF point) {
    // The anchor and the spinner share the touch point, so the spinner shown by showCapturedFrame
    // appears where the anchor was.
    mAnchorView.setTranslationX(point.x);
    mAnchorView.setTranslationY(point.y);
    mCaptureSpinView.setTranslationX(point.x);
    mCaptureSpinView.setTranslationY(point.y);
  }

  @Override
  public void showFaceRect(RectF rect) {
    // Same placement as highlightFaceRect but applied at once, with the size set through layout
    // params; setLayoutParams requests a new layout.
    mHitAreaView.setTranslationX(rect.centerX());
    mHitAreaView.setTranslationY(rect.centerY());
    final ViewGroup.LayoutParams params = mHitAreaView.getLayoutParams();
    params.width = (int) rect.width();
    params.height = (int) rect.height();
    mHitAreaView.setLayoutParams(params);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // onClosed is called directly, so the overlay is reset together with the panel each time the
    // activity resumes.
    mPullDownLayout.resetToClosed();
    onClosed();
  }

  public void onPermissionGranted() {
    // The button wiring is checked again because newly granted permissions can change which branch
    // applies.
    mainPresenter.loadPlace();
    AnalyticsUtils.logFirstPermission(getString(R.string.appsee_permission_ok));
    checkCapturePermissions();
  }


  public void loadPlaceIfPermitted() {
    // Loading the place needs only the two location permissions, while the capture check below
    // runs whether or not they are granted.
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(this, new String[]{
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION}
    )) {
      mainPresenter.loadPlace();
    }
    checkCapturePermissions();
  }

  /**
   * Installs the same behavior as the granted branch of checkCapturePermissions, but wires the
   * button to onHideClick.
   */
  public void setupCaptureClick() {

    mCaptureView.setOnClickListener(this::onHideClick);
    ((CoordinatorLayout.LayoutParams) mPullDownLayout.getLayoutParams()).setBehavior(
        new PullDownBehavior()
    );
    mPullDownLayout.requestLayout();
  }

  public void showPermissionDenied() {
    // The positive button calls openAppSettings, which also logs the denial.
    AlertDialog.builder(this)
        .setMessage(getString(R.string.permission_denied, getString(R.string.permission_camera_location)))
        .setPositiveButton(R.string.action_ok, this::openAppSettings)
        .build()
        .show();
  }

  @Override
  public void onRetry() {
    mPullDownLayout.animateClosed();
  }

  @Override
  public void showConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
    // Four statuses show the network-unavailable notice and CONNECTING shows the connecting
    // notice. While either notice is the title, showPlace leaves the title alone.
    if (status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE)) {
      toolbarManager.setTitle(mNoticeNetworkUnavailableMessage);
    } else if (status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT)) {

      toolbarManager.setTitle(mNoticeNetworkUnavailableMessage);
    } else if (status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {

      toolbarManager.setTitle(mNoticeNetworkUnavailableMessage);
    } else if (status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {

      toolbarManager.setTitle(mNoticeNetworkUnavailableMessage);
    } else if (status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING)) {

      toolbarManager.setTitle(mNoticeConnectingMessage);
    } else if (status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {

      // The notice has to be replaced here on reconnecting, because showPlace will not overwrite
      // it. Any status not listed above leaves the title unchanged.
      if ("".equals(mainPresenter.getPlaceName())) {
        // The notice gives way to the locating title until the place arrives.
        toolbarManager.setTitleRes(R.string.start_locate);
        loadPlaceIfPermitted();
      } else {
        toolbarManager.setTitle(mainPresenter.getPlaceName());
      }
    }
  }
}
