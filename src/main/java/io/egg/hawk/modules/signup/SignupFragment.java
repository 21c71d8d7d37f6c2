/*
 * Shows the phone sign-up form and passes its events to SignupViewModel, which validates input,
 * runs the requests and calls back through SignupView. onCreateView binds the views, gives the
 * model this fragment, sets up the host toolbar and country spinner, and then attaches data
 * binding so typed text reaches the model. The countdown state, secondsLeft and timer, lives here.
 * SignupTimerTask advances it from a timer thread and applies each tick on the UI thread.
 * stopCountdown, navigateToHome, onDestroy and the final tick each cancel the timer.
 */
package io.egg.hawk.modules.signup;

import android.content.Intent;
import android.net.Uri;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import io.egg.hawk.HawkApp;
import io.egg.hawk.R;
import io.egg.hawk.common.base.ErrorHandlingFragment;
import io.egg.hawk.common.custom.AlertDialog;
import io.egg.hawk.common.custom.CountryCodeAdapter;
import io.egg.hawk.databinding.SignUpFragmentBinding;
import io.egg.hawk.modules.ViewCallback;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import javax.inject.Inject;

public class SignupFragment extends ErrorHandlingFragment implements SignupView {

    private static final String TAG = SignupFragment.class.getSimpleName();

