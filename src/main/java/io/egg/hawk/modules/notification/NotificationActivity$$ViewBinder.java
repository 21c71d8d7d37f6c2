/*
 * Connects NotificationActivity to its layout. bind finds the recycler view and the empty view by
 * id and stores them on the target, and unbind sets both fields back to null. findRequiredView
 * fails if the source lacks either id.
 */
package io.egg.hawk.modules.notification;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import io.egg.hawk.R;

public class NotificationActivity$$ViewBinder<T extends NotificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_notifications, "field 'mNotificationsView'");
    target.mNotificationsView = finder.castView(view, R.id.rv_notifications, "field 'mNotificationsView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  @Override
  public void unbind(T target) {
    target.mNotificationsView = null;
    target.mEmptyView = null;
  }
}
