/*
 * Runs the reset-password form. onCreateView binds the views, attaches itself to the injected
 * ResetViewModel, sets up the host toolbar, fills the country spinner and binds the view model to
 * the layout. User actions go to the view model, which calls back through ResetView to start the
 * resend countdown, read the chosen country code and finish on success. The countdown runs on a
 * Timer thread and posts each tick to the UI thread. There, updateCountdown changes the label and,
 * at the end, swaps the SMS button for the voice-call one. Requests are cancelled in onPause, and
 * the timer and voice call in onDestroy.
 */
package io.egg.hawk.modules.resetPassword;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import io.egg.hawk.R;
import io.egg.hawk.common.base.ErrorHandlingFragment;
import io.egg.hawk.common.custom.AlertDialog;
import io.egg.hawk.common.custom.CountryCodeAdapter;
import io.egg.hawk.databinding.FragmentResetPasswordBinding;
import io.egg.hawk.modules.ViewCallback;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.functions.Action0;

public class ResetFragment extends ErrorHandlingFragment implements ResetView {
    @Inject
    ResetViewModel viewModel;

    @Bind(R.id.phone_no)
    EditText phone;

    @Bind(R.id.password)
    EditText password;

    @Bind(R.id.country_selector)
    Spinner country;

    @Bind(R.id.send_sms)
    TextView sendSms;

    @Bind(R.id.make_call)
    TextView makeCall;

    /**
     * Null until the spinner reports a selection; the view model reads it for every request.
     */
    String countryCode;

    /**
     * Indexed by spinner position, so the adapter must list countries in the same order as the
     * country_code array.
     */
    List<String> countries;

    /**
     * Non-null only while a countdown runs; each place that cancels it also sets it back to null.
     */
    Timer countdownTimer;

    /**
     * The number the label shows next; it counts from 30 down to -1, where the countdown ends.
     */
    int countdownSeconds;

    @Override
    public void startCountdown(final ObservableField<String> sendSmsLabel) {
        countdownSeconds = 30;
        countdownTimer = new Timer();
        // The first tick runs at once (delay 0), then one runs each second, so the label shows 30
        // down to 0 over about 30 seconds.
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                // The fragment may have been detached while the countdown is still running
                if (activity == null) {
                    cancel();
                    return;
                }
                // Views may only be changed on the UI thread, so each tick is posted there instead
                // of running on the timer thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateCountdown(sendSmsLabel);
                    }
                });
            }
        }, 0, 1000);
    }

    // Ticks once per second; when it runs out the SMS button is replaced by the voice call option
    final void updateCountdown(ObservableField<String> sendSmsLabel) {
        // A tick posted just before the fragment left arrives here after it has detached.
        if (getActivity() == null) {
            return;
        }
        // True only on the first tick, so the button is disabled once, at the start.
        if (countdownSeconds == 30) {
            sendSms.setEnabled(false);
        }
        sendSmsLabel.set(getString(R.string.resend_verification, countdownSeconds));
        countdownSeconds--;
        // Worked example: the tick that shows 0 leaves countdownSeconds at -1. That same tick
        // re-enables and hides the SMS button, shows makeCall and restores the label.
        if (countdownSeconds < 0) {
            sendSms.setEnabled(true);
            sendSms.setVisibility(View.GONE);
            makeCall.setVisibility(View.VISIBLE);
            sendSmsLabel.set(getString(R.string.send_verification));
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
        }
    }

    /**
     * Used when the user closes the dialog with its cancel button; shows the SMS button again
     * without sending any request.
     */
    final void showSendSmsState() {
        sendSms.setVisibility(View.VISIBLE);
        makeCall.setVisibility(View.GONE);
    }

    /**
     * The SMS button comes back before the request is made; if the phone field is empty, the view
     * model only sets phoneError.
     */
    final void requestVoiceCall() {
        sendSms.setVisibility(View.VISIBLE);
        makeCall.setVisibility(View.GONE);
        viewModel.makeCall();
    }

    @Override
    protected void onCreateComponent() {
        getComponent(ResetComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        // Fills the @Bind fields through ResetFragment$$ViewBinder; the spinner setup below needs
        // country.
        ButterKnife.bind(this, view);

        // Attached before any user action can reach the view model, whose request methods call
        // back into this view. The calls that follow assume the host activity implements
        // ViewCallback.
        viewModel.attachView(this);

        ((ViewCallback) getActivity()).prepareToolbar();

        ((ViewCallback) getActivity()).showMessage(getString(R.string.reset_password));
        ((ViewCallback) getActivity()).showBackArrow();

        // Lets onCreateOptionsMenu add the finish item.
        setHasOptionsMenu(true);

        CountryCodeAdapter adapter = new CountryCodeAdapter(getActivity(), R.layout.view_spinner_text);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        country.setAdapter(adapter);
        countries = Arrays.asList(getResources().getStringArray(R.array.country_code));
        // Position 0 picks the first country; countryCode is set once the spinner reports that
        // selection.
        country.setSelection(0);

        FragmentResetPasswordBinding binding = FragmentResetPasswordBinding.bind(view);
        binding.setViewModel(viewModel);
        // The field watchers go on now, so text a recreated screen restores reaches the view model.
        binding.executePendingBindings();
        return view;
    }

    @OnClick(R.id.send_sms)
    void sendSms() {
        viewModel.sendSms();
    }

    @OnClick(R.id.make_call)
    void makeCall() {
        // Asks before placing a voice call. The positive button, labelled cancel, returns to the
        // SMS button through showSendSmsState; the negative button, labelled OK, runs
        // requestVoiceCall.
        AlertDialog.builder(getContext())
                .setMessageRes(R.string.not_receive_hint)
                .setPositiveButton(R.string.cancel, new Action0() {
                    @Override
                    public void call() {
                        showSendSmsState();
                    }
                })
                .setNegativeButton(R.string.action_ok, new Action0() {
                    @Override
                    public void call() {
                        requestVoiceCall();
                    }
                })
                .setCancelable(true)
                .build().show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items added by the host or by earlier inflations, so only the menu_finish items
        // show.
        menu.clear();
        inflater.inflate(R.menu.menu_finish, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item starts a reset; the view model stops before sending anything when a
        // field is empty. The result of super is returned unchanged.
        viewModel.resetPassword();
        return super.onOptionsItemSelected(item);
    }

    @OnItemSelected(R.id.country_selector)
    void onCountrySelected(int position) {
        countryCode = countries.get(position);
    }

    @OnItemSelected(value = R.id.country_selector, callback = OnItemSelected.Callback.NOTHING_SELECTED)
    void onNothingSelected() {

    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public void onResetSuccess() {
        // Stops a countdown that is still running, so no tick arrives after the activity finishes.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        Toast.makeText(getContext(), R.string.reset_password_success, Toast.LENGTH_SHORT).show();
        // Closes the host activity, which ends the reset flow.
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the loading state and drops the reset and SMS requests when the screen leaves
        // the foreground.
        viewModel.cancelRequests();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen, so its timer thread does not outlive it.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // A voice-call request, which cancelRequests leaves running through a pause, ends here.
        viewModel.makeCallUseCase.unsubscribeSubscription();
    }
}
