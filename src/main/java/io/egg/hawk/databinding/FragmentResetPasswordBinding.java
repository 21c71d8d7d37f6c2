/*
 * Binds the reset-password layout to a ResetViewModel. It shows the model's phone, password and
 * verification-code error strings as EditText errors, puts the SMS label string into a TextView,
 * and attaches the three TextWatchers the model supplies. Each observable field owns one bit of
 * pendingFlags (1 phone error, 2 SMS label, 4 password error, 8 code error); setViewModel sets 16
 * and invalidateAll sets 32. executeBindings takes the bits under the lock and tests one mask per
 * view, so only the affected views are touched. The country spinner and call label are plain
 * references.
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
import io.egg.hawk.modules.resetPassword.ResetViewModel;

public class FragmentResetPasswordBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final Spinner countrySelector;
  public final TextView makeCall;
  public final EditText password;
  public final EditText phone;
  public final TextView sendSmsLabel;
  public final EditText verificationCode;
  private final LinearLayout root;
  private ResetViewModel viewModel;
  private long pendingFlags = -1L;

  public FragmentResetPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
    // The 4 equals the count of local field ids, 0 through 3, handled in onFieldChange.
    super(bindingComponent, view, 4);
    // mapBindings fills seven slots. Slots 1 to 4 (phone, verification code, SMS label, password)
    // and the root at 0 receive their tags cleared below; slots 5 and 6 come from sViewsWithIds.
    Object[] views = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
    this.countrySelector = (Spinner) views[5];
    this.makeCall = (TextView) views[6];
    this.root = (LinearLayout) views[0];
    this.root.setTag(null);
    this.password = (EditText) views[4];
    this.password.setTag(null);
    this.phone = (EditText) views[1];
    this.phone.setTag(null);
    this.sendSmsLabel = (TextView) views[3];
    this.sendSmsLabel.setTag(null);
    this.verificationCode = (EditText) views[2];
    this.verificationCode.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.country_selector, 5);
    sViewsWithIds.put(R.id.make_call, 6);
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
    // Ids 0 to 3 match the updateRegistration calls for phoneError, sendSmsLabel, passwordError
    // and codeError. Any other id returns false.
    switch (localFieldId) {
    case 0 :
      return onChangePhoneError((android.databinding.ObservableField<String>) object, fieldId);
    case 1 :
      return onChangeSendSmsLabel((android.databinding.ObservableField<String>) object, fieldId);
    case 2 :
      return onChangePasswordError((android.databinding.ObservableField<String>) object, fieldId);
    case 3 :
      return onChangeCodeError((android.databinding.ObservableField<String>) object, fieldId);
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
  private boolean onChangeSendSmsLabel(android.databinding.ObservableField<String> SendSmsLabel, int fieldId) {
    // Same rule, setting bit 2, so only the SMS label is refreshed.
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
  private boolean onChangePasswordError(android.databinding.ObservableField<String> PasswordError, int fieldId) {
    // Same rule, setting bit 4, so only the password error is refreshed.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            pendingFlags |= 4;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeCodeError(android.databinding.ObservableField<String> CodeError, int fieldId) {
    // Same rule, setting bit 8, so only the verification-code error is refreshed.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            pendingFlags |= 8;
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
      setViewModel((ResetViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(ResetViewModel viewModel) {
    // The model is stored before the bit is set, so the triggered pass reads it. Bit 16 is in
    // every mask below, so a new model re-reads all four fields and fetches fresh watchers.
    this.viewModel = viewModel;
    synchronized(this) {
        pendingFlags |= 16;
    }
    // Notifies listeners with the same id 1 that setVariable accepts.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  // applies pending values to the views
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and zeroed under the lock, so notices that arrive during this pass set
      // fresh bits for a later one.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    java.lang.String PhoneErrorGet = null;
    java.lang.String SendSmsLabelGet = null;
    java.lang.String PasswordErrorGet = null;
    java.lang.String CodeErrorGet = null;
    android.databinding.ObservableField<java.lang.String> phoneErrorAndroidDatabindingObservableField = null;
    TextWatcher phoneWatcher = null;
    android.databinding.ObservableField<java.lang.String> sendSmsLabelAndroidDatabindingObservableField = null;
    TextWatcher passwordWatcher = null;
    TextWatcher verificationCodeWatcher = null;
    android.databinding.ObservableField<java.lang.String> passwordErrorAndroidDatabindingObservableField = null;
    android.databinding.ObservableField<java.lang.String> codeErrorAndroidDatabindingObservableField = null;
    ResetViewModel viewModel = this.viewModel;

    // 0x3f spans all six bits, so any pending work enters this block.
    if ((dirtyFlags & 0x3fL) != 0) {
      

        // 0x30 is bits 16 and 32 only, so the watchers are fetched just after a new view model or
        // a full invalidation; a field change never reaches this branch.
        if (((dirtyFlags & 0x30L) != 0)) {

                if (viewModel != null) {
                    // With a null view model, all three watchers stay null.
                    phoneWatcher = viewModel.phoneTextWatcher();
                }
                if (viewModel != null) {
                    passwordWatcher = viewModel.passwordTextWatcher();
                }
                if (viewModel != null) {
                    verificationCodeWatcher = viewModel.verificationCodeTextWatcher();
                }
        }
        // 0x31 adds the phone-error bit to bits 16 and 32. For example, a code-error notice leaves
        // dirty = 8; 8 & 0x31 = 0, so the phone error is skipped, while 8 & 0x38 = 8 refreshes
        // only the code error.
        if (((dirtyFlags & 0x31L) != 0)) {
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
        // 0x32, 0x34 and 0x38 follow the same pattern for the SMS label, password error and code
        // error, each re-registering its own local id.
        if (((dirtyFlags & 0x32L) != 0)) {
                if (viewModel != null) {
                    sendSmsLabelAndroidDatabindingObservableField = viewModel.sendSmsLabel;
                }
                updateRegistration(1, sendSmsLabelAndroidDatabindingObservableField);


                if (sendSmsLabelAndroidDatabindingObservableField != null) {
                    SendSmsLabelGet = sendSmsLabelAndroidDatabindingObservableField.get();
                }
        }
        if (((dirtyFlags & 0x34L) != 0)) {
                if (viewModel != null) {
                    passwordErrorAndroidDatabindingObservableField = viewModel.passwordError;
                }
                updateRegistration(2, passwordErrorAndroidDatabindingObservableField);


                if (passwordErrorAndroidDatabindingObservableField != null) {
                    PasswordErrorGet = passwordErrorAndroidDatabindingObservableField.get();
                }
        }
        if (((dirtyFlags & 0x38L) != 0)) {
                if (viewModel != null) {
                    codeErrorAndroidDatabindingObservableField = viewModel.codeError;
                }
                updateRegistration(3, codeErrorAndroidDatabindingObservableField);


                if (codeErrorAndroidDatabindingObservableField != null) {
                    CodeErrorGet = codeErrorAndroidDatabindingObservableField.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x30L) != 0) {

            // This is guarded by the same 0x30 mask that fetched the watchers. Watchers are
            // therefore attached only in passes that follow setViewModel or invalidateAll.
            this.password.addTextChangedListener(passwordWatcher);
            this.phone.addTextChangedListener(phoneWatcher);
            this.verificationCode.addTextChangedListener(verificationCodeWatcher);
    }
    if ((dirtyFlags & 0x34L) != 0) {

            // setError with null clears any shown error, so a null field value removes the error
            // from the password box.
            this.password.setError(PasswordErrorGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

            this.phone.setError(PhoneErrorGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

            // The SMS label is the one value set as text rather than as an error.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendSmsLabel, SendSmsLabelGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

            this.verificationCode.setError(CodeErrorGet);
    }
  }
  public void invalidateAll() {
    synchronized(this) {
      // This overwrites the flags rather than adding to them. Bit 32 is in every mask, so the next
      // pass refreshes all views and attaches the watchers again.
      pendingFlags = 32;
    }
    requestRebind();
  }

  public static FragmentResetPasswordBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentResetPasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this exact layout tag; any other tag, or none, throws instead of mapping
    // the wrong slots.
    if (!"layout/fragment_reset_password_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentResetPasswordBinding(bindingComponent, view);
  }

}
