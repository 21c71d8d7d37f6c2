/*
 * Binds the settings layout to a SettingPresenter and uses just one part of it: the observable
 * nickname string, shown in the nickname TextView. A change notice from that field sets bit 1 of
 * pendingFlags, setViewModel sets bit 2 and invalidateAll sets bit 4. executeBindings takes the
 * bits, and because its single mask covers all three, it re-reads and re-sets the nickname
 * whenever anything is pending. The other views are plain references with no bound values.
 */
package io.egg.hawk.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import io.egg.hawk.R;
import io.egg.hawk.modules.setting.SettingPresenter;

public class FragmentSettingBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final ImageView avatar;
  public final LinearLayout friends;
  public final LinearLayout logout;
  public final Switch message;
  public final TextView nickname;
  public final LinearLayout notifyItem;
  public final LinearLayout profile;
  private final LinearLayout root;
  /**
   * The current presenter, which is null until setViewModel is called. While it is null, the
   * nickname view receives null text.
   */
  private SettingPresenter viewModel;
  private long pendingFlags = -1L;

  public FragmentSettingBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
    // The 1 matches the single local field id, 0, handled in onFieldChange.
    super(bindingComponent, view, 1);
    // mapBindings fills eight slots. Slots 0 (root) and 1 (nickname) have their tags cleared
    // below; slots 2 to 7 come from sViewsWithIds.
    Object[] views = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
    this.avatar = (ImageView) views[2];
    this.friends = (LinearLayout) views[4];
    this.logout = (LinearLayout) views[7];
    this.root = (LinearLayout) views[0];
    this.root.setTag(null);
    this.message = (Switch) views[6];
    this.nickname = (TextView) views[1];
    this.nickname.setTag(null);
    this.notifyItem = (LinearLayout) views[5];
    this.profile = (LinearLayout) views[3];
    setRootTag(view);
    invalidateAll();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 2);
    sViewsWithIds.put(R.id.profile, 3);
    sViewsWithIds.put(R.id.friends, 4);
    sViewsWithIds.put(R.id.notify_item, 5);
    sViewsWithIds.put(R.id.message, 6);
    sViewsWithIds.put(R.id.logout, 7);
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
    // Local id 0 is the presenter's nickname field, registered in executeBindings; any other id
    // returns false.
    switch (localFieldId) {
    case 0 :
      return onChangeNickname((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNickname(android.databinding.ObservableField<String> Nickname, int fieldId) {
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 1 is accepted; any other id returns false.
    if (variableId == 1) {
      setViewModel((SettingPresenter) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(SettingPresenter viewModel) {
    // The presenter is stored before bit 2 is set, so the triggered pass reads it.
    // notifyPropertyChanged then uses the same id 1 that setVariable accepts.
    this.viewModel = viewModel;
    synchronized(this) {
        pendingFlags |= 2;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  // applies pending values to the views
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and zeroed under the lock, so a notice that arrives during this pass
      // sets fresh bits for a later one.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    java.lang.String NicknameGet = null;
    android.databinding.ObservableField<java.lang.String> nicknameAndroidDatabindingObservableField = null;
    SettingPresenter viewModel = this.viewModel;

    // 0x7 spans bits 1, 2 and 4, so a nickname change, a new presenter or an invalidation each
    // refreshes the view. For example, dirty = 2 gives 2 & 0x7 = 2.
    if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    nicknameAndroidDatabindingObservableField = viewModel.nickname;
                }
                // This runs even for a null field, so a field from a previous presenter stops
                // reporting to local id 0.
                updateRegistration(0, nicknameAndroidDatabindingObservableField);


                if (nicknameAndroidDatabindingObservableField != null) {
                    NicknameGet = nicknameAndroidDatabindingObservableField.get();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

            // With a null presenter or a null field, NicknameGet stays null, and that null is
            // written as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, NicknameGet);
    }
  }
  public void invalidateAll() {
    synchronized(this) {
      // This overwrites the flags. Bit 4 alone falls inside 0x7, so the next pass refreshes the
      // nickname.
      pendingFlags = 4;
    }
    requestRebind();
  }

  public static FragmentSettingBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this exact layout tag; any other tag, or none, throws instead of mapping
    // the wrong slots.
    if (!"layout/fragment_setting_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSettingBinding(bindingComponent, view);
  }

}
