/*
 * Connects the views of the nickname layout to the fragment's fields and click methods. bind looks
 * up each id in source, casts the view into its field, and adds a debouncing click listener where
 * a fragment method is bound to that view. Those views are avatar, both gender rows and
 * upload_avatar. unbind sets the eight view fields back to null, so the fragment stops referring
 * to the old views.
 */
package io.egg.hawk.modules.initialization.nickname;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class NicknameFragment$$ViewBinder<T extends io.egg.hawk.modules.initialization.nickname.NicknameFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused: each lookup overwrites it, so each listener must be attached right
    // after its own lookup and before the next one.
    View view;
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'changeAvatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks on these listeners until the
    // current click has been handled, so a quick double tap calls changeAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.gender_male, "field 'male' and method 'genderChooseMale'");
    target.male = finder.castView(view, R.id.gender_male, "field 'male'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.genderChooseMale();
      }
    });
    view = finder.findRequiredView(source, R.id.gender_female, "field 'female' and method 'genderChooseFemale'");
    target.female = finder.castView(view, R.id.gender_female, "field 'female'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // upload_avatar gets a listener but no field, so it is a second way to reach changeAvatar
    // besides avatar. It also has nothing for unbind to clear.
    view = finder.findRequiredView(source, R.id.upload_avatar, "method 'changeAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeAvatar();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the listeners set in bind stay on the views.
    target.nickname = null;
    target.avatar = null;
    target.male = null;
    target.female = null;
    target.maleIcon = null;
    target.maleText = null;
    target.femaleIcon = null;
    target.femaleText = null;
  }
}
