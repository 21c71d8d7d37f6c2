/*
 * Maps a layout resource id, or a view's layout tag, to its generated binding class, and a
 * binding-resource id to its property name. getDataBinder tests the id against six known layouts
 * in turn and binds the given root view. getLayoutId turns a tag back into an id by reflection on
 * R.layout.
 */
package android.databinding;

import android.view.View;

import io.egg.hawk.R;
import io.egg.hawk.databinding.FragmentNicknameBinding;
import io.egg.hawk.databinding.FragmentProfileBinding;
import io.egg.hawk.databinding.FragmentResetPasswordBinding;
import io.egg.hawk.databinding.FragmentSettingBinding;
import io.egg.hawk.databinding.FragmentSignInBinding;
import io.egg.hawk.databinding.SignUpFragmentBinding;

/**
 * The layout-to-binding table that the data-binding compiler generates for DataBindingUtil.
 */
class DataBinderMapper {
  static final int TARGET_MIN_SDK = 16;

  /**
   * Any layout not in the table gives null rather than an exception.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_sign_in) {
      return FragmentSignInBinding.bind(view, component);
    } else if (layoutId == R.layout.fragment_sign_up) {
      return SignUpFragmentBinding.bind(view, component);
    } else if (layoutId == R.layout.fragment_reset_password) {
      return FragmentResetPasswordBinding.bind(view, component);
    } else if (layoutId == R.layout.fragment_nickname) {
      return FragmentNicknameBinding.bind(view, component);
    } else if (layoutId == R.layout.fragment_profile) {
      return FragmentProfileBinding.bind(view, component);
    } else if (layoutId == R.layout.fragment_setting) {
      return FragmentSettingBinding.bind(view, component);
    }
    return null;
  }

  /** No layout of the app has a merge root, so there is no binding over several views. */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // For "layout/fragment_sign_in_0", this strips the seven-character prefix and the
    // two-character suffix, leaving "fragment_sign_in" as the R.layout field name.
    String name = tag.substring("layout/".length(), tag.length() - 2);
    try {
      // A name with no matching field ends in the catch and gives 0, the same as a malformed tag.
      return R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  String convertBrIdToString(int id) {
    // Only id 1 has a name; every other id gives null.
    return id == 1 ? "viewModel" : null;
  }
}
