/*
 * Binds SignupFragment's views and listeners from the inflated layout, doing what the fragment's
 * @Bind, @OnClick and @OnItemSelected annotations declare; ButterKnife.bind in onCreateView
 * reaches it. bind looks up each required view, casts it into the fragment's package-visible
 * field, and wires clicks and spinner selections to fragment methods. unbind clears the six view
 * fields. Fields and handlers are assigned directly, so they must stay non-private and keep these
 * names.
 */
package io.egg.hawk.modules.signup;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class SignupFragment$$ViewBinder<T extends SignupFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing from the
        // inflated layout, so every id here must exist there; castView likewise reports a field
        // whose type does not match the view.
        target.phone = finder.castView((View) finder.findRequiredView(source, R.id.phone_no, "field 'phone'"), R.id.phone_no, "field 'phone'");
        target.password = finder.castView((View) finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
        target.verification = finder.castView((View) finder.findRequiredView(source, R.id.verification, "field 'verification'"), R.id.verification, "field 'verification'");
        View sendSmsView = finder.findRequiredView(source, R.id.send_sms, "field 'sendSms' and method 'sendSms'");
        target.sendSms = finder.castView(sendSmsView, R.id.send_sms, "field 'sendSms'");
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // rapid double tap sends a single SMS request.
        sendSmsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sendSms();
            }
        });
        View makeCallView = finder.findRequiredView(source, R.id.make_call, "field 'makeCall' and method 'makeCall'");
        target.makeCall = finder.castView(makeCallView, R.id.make_call, "field 'makeCall'");
        makeCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.makeCall();
            }
        });
        // The selected position indexes the fragment's countryCodes, so the spinner's items and
        // the country_code array must line up entry for entry.
        View countryView = finder.findRequiredView(source, R.id.country_selector, "field 'country', method 'onCountrySelected', and method 'onNothingSelected'");
        target.country = finder.castView(countryView, R.id.country_selector, "field 'country'");
        ((AdapterView<?>) countryView).setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        target.onCountrySelected(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        // The fragment's handler for this case is empty, so countryCode keeps its
                        // last value.
                        target.onNothingSelected();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.service_terms, "method 'checkServiceTerms'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.checkServiceTerms();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.privacy_policy, "method 'checkPrivacyPolicy'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.checkPrivacyPolicy();
                    }
                });
    }

    /**
     * Only the view fields are cleared; the listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.phone = null;
        target.password = null;
        target.verification = null;
        target.sendSms = null;
        target.makeCall = null;
        target.country = null;
    }
}
