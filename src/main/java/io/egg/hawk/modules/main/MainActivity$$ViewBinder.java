/*
 * Binds MainActivity's view fields, click handlers and two string resources from a layout source,
 * and clears the view fields again. bind looks up each id with findRequiredView, which throws when
 * the id is absent, and then casts the view to the field's type; the quoted description names the
 * field or method in the failure message. Three views get debounced click listeners that call the
 * activity's handler methods. unbind nulls the eleven view fields but leaves the listeners and the
 * strings in place.
 */
package io.egg.hawk.modules.main;

import android.content.res.Resources;
import android.support.design.widget.FloatingActionButton;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.youzan.titan.TitanRecyclerView;

import io.egg.hawk.R;
import io.egg.hawk.common.custom.PullDownLayout;

public class MainActivity$$ViewBinder<T extends io.egg.hawk.modules.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call attaches to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.ttv_camera_preview, "field 'mTextureView'");
    target.mTextureView = finder.<TextureView>castView(view, R.id.ttv_camera_preview, "field 'mTextureView'");
    view = finder.findRequiredView(source, R.id.pd_container, "field 'mPullDownLayout'");
    target.mPullDownLayout = finder.<PullDownLayout>castView(view, R.id.pd_container, "field 'mPullDownLayout'");
    view = finder.findRequiredView(source, R.id.rv_conversations, "field 'mConversationsView'");
    target.mConversationsView = finder.<TitanRecyclerView>castView(view, R.id.rv_conversations, "field 'mConversationsView'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatarView' and method 'onAvatarClick'");
    target.mAvatarView = finder.<ImageView>castView(view, R.id.iv_avatar, "field 'mAvatarView'");
    // The debouncing listener drops further clicks until a re-enable posted to the main thread has
    // run, so a fast double tap calls onAvatarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unread, "field 'mUnreadView'");
    target.mUnreadView = finder.<TextView>castView(view, R.id.tv_unread, "field 'mUnreadView'");
    // The anchor, hit area, spinner and tip views are assigned without a cast because their fields
    // are typed as plain View.
    view = finder.findRequiredView(source, R.id.iv_anchor, "field 'mAnchorView'");
    target.mAnchorView = view;
    view = finder.findRequiredView(source, R.id.v_hit_area, "field 'mHitAreaView'");
    target.mHitAreaView = view;
    view = finder.findRequiredView(source, R.id.fab_capture, "field 'mCaptureView'");
    target.mCaptureView = finder.<FloatingActionButton>castView(view, R.id.fab_capture, "field 'mCaptureView'");
    view = finder.findRequiredView(source, R.id.iv_preview_placeholder, "field 'mPreviewPlaceholderView'");
    target.mPreviewPlaceholderView = finder.<ImageView>castView(view, R.id.iv_preview_placeholder, "field 'mPreviewPlaceholderView'");
    view = finder.findRequiredView(source, R.id.sk_capture_spin, "field 'mCaptureSpinView'");
    target.mCaptureSpinView = view;
    view = finder.findRequiredView(source, R.id.rl_tip, "field 'mTipView'");
    target.mTipView = view;
    // These two ids bind only a click handler and no field.
    view = finder.findRequiredView(source, R.id.btn_prompt_ok, "method 'onPromptOkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPromptOkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alert, "method 'onOpenNotification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOpenNotification();
      }
    });
    // Both strings are read from the context's resources once, when bind runs.
    Resources res = finder.getContext(source).getResources();
    target.mNoticeNetworkUnavailableMessage = res.getString(R.string.notice_network_unavailable);
    target.mNoticeConnectingMessage = res.getString(R.string.notice_connecting);
  }

  @Override public void unbind(T target) {
    target.mTextureView = null;
    target.mPullDownLayout = null;
    target.mConversationsView = null;
    target.mAvatarView = null;
    target.mUnreadView = null;
    target.mAnchorView = null;
    target.mHitAreaView = null;
    target.mCaptureView = null;
    target.mPreviewPlaceholderView = null;
    target.mCaptureSpinView = null;
    target.mTipView = null;
  }
}
