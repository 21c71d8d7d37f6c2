/*
 * Binds ConversationProfileDialog's avatar image, nickname text and gender icon into its fields by
 * id. It throws, naming the quoted field, when a view is missing or of the wrong type. unbind
 * nulls all three fields.
 */
package io.egg.hawk.common.custom;

import android.view.View;

import butterknife.ButterKnife;

import io.egg.hawk.R;

public class ConversationProfileDialog$$ViewBinder<T extends ConversationProfileDialog>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.scan_nickname, "field 'showNickname'");
    target.showNickname = finder.castView(view, R.id.scan_nickname, "field 'showNickname'");
    view = finder.findRequiredView(source, R.id.gender, "field 'showGender'");
    target.showGender = finder.castView(view, R.id.gender, "field 'showGender'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.showNickname = null;
    target.showGender = null;
  }
}
