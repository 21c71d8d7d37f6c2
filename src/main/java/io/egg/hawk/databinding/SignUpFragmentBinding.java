package io.egg.hawk.databinding;

import android.view.View;

/**
 * Generated binding for the sign-up layout. It keeps the view references and rewrites the inputs
 * and label from SignupViewModel whenever dirty bits are set.
 */
public class SignUpFragmentBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have an id but no binding expression. Each number is the view's slot in the
     * bindings array.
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
        // There are 9 view slots, numbered 0 to 8. Each cast below depends on the layout putting
        // that view at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.countrySelector = (android.widget.Spinner) bindings[5];
        this.makeCall = (android.widget.TextView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the views at slots 0 to 4 have their tag cleared. Slots 5 to 8 come from
        // sViewsWithIds.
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
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Dirty bits are 0x1 for viewModel, 0x2 to 0x10 for the first to fourth error fields, and 0x20
     * for full invalidation. The start value of -1 sets every bit before the first pass.
     */
    private long mDirtyFlags = -1;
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
     * Only fieldId 0 marks the view model dirty. Any other id is ignored and reported as
     * unhandled.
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
     * Each error handler sets only its own bit (0x2, 0x4, 0x8, 0x10), so only views fed by that
     * field are rewritten.
     */
    private boolean onChangeViewModelFirstError(android.databinding.ObservableField<String> ViewModelFirstError, int fieldId) {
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
    private boolean onChangeViewModelSecondError(android.databinding.ObservableField<String> ViewModelSecondError, int fieldId) {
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
    private boolean onChangeViewModelThirdError(android.databinding.ObservableField<String> ViewModelThirdError, int fieldId) {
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
    private boolean onChangeViewModelFourthError(android.databinding.ObservableField<String> ViewModelFourthError, int fieldId) {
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
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.egg.hawk.modules.signup.SignupViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelFirstError((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondError((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelThirdError((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelFourthError((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 is in every mask in executeBindings(), so the watchers and all four errors are read
     * again from the new model.
     */
    public void setViewModel(io.egg.hawk.modules.signup.SignupViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((io.egg.hawk.modules.signup.SignupViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock. Changes that arrive during this pass then set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.egg.hawk.modules.signup.SignupViewModel viewModel = this.viewModel;
        java.lang.String ViewModelSecondErrorGet = null;
        android.text.TextWatcher ViewModelSecondInputWatcher = null;
        android.text.TextWatcher ViewModelFirstInputWatcher = null;
        android.databinding.ObservableField<String> ViewModelFirstError = null;
        java.lang.String ViewModelFourthErrorGet = null;
        java.lang.String ViewModelFirstErrorGet = null;
        java.lang.String ViewModelThirdErrorGet = null;
        android.text.TextWatcher ViewModelThirdInputWatcher = null;
        android.databinding.ObservableField<String> ViewModelSecondError = null;
        android.databinding.ObservableField<String> ViewModelFourthError = null;
        android.databinding.ObservableField<String> ViewModelThirdError = null;

        // 0x3f covers all six bits. For example, if only secondError changed, the bits are 0x4.
        // 0x4 & 0x25 is nonzero and every other mask gives 0, so only sendSms is written.
        if ((0x3fL & dirtyFlags) != 0) {

                // Watchers are read again only for a new view model or a full invalidation.
                if ((dirtyFlags & 0x21L) != 0) {


                            if (viewModel != null) {
                                // read viewModel's text watchers
                                ViewModelSecondInputWatcher = viewModel.phoneWatcher();
                                ViewModelFirstInputWatcher = viewModel.passwordWatcher();
                                ViewModelThirdInputWatcher = viewModel.verificationWatcher();
                            }
                }
                if ((dirtyFlags & 0x23L) != 0) {


                            // With a null view model, the field and its text stay null, so the
                            // matching error is cleared.
                            if (viewModel != null) {
                                // read ViewModel.firstError
                                ViewModelFirstError = viewModel.phoneError;
                            }
                    updateRegistration(1, ViewModelFirstError);


                            if (ViewModelFirstError != null) {
                                // read ViewModel.firstError.get()
                                ViewModelFirstErrorGet = ViewModelFirstError.get();
                            }
                }
                if ((dirtyFlags & 0x25L) != 0) {


                            if (viewModel != null) {
                                // read ViewModel.secondError
                                ViewModelSecondError = viewModel.sendSmsText;
                            }
                    updateRegistration(2, ViewModelSecondError);


                            if (ViewModelSecondError != null) {
                                // read ViewModel.secondError.get()
                                ViewModelSecondErrorGet = ViewModelSecondError.get();
                            }
                }
                if ((dirtyFlags & 0x29L) != 0) {


                            if (viewModel != null) {
                                // read ViewModel.thirdError
                                ViewModelThirdError = viewModel.passwordError;
                            }
                    updateRegistration(3, ViewModelThirdError);


                            if (ViewModelThirdError != null) {
                                // read ViewModel.thirdError.get()
                                ViewModelThirdErrorGet = ViewModelThirdError.get();
                            }
                }
                if ((dirtyFlags & 0x31L) != 0) {


                            if (viewModel != null) {
                                // read ViewModel.fourthError
                                ViewModelFourthError = viewModel.verificationError;
                            }
                    updateRegistration(4, ViewModelFourthError);


                            if (ViewModelFourthError != null) {
                                // read ViewModel.fourthError.get()
                                ViewModelFourthErrorGet = ViewModelFourthError.get();
                            }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

                this.password.addTextChangedListener(ViewModelFirstInputWatcher);
                this.phoneNo.addTextChangedListener(ViewModelSecondInputWatcher);
                this.verification.addTextChangedListener(ViewModelThirdInputWatcher);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.password.setError(ViewModelThirdErrorGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.phoneNo.setError(ViewModelFirstErrorGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendSms, ViewModelSecondErrorGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.verification.setError(ViewModelFourthErrorGet);
        }
    }
    /**
     * Binds with the default binding component.
     */
    public static SignUpFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SignUpFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. Any other view fails here rather than casting the
        // wrong slots.
        if (!"layout/fragment_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignUpFragmentBinding(bindingComponent, view);
    }
}
