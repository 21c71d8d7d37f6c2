/*
 * Binds the nickname layout to its views, but pushes no values into them. A static table maps view
 * ids to array slots, and the constructor reads each view out of the array that mapBindings
 * builds. bind() checks the root tag before any of this runs. pendingFlags only records whether a
 * pass is outstanding: invalidateAll sets a bit and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reports true in between.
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
import io.egg.hawk.modules.initialization.nickname.NicknameViewModel;

public class FragmentNicknameBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final ImageView avatar;
  public final ImageView femaleIcon;
  public final TextView femaleText;
  public final LinearLayout genderFemale;
  public final LinearLayout genderMale;
  public final ImageView maleIcon;
  public final TextView maleText;
  public final EditText nickname;
  public final TextView uploadAvatar;
  private final LinearLayout root;
  private long pendingFlags = -1L;

  public FragmentNicknameBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
    // The 0 matches the absence of local field ids in onFieldChange below.
    super(bindingComponent, view, 0);
    // mapBindings fills 10 slots, indexes 0 to 9, with slot 0 as the root and the rest placed by
    // sViewsWithIds. The casts below must agree with that table, or they throw ClassCastException.
    Object[] views = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
    this.avatar = (ImageView) views[1];
    this.femaleIcon = (ImageView) views[7];
    this.femaleText = (TextView) views[8];
    this.genderFemale = (LinearLayout) views[6];
    this.genderMale = (LinearLayout) views[3];
    this.maleIcon = (ImageView) views[4];
    this.maleText = (TextView) views[5];
    this.root = (LinearLayout) views[0];
    // The root is the only view with no entry in sViewsWithIds, and its tag is cleared once
    // mapping is done.
    this.root.setTag(null);
    this.nickname = (EditText) views[9];
    this.uploadAvatar = (TextView) views[2];
    // invalidateAll runs last, after every view field is assigned, so the first binding pass finds
    // them all set.
    setRootTag(view);
    invalidateAll();
  }

  static {
    sIncludes = null;
    // Each value is the slot the constructor reads that view from. For example, R.id.nickname maps
    // to 9, and views[9] becomes the nickname EditText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.upload_avatar, 2);
    sViewsWithIds.put(R.id.gender_male, 3);
    sViewsWithIds.put(R.id.male_icon, 4);
    sViewsWithIds.put(R.id.male_text, 5);
    sViewsWithIds.put(R.id.gender_female, 6);
    sViewsWithIds.put(R.id.female_icon, 7);
    sViewsWithIds.put(R.id.female_text, 8);
    sViewsWithIds.put(R.id.nickname, 9);
  }

  // reports whether any bindings are still pending
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags are read under the same lock that executeBindings and invalidateAll use to
      // change them, so this sees their latest value.
      return pendingFlags != 0;
    }
  }

  // no observable fields are bound in this layout
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
   return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 1 is accepted; any other id returns false, which tells the caller that this
    // layout has no such variable.
    if (variableId == 1) {
      setViewModel((NicknameViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(NicknameViewModel viewModel) {
  }

  // applies pending values to the views
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and zeroed together under the lock. After this pass hasPendingBindings
      // returns false; nothing is written to any view.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
      // The only bit this layout uses, and hasPendingBindings() reports it until
      // executeBindings() zeroes it.
      pendingFlags = 2;
    }
    // Asks for a later binding pass; until that pass runs, hasPendingBindings stays true.
    requestRebind();
  }

  public static FragmentNicknameBinding bind(View view) {
    // Delegates to the two-argument form, using the default component from DataBindingUtil.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNicknameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this exact layout tag. A view from another layout, or one with no tag,
    // throws here instead of being mapped into the wrong slots.
    if (!"layout/fragment_nickname_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentNicknameBinding(bindingComponent, view);
  }

}
