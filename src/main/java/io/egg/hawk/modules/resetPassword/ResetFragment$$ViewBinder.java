/*
 * Connects a ResetFragment to its inflated views for ButterKnife. bind looks up five views by id,
 * stores each in the matching fragment field, and routes spinner selections and the two button
 * clicks to fragment methods. findRequiredView fails with the given description when an id is
 * absent, so every id must exist in the layout. unbind clears the five fields again.
 */
package io.egg.hawk.modules.resetPassword;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class ResetFragment$$ViewBinder<T extends ResetFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_no, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone_no, "field 'phone'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.country_selector, "field 'country', method 'onCountrySelected', and method 'onNothingSelected'");
    target.country = finder.castView(view, R.id.country_selector, "field 'country'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        target.onCountrySelected(position);
      }
      @Override public void onNothingSelected(
        AdapterView<?> parent
      ) {
        target.onNothingSelected();
      }
    });
    view = finder.findRequiredView(source, R.id.send_sms, "field 'sendSms' and method 'sendSms'");
    target.sendSms = finder.castView(view, R.id.send_sms, "field 'sendSms'");
    // A DebouncingOnClickListener ignores further clicks until a runnable it posts to the view has
    // run, so a fast double tap calls sendSms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.sendSms();
      }
    });
    view = finder.findRequiredView(source, R.id.make_call, "field 'makeCall' and method 'makeCall'");
    target.makeCall = finder.castView(view, R.id.make_call, "field 'makeCall'");
    // Debounced in the same way as the SMS button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.makeCall();
      }
    });
  }
  @Override public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.phone = null;
    target.password = null;
    target.country = null;
    target.sendSms = null;
    target.makeCall = null;
  }
}