    @Bind(R.id.phone_no)
    EditText phone;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.verification)
    EditText verification;
    @Bind(R.id.send_sms)
    TextView sendSms;
    @Bind(R.id.make_call)
    TextView makeCall;
    @Bind(R.id.country_selector)
    Spinner country;

    /**
     * The country code chosen in the spinner, read by the model for every request; it stays null
     * until the first selection callback.
     */
    String countryCode;

    /**
     * Entries of the country_code array, indexed by spinner position in onCountrySelected.
     */
    List<String> countryCodes;

    @Inject
    SignupViewModel viewModel;

    @Inject
    AppCompatActivity activity;

    /**
     * The number shown on the send button: startCountdown sets it to 30 and SignupTimerTask lowers
     * it by one per tick.
     */
    int secondsLeft;

    /**
     * The timer running the countdown; null when no countdown is active.
     */
    Timer timer;


    @Override
    protected void onCreateComponent() {
        // viewModel must be injected before onCreateView runs, because it is used there directly.
        getComponent(SignupComponent.class).injectFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        ButterKnife.bind(this, view);

        // The model calls back through this view, so it needs the fragment before any request
        // starts.
        viewModel.setView(this);
        ((ViewCallback) getActivity()).prepareToolbar();
        ((ViewCallback) getActivity()).showMessage(getString(R.string.sign_up_phone));
        ((ViewCallback) getActivity()).showBackArrow();
        // Enables onCreateOptionsMenu, which supplies the next-step item that starts sign-up.
        setHasOptionsMenu(true);

        CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(getActivity(), R.layout.view_spinner_text);
        countryCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        country.setAdapter(countryCodeAdapter);
        countryCodes = Arrays.asList(getResources().getStringArray(R.array.country_code));
        // Position 0 makes the first country code the default choice.
        country.setSelection(0);

        SignUpFragmentBinding binding = SignUpFragmentBinding.bind(view);
        binding.setViewModel(viewModel);
        // The field watchers go on now, so text a recreated screen restores reaches the view model.
        binding.executePendingBindings();

        // Pressing Enter in the password field sends an SMS code; in the verification field it
        // goes to SignupKeyListener.
        password.setOnKeyListener(SendSmsKeyListener.create(this));
        verification.setOnKeyListener(SignupKeyListener.create(this));

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps items from other sources out of this fragment's menu.
        menu.clear();
        inflater.inflate(R.menu.menu_next_step, menu);
    }

    /**
     * Acts only on key release, so one Enter press triggers a single sign-up. Returns false so the
     * key still reaches the field.
     */
    final boolean onSignUpKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                (event.getAction() == KeyEvent.ACTION_UP)) {
            viewModel.signUp();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item starts sign-up; the menu holds only menu_next_step entries.
        viewModel.signUp();
        return super.onOptionsItemSelected(item);
    }

    final boolean onSendSmsKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                (event.getAction() == KeyEvent.ACTION_UP)) {
            // Checking isEnabled keeps Enter from sending again while the countdown has disabled
            // the button; for example, with 20 seconds left, Enter does nothing.
            if (sendSms.isEnabled()) {
                viewModel.sendSms();
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops pending requests and hides the loading indicator whenever the screen leaves the
        // foreground.
        viewModel.cancelRequests();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen, so its timer thread does not outlive it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // A voice-call request, which cancelRequests leaves running through a pause, ends here.
        viewModel.makeCallUseCase.unsubscribeSubscription();
    }

    @OnClick(R.id.make_call)
    void makeCall() {
        // Asks before calling: OK runs RequestCallAction, which leads to onRequestCall, and cancel
        // runs ShowSendSmsAction, which leads to showSendSmsButton.
        AlertDialog.builder(getContext())
                .setMessageRes(R.string.not_receive_hint)
                .setNegativeButton(R.string.cancel, ShowSendSmsAction.create(this))
                .setPositiveButton(R.string.action_ok, RequestCallAction.create(this))
                .setCancelable(true)
                .build()
                .show();
    }

    /**
     * Makes the same button swap as showSendSmsButton, then requests the voice call.
     */
    final void onRequestCall() {
        sendSms.setVisibility(View.VISIBLE);
        makeCall.setVisibility(View.GONE);
        viewModel.requestCall();
    }

    final void showSendSmsButton() {
        sendSms.setVisibility(View.VISIBLE);
        makeCall.setVisibility(View.GONE);
    }

    @Override
    public void startCountdown(android.databinding.ObservableField<String> sendBt) {
        // Trace: with a 0 ms delay and a 1000 ms period, the first tick shows 30 and disables the
        // button. The tick that shows 0 drops secondsLeft to -1, which re-enables the button,
        // swaps in the call button, resets the text and cancels the timer, so about 30 seconds
        // pass.
        secondsLeft = 30;
        timer = new Timer();
        timer.scheduleAtFixedRate(new SignupTimerTask(this, sendBt), 0, 1000);
    }

    @Override
    public void stopCountdown(android.databinding.ObservableField<String> sendBt) {
        // The model calls this after one particular sign-up error; it ends any countdown and
        // restores the enabled send button and its default text.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        sendSms.setEnabled(true);
        sendSms.setVisibility(View.VISIBLE);
        makeCall.setVisibility(View.GONE);
        sendBt.set(getString(R.string.send_verification));
    }

    @Override
    public String getCountryCode() {
        // Null while the spinner has not yet reported a selection.
        return countryCode;
    }

    @OnItemSelected({R.id.country_selector})
    void onCountrySelected(int position) {
        // For example, position 0 yields the array's first entry.
        countryCode = countryCodes.get(position);
    }

    @OnItemSelected(value = R.id.country_selector, callback = OnItemSelected.Callback.NOTHING_SELECTED)
    void onNothingSelected() {

    }

    @OnClick(R.id.send_sms)
    void sendSms() {
        // Unlike onSendSmsKey there is no isEnabled check here, but a disabled view delivers no
        // clicks.
        viewModel.sendSms();
    }

    @Override
    public void navigateToHome() {
        // The countdown stops before leaving, so no later tick touches this screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        HawkApp.navigateHome(activity);
    }

    @OnClick(R.id.service_terms)
    void checkServiceTerms() {
        // startActivity throws ActivityNotFoundException if no installed app can view the address.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.example/terms-of-service.html")));
    }

    @OnClick(R.id.privacy_policy)
    void checkPrivacyPolicy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.example/privacy-policy.html")));
    }

}
