/*
 * Works only in this lifecycle order: onCreateComponent injects presenter, then onViewCreated
 * binds it as the data-binding view model and attaches this view. After that, onResume has the
 * presenter load the user and set the switch before the check listener is attached, and onPause
 * lets the presenter stop its requests. Profile and friends open as replacement fragments on the
 * back stack, and logout first asks for confirmation.
 */
package io.egg.hawk.modules.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.OnClick;

import io.egg.hawk.R;
import io.egg.hawk.common.base.ErrorHandlingFragment;
import io.egg.hawk.common.custom.AlertDialog;
import io.egg.hawk.common.util.AvatarUtils;
import io.egg.hawk.data.model.User;
import io.egg.hawk.databinding.FragmentSettingBinding;
import io.egg.hawk.modules.ViewCallback;
import io.egg.hawk.modules.friend.FriendFragment;
import io.egg.hawk.modules.profile.ProfileFragment;

import javax.inject.Inject;

/**
 * Settings screen with the avatar, the notification switch and links to profile, friends and
 * logout. All work goes through presenter.
 */
public class SettingFragment extends ErrorHandlingFragment implements SettingView {
    @Inject SettingPresenter presenter;
    @Inject AppCompatActivity activity;

    @Bind(R.id.avatar) ImageView avatar;
    @Bind(R.id.message) Switch message;
    @Bind(R.id.logout) LinearLayout logout;

    /**
     * Reads the switch's own state rather than the isChecked argument; each change sends one
     * saveNotifiable request with the new value.
     */
    final void onMessageToggled(CompoundButton buttonView, boolean isChecked) {
        if (message.isChecked()) {
            presenter.saveNotifiable(true);

        } else {
            presenter.saveNotifiable(false);
        }
    }

    /**
     * Runs when the logout dialog's OK button fires LogoutAction.
     */
    final void logout() {
        presenter.logout();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void showUser(User user) {
        AvatarUtils.loadUserAvatar(avatar, user);
    }

    /**
     * The presenter calls this on resume with the stored value, or with true by default; the
     * return value is always false.
     */
    @Override
    public boolean setNotifiable(boolean enabled) {
        message.setEnabled(false);
        if (enabled) {
            message.setChecked(true);

        } else {
            message.setChecked(false);
        }
        message.setEnabled(true);

        return false;
    }

    @Override
    protected void onCreateComponent() {
        // Injection must happen before onViewCreated, which uses presenter right away.
        getComponent(SettingComponent.class).injectSettingFragment(this);
    }

    /**
     * The presenter's logout completion calls this; it has no effect here.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The friends screen replaces this fragment in the activity's container and is pushed on the
     * back stack, so back returns to settings.
     */
    @OnClick(R.id.friends) void onFriendClicked() {
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, new FriendFragment())
                .addToBackStack(null)
                .commit();
    }

    @OnClick(R.id.logout) void onLogoutClicked() {
        // Logout happens only through the OK button, which runs LogoutAction; the cancel button
        // has no action attached.
        AlertDialog.builder(getContext())
                .setMessageRes(R.string.logout_confirm)
                .setPositiveButton(R.string.action_ok, LogoutAction.create(this))
                .setNegativeText(R.string.cancel)
                .setCancelable(false)
                .build()
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter dismisses loading and releases its interactor subscriptions here.
        presenter.onPause();
    }

    @OnClick(R.id.profile) void onProfileClicked() {
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, new ProfileFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // The listener is attached after presenter.onResume, so the initial setNotifiable on the
        // first resume does not send a save.
        message.setOnCheckedChangeListener(CheckChangeListener.create(this));
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The binding exposes presenter fields such as nickname to the layout, and attachView must
        // come before onResume, where the presenter calls back into this view. The host activity
        // must implement ViewCallback for the casts below, as SettingActivity does.
        FragmentSettingBinding.bind(v).setViewModel(presenter);
        presenter.attachView(this);

        ((ViewCallback) getActivity()).prepareToolbar();
        ((ViewCallback) getActivity()).showBackArrow();
    }
}
