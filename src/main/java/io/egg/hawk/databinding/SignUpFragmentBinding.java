/*
 * Connects the sign-up layout's views to a SignupViewModel. The view model and four observable
 * string fields each hold a listener slot, and a change in any of them sets a dirty bit and
 * requests a rebind. executeBindings then reads only the values whose bits are set and writes them
 * to the views. Those values are text watchers for three edit fields, error messages for phone,
 * password and verification, and the label of sendSms. The flags are always read and written under
 * the object's lock.
 */
package io.egg.hawk.databinding;

import android.view.View;

public class SignUpFragmentBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view that has an id but no binding expression its slot in the mapBindings array,
     * slots 5 to 8. Slots 1 to 4 hold the views with expressions, and slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(io.egg.hawk.R.id.country_selector, 5);
        sViewsWithIds.put(io.egg.hawk.R.id.make_call, 6);
        sViewsWithIds.put(io.egg.hawk.R.id.service_terms, 7);
        sViewsWithIds.put(io.egg.hawk.R.id.privacy_policy, 8);
    }
    // views
    public final android.widget.Spinner countrySelector;
    public final android.widget.TextView makeCall;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.EditText password;
    public final android.widget.EditText phoneNo;
    public final android.widget.TextView privacyPolicy;
    public final android.widget.TextView sendSms;
    public final android.widget.TextView serviceTerms;
    public final android.widget.EditText verification;
    // variables
    private io.egg.hawk.modules.signup.SignupViewModel viewModel;

    public SignUpFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 matches the five observed slots, 0 to 4, handled in onFieldChange.
        super(bindingComponent, root, 5);
        // Nine slots: the root, four bound views and four views from sViewsWithIds. The casts
        // below depend on this order, so a change to the layout must keep the indices in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.countrySelector = (android.widget.Spinner) bindings[5];
        this.makeCall = (android.widget.TextView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, leaving the view's own tag free.
        this.rootLayout.setTag(null);
        this.password = (android.widget.EditText) bindings[2];
        this.password.setTag(null);
        this.phoneNo = (android.widget.EditText) bindings[1];
        this.phoneNo.setTag(null);
        this.privacyPolicy = (android.widget.TextView) bindings[8];
        this.sendSms = (android.widget.TextView) bindings[4];
        this.sendSms.setTag(null);
        this.serviceTerms = (android.widget.TextView) bindings[7];
        this.verification = (android.widget.EditText) bindings[3];
        this.verification.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass writes every view, even before a view
        // model is set; with no model, every value written is null.
        invalidateAll();
    }
    /**
     * Dirty bits are 0x1 for viewModel, 0x2 to 0x10 for phoneError, sendSmsText, passwordError and
     * verificationError, and 0x20 for full invalidation. The start value of -1 sets every bit
     * before the first pass.
     */
    private long mDirtyFlags = -1;
    /**
     * True while a dirty bit is still set by a change that executeBindings has not yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. 0x20 is in every mask in executeBindings(), so this
                // one bit redoes all the work.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    /**
     * Only fieldId 0 marks the model dirty. Any other id returns false, so no rebind is requested;
     * the four field handlers below follow the same rule.
     */
    private boolean onChangeViewModel(io.egg.hawk.modules.signup.SignupViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Example: when phoneError changes, its listener in slot 1 calls onFieldChange(1, field, 0),
     * which lands here and sets 0x2. In the next pass 0x2 & 0x23 is nonzero but 0x2 & 0x21 is 0,
     * so only phoneNo's error is written and the watchers are not added again.
     */
    private boolean onChangeViewModelPhoneError(android.databinding.ObservableField<String> ViewModelPhoneError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSendSmsText(android.databinding.ObservableField<String> ViewModelSendSmsText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPasswordError(android.databinding.ObservableField<String> ViewModelPasswordError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVerificationError(android.databinding.ObservableField<String> ViewModelVerificationError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * localFieldId is the slot given to updateRegistration: 0 for the model, and 1 to 4 for
     * phoneError, sendSmsText, passwordError and verificationError. The cast for each slot must
     * match what was registered there.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.egg.hawk.modules.signup.SignupViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneError((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSendSmsText((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordError((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelVerificationError((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 is in every mask in executeBindings(), so the watchers and all four errors are read
     * again from the new model.
     */
    public void setViewModel(io.egg.hawk.modules.signup.SignupViewModel ViewModel) {
        // Moves slot 0's listener onto the new model, so changes to the old model no longer mark
        // this binding dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 1 changed; setVariable accepts the same
        // id.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (variableId == 1) {
            setViewModel((io.egg.hawk.modules.signup.SignupViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one model even if the field is
        // reassigned meanwhile.
        io.egg.hawk.modules.signup.SignupViewModel viewModel = this.viewModel;
        // Each value stays null when the model or its field is null, and the matching view is then
        // written with null.
        java.lang.String ViewModelSendSmsTextGet = null;
        android.text.TextWatcher ViewModelPhoneWatcher = null;
        android.text.TextWatcher ViewModelPasswordWatcher = null;
        android.databinding.ObservableField<String> ViewModelPhoneError = null;
        java.lang.String ViewModelVerificationErrorGet = null;
        java.lang.String ViewModelPhoneErrorGet = null;
        java.lang.String ViewModelPasswordErrorGet = null;
        android.text.TextWatcher ViewModelVerificationWatcher = null;
        android.databinding.ObservableField<String> ViewModelSendSmsText = null;
        android.databinding.ObservableField<String> ViewModelVerificationError = null;
        android.databinding.ObservableField<String> ViewModelPasswordError = null;

        // 0x3f covers all six bits. For example, if only sendSmsText changed, the bits are 0x4.
        // 0x4 & 0x25 is nonzero and every other mask gives 0, so only sendSms is written.
        if ((0x3fL & dirtyFlags) != 0) {

                if ((dirtyFlags & 0x21L) != 0) {


                            if (viewModel != null) {
                                // read viewModel's text watchers
                                ViewModelPhoneWatcher = viewModel.phoneWatcher();
                                ViewModelPasswordWatcher = viewModel.passwordWatcher();
                                ViewModelVerificationWatcher = viewModel.verificationWatcher();
                            }
                }
                if ((dirtyFlags & 0x23L) != 0) {


                            if (viewModel != null) {
                                // read ViewModel.phoneError
                                ViewModelPhoneError = viewModel.phoneError;
                            }
                    // Registers slot 1 on the current model's phoneError field, or on nothing if
                    // that is null, so a new model's field is watched in place of the old one.
                    // Slots 2, 3 and 4 repeat this step below.
                    updateRegistration(1, ViewModelPhoneError);


                            if (ViewModelPhoneError != null) {
                                // read ViewModel.phoneError.get()
                                ViewModelPhoneErrorGet = ViewModelPhoneError.get();
                            }
                }
                if ((dirtyFlags & 0x25L) != 0) {


                            if (viewModel != null) {
                                // read ViewModel.sendSmsText
                                ViewModelSendSmsText = viewModel.sendSmsText;
                            }
                    updateRegistration(2, ViewModelSendSmsText);


                            if (ViewModelSendSmsText != null) {
                                // read ViewModel.sendSmsText.get()
                                ViewModelSendSmsTextGet = ViewModelSendSmsText.get();
                            }
                }
                if ((dirtyFlags & 0x29L) != 0) {


                            if (viewModel != null) {
                                // read ViewModel.passwordError
                                ViewModelPasswordError = viewModel.passwordError;
                            }
                    updateRegistration(3, ViewModelPasswordError);


                            if (ViewModelPasswordError != null) {
                                // read ViewModel.passwordError.get()
                                ViewModelPasswordErrorGet = ViewModelPasswordError.get();
                            }
                }
                if ((dirtyFlags & 0x31L) != 0) {


                            if (viewModel != null) {
                                // read ViewModel.verificationError
                                ViewModelVerificationError = viewModel.verificationError;
                            }
                    updateRegistration(4, ViewModelVerificationError);


                            if (ViewModelVerificationError != null) {
                                // read ViewModel.verificationError.get()
                                ViewModelVerificationErrorGet = ViewModelVerificationError.get();
                            }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

                // Runs only when bit 0x1 or 0x20 is set, meaning a new model or full invalidation;
                // a change to a single field never reaches this block.
                this.password.addTextChangedListener(ViewModelPasswordWatcher);
                this.phoneNo.addTextChangedListener(ViewModelPhoneWatcher);
                this.verification.addTextChangedListener(ViewModelVerificationWatcher);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A null value passed to setError clears any error shown on the field.
            this.password.setError(ViewModelPasswordErrorGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.phoneNo.setError(ViewModelPhoneErrorGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendSms, ViewModelSendSmsTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.verification.setError(ViewModelVerificationErrorGet);
        }
    }
    public static SignUpFragmentBinding bind(View view) {
        // Uses whatever component DataBindingUtil currently holds as its default.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SignUpFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check ensures the view came from the sign-up layout. Any other view, or one with
        // no tag, raises a RuntimeException before a binding is built.
        if (!"layout/fragment_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignUpFragmentBinding(bindingComponent, view);
    }
}
