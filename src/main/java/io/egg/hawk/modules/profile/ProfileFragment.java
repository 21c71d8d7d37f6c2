/*
 * Shows and edits the signed-in user's nickname, gender and avatar. onCreateView binds the views,
 * attaches itself to the injected ProfileViewModel, hands that model to data binding and installs
 * the nickname key listener. onResume has the view model load the user, and onPause stops its
 * requests. User input goes out through the view model's update methods, and the view model calls
 * back into the ProfileView methods here to redraw gender and avatar. The nickname is submitted
 * when its field loses focus, which Enter, a tap on the container or any other focus change can
 * cause.
 */
package io.egg.hawk.modules.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.squareup.picasso.Picasso;

import io.egg.hawk.R;
import io.egg.hawk.common.base.ErrorHandlingFragment;
import io.egg.hawk.common.custom.AvatarOptionDialog;
import io.egg.hawk.common.custom.CircleTransform;
import io.egg.hawk.common.util.AvatarUtils;
import io.egg.hawk.common.util.ImagePicker;
import io.egg.hawk.common.util.KeyboardUtils;
import io.egg.hawk.data.model.Gender;
import io.egg.hawk.data.model.User;
import io.egg.hawk.databinding.FragmentProfileBinding;
import io.egg.hawk.modules.ViewCallback;
import io.egg.hawk.modules.setting.SettingComponent;

import java.io.File;

import javax.inject.Inject;

public class ProfileFragment extends ErrorHandlingFragment implements ProfileView {
    /**
     * Filled by ProfileFragment_MembersInjector. onCreateView uses it, so injection has to have
     * happened first.
     */
    @Inject ProfileViewModel presenter;

    @Bind(R.id.avatar) ImageView avatar;
    @Bind(R.id.user_nickname) EditText nickname;
    @Bind(R.id.gender_male) LinearLayout male;
    @Bind(R.id.gender_female) LinearLayout female;
    @Bind(R.id.male_icon) ImageView maleIcon;
    @Bind(R.id.male_text) TextView maleText;
    @Bind(R.id.female_icon) ImageView femaleIcon;
    @Bind(R.id.female_text) TextView femaleText;

    /**
     * The same path is given to AvatarOptionDialog and ImagePicker.handleActivityResult, then
     * uploaded as it is in onActivityResult, so all three work on one file.
     */
    File avatarFile;

    @Override protected void onCreateComponent() {
        getComponent(SettingComponent.class).injectProfileFragment(this);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                 Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        // attachView has to come before onResume, because every view model callback dereferences
        // its view.
        presenter.attachView(this);
        avatarFile = ImagePicker.getTempImageFile(getActivity());
        ((ViewCallback) getActivity()).prepareToolbar();
        ((ViewCallback) getActivity()).showBackArrow();
        // The layout's data binding receives the view model, so its observable fields drive the
        // bound views.
        FragmentProfileBinding.bind(view).setViewModel(presenter);
        nickname.setOnKeyListener(NicknameKeyListener.create(this));

        return view;
    }

    /**
     * Enter only closes the keyboard and drops focus. Dropping focus triggers onNicknameFocusChange,
     * which submits the nickname.
     */
    boolean onNicknameKey(View soft, int keyCode, KeyEvent event) {
        // Only the key-up of Enter acts. Key-down and key-up both arrive here, so without the
        // check one press would run this twice.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(nickname.getWindowToken(), 0);

            nickname.clearFocus();
        }
        // Returning false leaves the event unconsumed, so the EditText still does its own Enter
        // handling.
        return false;
    }

    @Override public void onPause() {
        super.onPause();
        // Cancels the view model's running requests and clears any loading indicator while the
        // screen is hidden.
        presenter.stop();
    }

    @Override public void onResume() {
        super.onResume();
        // Reloads the user on each resume, so returning to the screen refreshes nickname, gender
        // and avatar.
        presenter.resume();
    }

    /**
     * Gaining focus does nothing. On losing focus the current text, possibly empty, goes to
     * updateNickname, which rejects empty text with an error.
     */
    @OnFocusChange(R.id.user_nickname) void onNicknameFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            String name = nickname.getText().toString();
            presenter.updateNickname(name);
        }
    }

    @OnClick(R.id.gender_female) void genderChooseFemale() {
        // The highlight changes right away and does not depend on how the request turns out.
        presenter.updateGender(Gender.FEMALE);
        maleIcon.setImageResource(R.drawable.register_male);
        maleText.setTextColor(getResources().getColor(R.color.textColorSecondary));
        femaleIcon.setImageResource(R.drawable.register_female_active);
        femaleText.setTextColor(getResources().getColor(R.color.textColorPrimary));
    }

    @OnClick(R.id.gender_male) void genderChooseMale() {
        presenter.updateGender(Gender.MALE);
        maleIcon.setImageResource(R.drawable.register_male_active);
        maleText.setTextColor(getResources().getColor(R.color.textColorPrimary));
        femaleIcon.setImageResource(R.drawable.register_female);
        femaleText.setTextColor(getResources().getColor(R.color.textColorSecondary));
    }

    /**
     * The dialog gets the fragment and the temp file, so a picked image comes back through
     * onActivityResult into avatarFile.
     */
    @OnClick(R.id.avatar_change) void openAvatarMenu() {
        AvatarOptionDialog dialog = new AvatarOptionDialog(getActivity(), this, avatarFile);
        dialog.show();
    }

    @OnClick(R.id.ll_container) void onContainerRequestFocus() {
        nickname.clearFocus();
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker sees every result first. The upload follows only for REQUEST_IMAGE with
        // RESULT_OK and non-null data.
        ImagePicker.handleActivityResult(requestCode, resultCode, data, avatarFile, this);
        if (requestCode == ImagePicker.REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            presenter.updateAvatar(avatarFile);
        }
    }

    /**
     * Any value other than MALE or FEMALE, null included, draws both options unselected.
     */
    @Override public void showGender(Gender gender) {
        if (gender == Gender.MALE) {
            maleIcon.setImageResource(R.drawable.register_male_active);
            maleText.setTextColor(getResources().getColor(R.color.textColorPrimary));
            femaleIcon.setImageResource(R.drawable.register_female);
            femaleText.setTextColor(getResources().getColor(R.color.textColorSecondary));
        } else if (gender == Gender.FEMALE) {
            maleIcon.setImageResource(R.drawable.register_male);
            maleText.setTextColor(getResources().getColor(R.color.textColorSecondary));
            femaleIcon.setImageResource(R.drawable.register_female_active);
            femaleText.setTextColor(getResources().getColor(R.color.textColorPrimary));
        } else {
            maleIcon.setImageResource(R.drawable.register_male);
            maleText.setTextColor(getResources().getColor(R.color.textColorSecondary));
            femaleIcon.setImageResource(R.drawable.register_female);
            femaleText.setTextColor(getResources().getColor(R.color.textColorSecondary));
        }
    }

    @Override public void showUserAvatar(User user) {
        AvatarUtils.loadUserAvatarLarge(avatar, user);
    }

    @Override public void showAvatarFile(File avatarFile) {
        // Shows the local file after a successful upload, cropped to a circle by CircleTransform,
        // without reloading the user.
        Picasso.with(getContext())
                .load(avatarFile)
                .transform(new CircleTransform())
                .into(avatar);
    }
}
