/*
 * Wires the profile layout's views into a ProfileFragment's fields and listeners for ButterKnife.
 * bind looks up each id under source with findRequiredView, casts it into the matching field, and
 * attaches focus or click listeners that call back into the fragment. unbind nulls the same eight
 * fields so the fragment holds no views after its layout is gone. The ids avatar_change and
 * ll_container get listeners only, with no field.
 */
package io.egg.hawk.modules.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. The description string names the field or method that needs this
    // id and is used in the error ButterKnife raises when the id is missing.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.user_nickname, "field 'nickname' and method 'onNicknameFocusChange'");
    target.nickname = finder.castView(view, R.id.user_nickname, "field 'nickname'");
    // Only hasFocus is passed on. Losing focus is what makes the fragment submit the nickname.
    view.setOnFocusChangeListener(
      new android.view.View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          android.view.View v,
          boolean hasFocus
        ) {
          target.onNicknameFocusChange(hasFocus);
        }
      });
    view = finder.findRequiredView(source, R.id.gender_male, "field 'male' and method 'genderChooseMale'");
    target.male = finder.castView(view, R.id.gender_male, "field 'male'");
    // The debouncing listener routes clicks through doClick and ignores further clicks until the
    // current one has been handled, so a quick double tap sends one gender update.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.genderChooseMale();
        }
      });
    view = finder.findRequiredView(source, R.id.gender_female, "field 'female' and method 'genderChooseFemale'");
    target.female = finder.castView(view, R.id.gender_female, "field 'female'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.genderChooseFemale();
        }
      });
    view = finder.findRequiredView(source, R.id.male_icon, "field 'maleIcon'");
    target.maleIcon = finder.castView(view, R.id.male_icon, "field 'maleIcon'");
    view = finder.findRequiredView(source, R.id.male_text, "field 'maleText'");
    target.maleText = finder.castView(view, R.id.male_text, "field 'maleText'");
    view = finder.findRequiredView(source, R.id.female_icon, "field 'femaleIcon'");
    target.femaleIcon = finder.castView(view, R.id.female_icon, "field 'femaleIcon'");
    view = finder.findRequiredView(source, R.id.female_text, "field 'femaleText'");
    target.femaleText = finder.castView(view, R.id.female_text, "field 'femaleText'");
    view = finder.findRequiredView(source, R.id.avatar_change, "method 'openAvatarMenu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.openAvatarMenu();
        }
      });
    // The container click takes focus off the nickname field, which submits the nickname through
    // the focus listener above.
    view = finder.findRequiredView(source, R.id.ll_container, "method 'onContainerRequestFocus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onContainerRequestFocus();
        }
      });
  }

  /**
   * Only the fields set in bind are cleared. The listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.nickname = null;
    target.male = null;
    target.female = null;
    target.maleIcon = null;
    target.maleText = null;
    target.femaleIcon = null;
    target.femaleText = null;
  }
}
