/*
 * Binds the profile layout by copying the view model's nickname and phone number strings into the
 * nickname EditText and the phone number TextView. Bit 1 of pendingFlags stands for the nickname
 * field, bit 2 for the phone field, bit 4 for a new view model and bit 8 for a full invalidation.
 * Change notices from either field set their bit, and setViewModel and invalidateAll also request
 * a rebind. executeBindings then takes the bits and refreshes only the views those bits touch. The
 * other views are exposed as plain references with no bound values.
 */
package io.egg.hawk.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.egg.hawk.R;
import io.egg.hawk.modules.profile.ProfileViewModel;

public class FragmentProfileBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final ImageView avatar;
  public final TextView avatarChange;
  public final ImageView femaleIcon;
  public final TextView femaleText;
  public final LinearLayout genderFemale;
  public final LinearLayout genderMale;
  public final LinearLayout root;
  public final ImageView maleIcon;
  public final TextView maleText;
  private final TextView phoneNumber;
  public final LinearLayout updateNickname;
  public final EditText nickname;
  /**
   * The current view model, which may be null. executeBindings copies it into a local once per
   * pass.
   */
  private ProfileViewModel viewModel;
  private long pendingFlags = -1L;

  public FragmentProfileBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
    // The 2 equals the count of local field ids handled in onFieldChange, which are 0 and 1.
    super(bindingComponent, view, 2);
    // mapBindings fills twelve slots. Slots 0 to 2 (root, nickname, phone number) are not in
    // sViewsWithIds and have their tags cleared below; slots 3 to 11 come from that table.
    Object[] views = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
    this.avatar = (ImageView) views[3];
    this.avatarChange = (TextView) views[4];
    this.femaleIcon = (ImageView) views[9];
    this.femaleText = (TextView) views[10];
    this.genderFemale = (LinearLayout) views[8];
    this.genderMale = (LinearLayout) views[5];
    this.root = (LinearLayout) views[0];
    this.root.setTag(null);
    this.maleIcon = (ImageView) views[6];
    this.maleText = (TextView) views[7];
    this.phoneNumber = (TextView) views[2];
    this.phoneNumber.setTag(null);
    this.updateNickname = (LinearLayout) views[11];
    this.nickname = (EditText) views[1];
    this.nickname.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 3);
    sViewsWithIds.put(R.id.avatar_change, 4);
    sViewsWithIds.put(R.id.gender_male, 5);
    sViewsWithIds.put(R.id.male_icon, 6);
    sViewsWithIds.put(R.id.male_text, 7);
    sViewsWithIds.put(R.id.gender_female, 8);
    sViewsWithIds.put(R.id.female_icon, 9);
    sViewsWithIds.put(R.id.female_text, 10);
    sViewsWithIds.put(R.id.update_nickname, 11);
  }

  // reports whether any bindings are still pending
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags are read under the same lock every method uses to change them, so any nonzero
      // bit set from another thread is seen here.
      return pendingFlags != 0;
    }
  }

  // marks the flag of the changed observable field as dirty
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the view model's nickname field and id 1 is its phoneNumber field, matching
    // the updateRegistration calls in executeBindings. Any other id returns false.
    switch (localFieldId) {
    case 0 :
      return onChangeName((android.databinding.ObservableField<String>) object, fieldId);
    case 1 :
      return onChangePhoneNumber((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeName(android.databinding.ObservableField<String> Name, int fieldId) {
    // Only property id 0, the id an ObservableField sends when its value is set, marks bit 1. Any
    // other id returns false and leaves the flags unchanged.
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
  private boolean onChangePhoneNumber(android.databinding.ObservableField<String> PhoneNumber, int fieldId) {
    // Same rule as onChangeName, but it sets bit 2, so only the phone number view is refreshed.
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
    // Only variable id 1 is accepted; any other id returns false, meaning this layout has no such
    // variable.
    if (variableId == 1) {
      setViewModel((ProfileViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(ProfileViewModel viewModel) {
    // The reference is stored before bit 4 is set, so the pass that the bit triggers reads the new
    // model. Bit 4 is in both refresh masks, so both fields are re-read and re-registered.
    this.viewModel = viewModel;
    synchronized(this) {
        pendingFlags |= 4;
    }
    // Notifies this binding's listeners with the same id 1 that setVariable accepts.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  // applies pending values to the views
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and zeroed together under the lock. A change that arrives while the
      // views are being updated therefore sets fresh bits instead of being lost.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    java.lang.String PhoneNumberGet = null;
    java.lang.String NameGet = null;
    android.databinding.ObservableField<java.lang.String> nameAndroidDatabindingObservableField = null;
    android.databinding.ObservableField<java.lang.String> phoneNumberAndroidDatabindingObservableField = null;
    ProfileViewModel viewModel = this.viewModel;

    // 0xf covers all four bits, so any pending work enters this block.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is bits 1, 4 and 8: a nickname change, a new view model or an invalidation. For
        // example, a phone-only change gives 2 & 0xd = 0, so the nickname is neither re-read nor
        // re-set.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    nameAndroidDatabindingObservableField = viewModel.nickname;
                }
                // This runs even when the field is null, so a field held from a previous view
                // model stops reporting to local id 0. A non-null field is watched from here on.
                updateRegistration(0, nameAndroidDatabindingObservableField);


                if (nameAndroidDatabindingObservableField != null) {
                    NameGet = nameAndroidDatabindingObservableField.get();
                }
        }
        // 0xe is bits 2, 4 and 8, the phone-number counterpart of the mask above.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                phoneNumberAndroidDatabindingObservableField = viewModel.phoneNumber;
            }
            updateRegistration(1, phoneNumberAndroidDatabindingObservableField);
            if (phoneNumberAndroidDatabindingObservableField != null) {
                PhoneNumberGet = phoneNumberAndroidDatabindingObservableField.get();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {
        // The writes use the same masks as the reads, so a view is re-set only in a pass that
        // re-read its value. A null view model or null field passes null text.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, PhoneNumberGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, NameGet);
    }
  }
  public void invalidateAll() {
    synchronized(this) {
      // This overwrites the flags rather than adding to them. Bit 8 is inside both 0xd and 0xe, so
      // the next pass refreshes both views.
      pendingFlags = 8;
    }
    requestRebind();
  }

  public static FragmentProfileBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProfileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this exact layout tag; any other tag, or none, throws instead of mapping
    // the wrong slots.
    if (!"layout/fragment_profile_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentProfileBinding(bindingComponent, view);
  }

}
