/*
 * Connects SigninFragment to the views of its inflated layout. bind looks up the phone, password
 * and country views by id and stores them in the fragment's fields. It also wires the country
 * spinner's selection callbacks and the reset-password click to fragment methods. unbind clears
 * the three view fields.
 */
package io.egg.hawk.modules.signin;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

// Generated code from Butter Knife. Do not modify!
public class SigninFragment$$ViewBinder<T extends SigninFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the text names the member
    // in that failure message.
    view = finder.findRequiredView(source, R.id.phone_no, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone_no, "field 'phone'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    // One lookup serves both the country field and its selection listener, so the same view object
    // gets both.
    view = finder.findRequiredView(source, R.id.country_selector, "field 'country', method 'onCountrySelected', and method 'onNothingSelected'");
    target.country = finder.castView(view, R.id.country_selector, "field 'country'");
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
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
    // The reset-password view only gets a listener and is not kept in a field.
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // opens a single reset screen.
    view = finder.findRequiredView(source, R.id.reset_password, "method 'resetPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.resetPassword();
        }
      });
  }

  /**
   * Only the three view fields are nulled; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.password = null;
    target.country = null;
  }
}
