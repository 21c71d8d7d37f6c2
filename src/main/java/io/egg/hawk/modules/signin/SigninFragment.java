/*
 * Shows the phone-and-password sign-in form and passes user actions to SigninViewModel.
 * onCreateView binds the views, attaches the fragment as the view model's SigninView, and asks the
 * host activity, which must implement ViewCallback, to show its toolbar, title and back arrow. It
 * then fills the country spinner and binds the layout to the view model. Sign-in starts from the
 * options menu or from releasing Enter in the password field. The view model reads the selected
 * code back through getCountryCode.
 */
package io.egg.hawk.modules.signin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import io.egg.hawk.HawkApp;
import io.egg.hawk.R;
import io.egg.hawk.common.base.ErrorHandlingFragment;
import io.egg.hawk.common.custom.CountryCodeAdapter;
import io.egg.hawk.databinding.FragmentSignInBinding;
import io.egg.hawk.modules.ViewCallback;
import io.egg.hawk.modules.resetPassword.ResetActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SigninFragment extends ErrorHandlingFragment implements SigninView {

    private static final String TAG = SigninFragment.class.getSimpleName();

    @Inject
    SigninViewModel viewModel;

    @Inject
    AppCompatActivity activity;

    @Bind(R.id.phone_no)
    EditText phone;

    @Bind(R.id.password)
    EditText password;

    @Bind(R.id.country_selector)
    Spinner country;

    /**
     * The resource array is read by spinner position in onCountrySelected, so its order must match
     * the adapter's rows.
     */
    List<String> countryCodes;
    String countryCode;

    @Override
    protected void onCreateComponent() {
        getComponent(SigninComponent.class).injectFragment(this);
    }

    final boolean handleKey(View v, int keyCode, KeyEvent event) {
        // Sign-in runs only on the key-up of Enter, so one press fires it once rather than on both
        // down and up. Returning false lets the password field still process the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            viewModel.signIn();
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate and bind
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        // Binding has to come before the lines below, which use country and password.
        ButterKnife.bind(this, view);

        // 数据绑定
        viewModel.attachView(this);
        ((ViewCallback)getActivity()).prepareToolbar();
        ((ViewCallback)getActivity()).showMessage(getString(R.string.sign_in_phone));
        ((ViewCallback)getActivity()).showBackArrow();
        // This makes onCreateOptionsMenu get called, which puts the sign-in action in the menu.
        setHasOptionsMenu(true);

        // 国家区号选择器
        CountryCodeAdapter adapter = new CountryCodeAdapter(getActivity(), R.layout.view_spinner_text);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        country.setAdapter(adapter);
        countryCodes = Arrays.asList(getResources().getStringArray(R.array.country_code));
        country.setSelection(0);
        FragmentSignInBinding binding = FragmentSignInBinding.bind(view);
        binding.setViewModel(viewModel);
        // The field watchers go on now, so text a recreated screen restores reaches the view model.
        binding.executePendingBindings();

        password.setOnKeyListener(SigninKeyListener.create(this));
        return view;
    }

    @OnItemSelected(R.id.country_selector)
    void onCountrySelected(int position) {
        countryCode = countryCodes.get(position);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first leaves only this screen's menu items.
        menu.clear();
        inflater.inflate(R.menu.menu_login, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item starts sign-in, because the item is not checked.
        viewModel.signIn();
        return super.onOptionsItemSelected(item);
    }

    @OnItemSelected(value = R.id.country_selector, callback = OnItemSelected.Callback.NOTHING_SELECTED)
    void onNothingSelected() {
        // Nothing to do.
    }

    @OnClick(R.id.reset_password)
    void resetPassword() {
        startActivity(new Intent(getActivity(), ResetActivity.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the loading indicator and asks the login interactor to unsubscribe the login
        // that is still running.
        viewModel.pause();
    }

    @Override
    public String getCountryCode() {
        // Null until the spinner first reports a selection.
        return countryCode;
    }

    @Override
    public void navigateHome() {
        HawkApp.navigateHome(activity);
    }
}
