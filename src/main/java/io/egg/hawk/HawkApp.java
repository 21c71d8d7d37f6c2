/*
 * Creates the app-wide graph in onCreate, injects its own fields from it, and keeps a per-account
 * graph. getComponent rebuilds that graph when the stored user's id changes, and resetSession
 * drops it. AppInjector reaches both graphs through the activity's application, and navigateHome
 * reads the account graph's preferences to pick the first screen.
 */
package io.egg.hawk;

import android.app.Activity;
import android.app.Application;

import com.f2prateek.rx.preferences.Preference;

import io.egg.hawk.component.AppComponent;
import io.egg.hawk.component.AppComponentImpl;
import io.egg.hawk.component.DataComponent;
import io.egg.hawk.data.AccountPreferences;
import io.egg.hawk.data.model.User;
import io.egg.hawk.modules.ActivityHierarchyServer;
import io.egg.hawk.modules.AppListener;
import io.egg.hawk.modules.initialization.InitializationActivity;
import io.egg.hawk.modules.initialization.liveness.LivenessDetectionActivity;
import io.egg.hawk.modules.main.MainActivity;
import io.egg.hawk.modules.welcome.WelcomeActivity;
import io.rong.imkit.RongIM;

import javax.inject.Inject;

/**
 * Builds the app graph once, and the graph of the logged-in account on demand.
 */
public class HawkApp extends Application {

  @Inject Preference<Boolean> isLoggedInPref;
  @Inject Preference<User> userPref;
  @Inject ActivityHierarchyServer activityHierarchyServer;
  @Inject AppListener appListener;

  private AppComponent component;
  private DataComponent dataComponent;

  @Override public void onCreate() {
    super.onCreate();
    // The chat SDK must be ready before any ChatManager is built.
    RongIM.init(this);
    // The graph must exist before injectServices, and activityHierarchyServer stays null until
    // injectServices has run, so these three steps must keep this order.
    component = AppComponentImpl.builder().appModule(new AppModule(this)).build();
    component.injectServices(this);
    registerActivityLifecycleCallbacks(activityHierarchyServer);
  }

  public AppComponent getAppComponent() {
    return component;
  }

  /**
   * The graph of the account stored in userPref; a new one is built when that account changes.
   * LoginInteractor calls this from a worker thread after storing the new user.
   */
  public synchronized DataComponent getComponent() {
    User user = userPref.get();
    // With no stored user the id is 0, so the logged-out state still gets its own graph, built
    // with AccountPreferences(0).
    int id = user == null ? 0 : user.getId();
    // Example: a graph cached for id 7 and a stored user with id 42 fail this check, so a graph
    // for 42 is built. A matching id reuses the cached graph.
    if (dataComponent == null || dataComponent.accountId() != id) {
      dataComponent = component.dataComponent(new AccountPreferences(id));
    }
    return dataComponent;
  }

  public synchronized void resetSession() {
    // The next getComponent then builds a fresh graph even if the account id is unchanged.
    dataComponent = null;
  }

  public boolean useJobExecutor() {
    return true;
  }

  /**
   * Sends the user where the account stands: Welcome when logged out, the profile step for a
   * newly arrived user, face registration when no face is registered, else Main.
   */
  public static void navigateHome(Activity activity) {
    HawkApp app = (HawkApp) activity.getApplication();
    if (!app.isLoggedInPref.get()) {
      WelcomeActivity.start(activity, true, false);
      return;
    }
    DataComponent account = app.getComponent();
    // Boolean.TRUE.equals treats a null preference value as false. A null arrival flag skips the
    // profile step, and a null feature token leads to liveness detection.
    if (Boolean.TRUE.equals(account.newlyArrivalPref().get())) {
      InitializationActivity.launch(activity, true);
    } else if (!Boolean.TRUE.equals(account.featureTokenPref().get())) {
      LivenessDetectionActivity.launch(activity, true);
    } else {
      MainActivity.start(activity, true);
    }
  }
}
