/*
 * Forwards key events from the nickname field to ProfileFragment.onNicknameKey, whose return value
 * decides whether the event is consumed; a static factory stands in for the private constructor.
 */
package io.egg.hawk.modules.profile;

import android.view.KeyEvent;
import android.view.View;

final class NicknameKeyListener implements View.OnKeyListener {
    private final ProfileFragment fragment;

    private NicknameKeyListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnKeyListener create(ProfileFragment fragment) {
        return new NicknameKeyListener(fragment);
    }

    @Override public boolean onKey(View view, int keyCode, KeyEvent event) {
        return fragment.onNicknameKey(view, keyCode, event);
    }
}
