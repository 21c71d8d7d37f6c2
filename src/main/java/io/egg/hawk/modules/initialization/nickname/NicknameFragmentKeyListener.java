/*
 * Wraps NicknameFragment.handleKey as a View.OnKeyListener so that key events from the nickname
 * field reach the fragment. Whatever handleKey returns decides whether the event is consumed.
 */
package io.egg.hawk.modules.initialization.nickname;

import android.view.KeyEvent;
import android.view.View;

final class NicknameFragmentKeyListener implements View.OnKeyListener {
  private final NicknameFragment fragment;

  private NicknameFragmentKeyListener(NicknameFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnKeyListener create(NicknameFragment fragment) {
    return new NicknameFragmentKeyListener(fragment);
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    return fragment.handleKey(view, keyCode, event);
  }
}
