/*
 * Runs the notification list screen. initialize injects dependencies through a lazily built
 * ActivityComponent, makes the activity the presenter's view and registers the presenter for
 * activity callbacks. onPostCreate then builds the adapter with the presenter as its item
 * listener. The presenter sends data back through showNotifications and onItemChanged, which
 * switch the empty view and refresh the list.
 */
package io.egg.hawk.modules.notification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import io.egg.hawk.AppInjector;
import io.egg.hawk.R;
import io.egg.hawk.common.ToolbarManager;
import io.egg.hawk.common.base2.BaseActivity;
import io.egg.hawk.common.function.Supplier;
import io.egg.hawk.common.util.ViewUtils;
import io.egg.hawk.data.model.Notification;
import io.egg.hawk.modules.ActivityComponent;
import io.egg.hawk.modules.ActivityModule;

import java.util.List;

import javax.inject.Inject;

public class NotificationActivity extends BaseActivity implements Supplier,
    NotificationPresenter.NotificationView {

  private static final String TAG = NotificationActivity.class.getSimpleName();
  private ActivityComponent component;

  @Inject ToolbarManager toolbarHelper;
  @Inject NotificationPresenter presenter;

  @Bind(R.id.rv_notifications) RecyclerView mNotificationsView;
  @Bind(R.id.ll_empty) View mEmptyView;

  private NotificationAdapter adapter;

  @Override protected int getLayoutId() {
    return R.layout.activity_notification;
  }

  @Override protected void initialize() {
    // This fills toolbarHelper and presenter. The next two lines use presenter, so injection has
    // to come first.
    getComponent().inject(this);
    presenter.setView(this);
    callbackBuilder().register(presenter).ok();
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    adapter = new NotificationAdapter(this);
    adapter.setListener(presenter);
    mNotificationsView.setAdapter(adapter);
    mNotificationsView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override protected void onResume() {
    super.onResume();
    toolbarHelper.setupToolbar();
    toolbarHelper.setTitleRes(R.string.notification);
    // The empty view stays hidden until the next showNotifications call decides from the list
    // size.
    ViewUtils.setVisibility(mEmptyView, View.GONE);
  }

  public static void start(AppCompatActivity activity) {
    activity.startActivity(new Intent(activity, NotificationActivity.class));
  }

  public ActivityComponent getComponent() {
    // The component is built on the first call and reused afterwards. Both initialize and get() go
    // through here, so they share one instance.
    if (component == null) {
      component = AppInjector.createActivityComponent(this, new ActivityModule(this));
    }
    return component;
  }


  @Override public void showNotifications(List<Notification> notifications) {
    // A list of size 0 shows the empty view and any other size hides it. The adapter then gets the
    // whole list, and notifyDataSetChanged redraws every row.
    if (notifications.size() > 0) {
      ViewUtils.setVisibility(mEmptyView, View.GONE);
    } else {
      ViewUtils.setVisibility(mEmptyView, View.VISIBLE);
    }
    adapter.setNotifications(notifications);
    adapter.notifyDataSetChanged();
  }

  /**
   * Redraws only the row at position. The presenter calls this after an accept marks one item as a
   * friend, so the rest of the list is not rebound.
   */
  @Override public void onItemChanged(int position) {
    adapter.notifyItemChanged(position);
  }

  /**
   * The Supplier contract returns the same component that getComponent builds and caches.
   */
  @Override public Object get() {
    return getComponent();
  }
}
