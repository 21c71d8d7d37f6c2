/*
 * Shows the profile setup step, where the user enters a nickname, picks a gender and chooses an
 * avatar, and hands the entries to NicknameViewModel. onCreateView binds the layout, attaches this
 * fragment to the view model, fills the form from the stored User and gets a temp file for the
 * avatar picker. The view model reads the form back through getNickname and getGender, and answers
 * with showAvatar, showError or finishSetup. Both the Enter key in the nickname field and any
 * options menu item call submit. selectedGender and avatarFile are the only state kept between
 * callbacks.
 */
package io.egg.hawk.modules.initialization.nickname;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.picasso.Picasso;

import io.egg.hawk.HawkApp;
import io.egg.hawk.R;
import io.egg.hawk.common.base.ErrorHandlingFragment;
import io.egg.hawk.common.custom.AvatarOptionDialog;
import io.egg.hawk.common.custom.CircleTransform;
import io.egg.hawk.common.util.ImagePicker;
import io.egg.hawk.common.util.Preconditions;
import io.egg.hawk.common.util.Tracker;
import io.egg.hawk.data.model.Gender;
import io.egg.hawk.data.model.User;
import io.egg.hawk.databinding.FragmentNicknameBinding;
import io.egg.hawk.modules.ViewCallback;
import io.egg.hawk.modules.initialization.InitializationComponent;

import java.io.File;

import javax.inject.Inject;

public class NicknameFragment extends ErrorHandlingFragment implements NicknameView {
  /**
   * Set in onCreateComponent; onCreateView attaches this fragment to it and onPause calls its
   * detachView.
   */
  @Inject NicknameViewModel viewModel;
  @Bind(R.id.nickname) EditText nickname;
  @Bind(R.id.avatar) ImageView avatar;
  @Bind(R.id.gender_male) LinearLayout male;
  @Bind(R.id.gender_female) LinearLayout female;
  @Bind(R.id.male_icon) ImageView maleIcon;
  @Bind(R.id.male_text) TextView maleText;
  @Bind(R.id.female_icon) ImageView femaleIcon;
  @Bind(R.id.female_text) TextView femaleText;
  @Inject AppCompatActivity activity;
  @Inject Preference<User> userPref;
  /**
   * Stays null until a gender row is tapped or a gender is loaded from the user; while it is null,
   * submit shows an error instead of sending.
   */
  Gender selectedGender;
  /**
   * Temp file from ImagePicker, set in onCreateView; it is passed to AvatarOptionDialog and the
   * picker result handling, and then uploaded.
   */
  File avatarFile;

  /**
   * Submits only when Enter is released, so one key press sends one request instead of one for
   * down and one for up. Returning false lets the EditText still handle the key itself.
   */
  final boolean handleKey(View view, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
      viewModel.submit();
    }
    return false;
  }

  private void loadUserInfo() {
    User user = Preconditions.requireNonNull(userPref.get());

    // 加载用户头像
    if (user.getAvatarUrl() != null) {
      Tracker.put(getContext(), "avatar_uploaded", getString(R.string.appsee_avatar_upload));
      Picasso.with(getContext())
          .load(user.getAvatarUrl())
          .transform(new CircleTransform())
          .placeholder(R.drawable.register_avatar_placeholder)
          .into(avatar);
    }
    // 加载昵称
    if (user.getNickname() != null) {
      nickname.setText(user.getNickname());
    }
    // 加载用户性别
    if (user.getGender() != null) {
      // Restoring the gender calls the same methods as a tap, so selectedGender and the four icon
      // and text views are updated together. Any other gender value leaves both rows unselected.
      Gender gender = user.getGender();
      if (gender == Gender.MALE) {
        genderChooseMale();
      } else if (gender == Gender.FEMALE) {
        genderChooseFemale();
      }
    }
  }

  @Override public void showAvatar(File file) {
    Picasso.with(getContext())
        .load(file)
        .transform(new CircleTransform())
        .into(avatar);
  }

  @Override
  protected void onCreateComponent() {
    // The injected fields stay null until this has run with the host's InitializationComponent.
    getComponent(InitializationComponent.class).inject(this);
  }

  @OnClick({R.id.avatar, R.id.upload_avatar}) void changeAvatar() {
    // Passes this fragment and the current avatarFile to the dialog.
    new AvatarOptionDialog(getActivity(), this, avatarFile).show();
  }

  @Override public String getNickname() {
    // Returns the raw text without trimming, so text made only of spaces has a length above zero
    // and passes submit's TextUtils.isEmpty check.
    return nickname.getText().toString();
  }

  @Override public Gender getGender() {
    return selectedGender;
  }

  @Override public void finishSetup() {
    HawkApp.navigateHome(activity);
  }

  @OnClick(R.id.gender_female) void genderChooseFemale() {
    // Highlights the female row and greys the male row; genderChooseMale is the mirror image. Both
    // must update all four views so that only one row ever looks active.
    selectedGender = Gender.FEMALE;

    maleIcon.setImageResource(R.drawable.register_male);
    maleText.setTextColor(getResources().getColor(R.color.textColorSecondary));

    femaleIcon.setImageResource(R.drawable.register_female_active);
    femaleText.setTextColor(getResources().getColor(R.color.textColorPrimary));
  }

  @OnClick(R.id.gender_male) void genderChooseMale() {
    selectedGender = Gender.MALE;

    maleIcon.setImageResource(R.drawable.register_male_active);
    maleText.setTextColor(getResources().getColor(R.color.textColorPrimary));

    femaleIcon.setImageResource(R.drawable.register_female);
    femaleText.setTextColor(getResources().getColor(R.color.textColorSecondary));
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // ImagePicker sees every result first. The upload runs only for REQUEST_IMAGE with RESULT_OK
    // and non-null data.
    ImagePicker.handleActivityResult(requestCode, resultCode, data, avatarFile, NicknameFragment.this);
    if (requestCode == ImagePicker.REQUEST_IMAGE) {
      if (resultCode == Activity.RESULT_OK && data != null) {
         viewModel.uploadAvatar(avatarFile);
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Clears any items already in the menu, such as ones added by the activity, so only the
    // next-step menu is shown.
    menu.clear();
    inflater.inflate(R.menu.menu_next_step, menu);
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_nickname, container, false);
    // Binding must come before loadUserInfo and the key listener below, because both use the bound
    // views.
    ButterKnife.bind(this, view);
    // Attaching here lets the view model's callbacks reach this fragment.
    viewModel.attachView(this);
    ((ViewCallback)getActivity()).prepareToolbar();
    ((ViewCallback)getActivity()).showMessage(getString(R.string.profile_setting));
    ((ViewCallback)getActivity()).showBackArrow();
    setHasOptionsMenu(true);
    loadUserInfo();
    // A new temp file is requested every time the view is created, and it replaces the previous
    // reference.
    avatarFile = ImagePicker.getTempImageFile(getActivity());
    // Data binding gets the same view model instance that this fragment calls.
    FragmentNicknameBinding.bind(view).setViewModel(viewModel);
    nickname.setOnKeyListener(NicknameFragmentKeyListener.create(this));
    return view;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Any item calls submit, whatever its id, and the default handling still runs afterwards.
    viewModel.submit();
    return super.onOptionsItemSelected(item);
  }

  @Override public void onPause() {
    super.onPause();
    // This only releases the interactor's subscription; the view model keeps its reference to this
    // fragment.
    viewModel.detachView();
  }
}
