/*
 * Binds the sign-in layout to a SigninViewModel. The model's phone and password error strings
 * become errors on the matching EditTexts, and its two TextWatchers are attached to those fields.
 * Bit 1 of pendingFlags stands for the phone-error field, bit 2 for the password-error field, bit
 * 4 for a new view model and bit 8 for a full invalidation. executeBindings takes the bits under
 * the lock and tests one mask per view, so a change to one error touches only its own field. The
 * country spinner and reset-password label are plain references.
 */
package io.egg.hawk.databinding;

import android.databinding.ViewDataBinding;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import io.egg.hawk.R;
import io.egg.hawk.modules.signin.SigninViewModel;

public class FragmentSignInBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final Spinner countrySelector;
  public final EditText password;
  public final EditText phone;
  public final TextView resetPassword;
  private final LinearLayout root;
  /**
   * The current view model, which may be null. With no model, both watchers stay null and both
   * errors are cleared.
   */
  private SigninViewModel viewModel;
  private long pendingFlags = -1L;

  public FragmentSignInBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
    // The 2 matches local field ids 0 and 1 handled in onFieldChange.
    super(bindingComponent, view, 2);
    // mapBindings fills five slots. Slots 0 (root), 1 (phone) and 2 (password) have their tags
    // cleared below; slots 3 and 4 come from sViewsWithIds.
    Object[] views = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
    this.countrySelector = (Spinner) views[3];
    this.root = (LinearLayout) views[0];
    this.root.setTag(null);
    this.password = (EditText) views[2];
    this.password.setTag(null);
    this.phone = (EditText) views[1];
    this.phone.setTag(null);
    this.resetPassword = (TextView) views[4];
    setRootTag(view);
    invalidateAll();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.country_selector, 3);
    sViewsWithIds.put(R.id.reset_password, 4);
  }

  // reports whether any bindings are still pending
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags are read under the same lock every method uses to change them, so this sees
      // their latest value.
      return pendingFlags != 0;
    }
  }

  // marks the flag of the changed observable field as dirty
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 and 1 match the updateRegistration calls for phoneError and passwordError; any
    // other id returns false.
    switch (localFieldId) {
    case 0 :
      return onChangePhoneError((android.databinding.ObservableField<String>) object, fieldId);
    case 1 :
      return onChangePasswordError((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePhoneError(android.databinding.ObservableField<String> PhoneError, int fieldId) {
    // Only property id 0, sent when an ObservableField's value is set, marks bit 1. Other ids
    // return false and leave the flags unchanged.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            pendingFlags |= 1;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangePasswordError(android.databinding.ObservableField<String> PasswordError, int fieldId) {
    // Same rule, setting bit 2, so only the password error is refreshed.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            pendingFlags |= 2;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 1 is accepted; any other id returns false.
    if (variableId == 1) {
      setViewModel((SigninViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(SigninViewModel viewModel) {
    // The model is stored before bit 4 is set, so the triggered pass reads it. Bit 4 is in every
    // mask, so watchers and both errors are refreshed.
    this.viewModel = viewModel;
    synchronized(this) {
        pendingFlags |= 4;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  // applies pending values to the views
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      // The flags are taken and zeroed under the lock, so a notice that arrives during this pass
      // sets fresh bits for a later one.
      pendingFlags = 0;
    }
    java.lang.String PhoneErrorGet = null;
    java.lang.String PasswordErrorGet = null;
    android.databinding.ObservableField<java.lang.String> phoneErrorAndroidDatabindingObservableField = null;
    TextWatcher phoneWatcher = null;
    TextWatcher passwordWatcher = null;
    android.databinding.ObservableField<java.lang.String> passwordErrorAndroidDatabindingObservableField = null;
    SigninViewModel viewModel = this.viewModel;

    // 0xf spans all four bits, so any pending work enters this block.
    if ((dirtyFlags & 0xfL) != 0) {
      

        // 0xc is bits 4 and 8 only, so the watchers are fetched only after setViewModel or
        // invalidateAll, never on an error change.
        if (((dirtyFlags & 0xcL) != 0)) {

                if (viewModel != null) {
                    phoneWatcher = viewModel.phoneWatcher();
                }
                if (viewModel != null) {
                    passwordWatcher = viewModel.passwordWatcher();
                }
        }
        // 0xd adds the phone-error bit to bits 4 and 8. For example, a password-error notice
        // leaves dirty = 2: 2 & 0xd = 0 skips the phone, while 2 & 0xe = 2 refreshes the password
        // error.
        if (((dirtyFlags & 0xdL) != 0)) {
                if (viewModel != null) {
                    phoneErrorAndroidDatabindingObservableField = viewModel.phoneError;
                }
                // This runs even for a null field, so a field from a previous view model stops
                // reporting to local id 0. A non-null field is watched from here on.
                updateRegistration(0, phoneErrorAndroidDatabindingObservableField);


                if (phoneErrorAndroidDatabindingObservableField != null) {
                    PhoneErrorGet = phoneErrorAndroidDatabindingObservableField.get();
                }
        }
        // 0xe is the password-error bit plus bits 4 and 8, and it re-registers local id 1.
        if (((dirtyFlags & 0xeL) != 0)) {
                if (viewModel != null) {
                    passwordErrorAndroidDatabindingObservableField = viewModel.passwordError;
                }
                updateRegistration(1, passwordErrorAndroidDatabindingObservableField);


                if (passwordErrorAndroidDatabindingObservableField != null) {
                    PasswordErrorGet = passwordErrorAndroidDatabindingObservableField.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {

            // This is guarded by the same 0xc mask as the fetch, so watchers are attached only in
            // a pass that follows setViewModel or invalidateAll.
            this.password.addTextChangedListener(passwordWatcher);
            this.phone.addTextChangedListener(phoneWatcher);
    }
    if ((dirtyFlags & 0xeL) != 0) {

            // setError with null clears any shown error, so a null field value removes the error
            // from the password box.
            this.password.setError(PasswordErrorGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

            this.phone.setError(PhoneErrorGet);
    }
  }
  public void invalidateAll() {
    synchronized(this) {
      // This overwrites the flags. Bit 8 is in every mask, so the next pass refreshes both errors
      // and attaches the watchers again.
      pendingFlags = 8;
    }
    requestRebind();
  }

  public static FragmentSignInBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSignInBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this exact layout tag; any other tag, or none, throws instead of mapping
    // the wrong slots.
    if (!"layout/fragment_sign_in_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSignInBinding(bindingComponent, view);
  }

}
