/*
 * Binds the views of ConversationActivity: the required tip view goes into sceneTip, and the
 * prompt OK button calls onPromptOkClick through a debouncing click listener. unbind clears only
 * sceneTip, so the button keeps its listener.
 */
package io.egg.hawk.modules.conversation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class ConversationActivity$$ViewBinder<T extends io.egg.hawk.modules.conversation.ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.rl_tip, "field 'sceneTip'");
    target.sceneTip = view;
    view = finder.findRequiredView(source, R.id.btn_prompt_ok, "method 'onPromptOkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPromptOkClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.sceneTip = null;
  }
}
