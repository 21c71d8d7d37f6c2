/*
 * Loads the main screen's data into its view. onPostCreate fetches the logged-in user and the
 * friend-request count and updates the device id. loadPlace fetches the nearby place on demand and
 * keeps it for getPlaceName. The navigation methods forward straight to MainNavigator, and
 * onDestroy unsubscribes the three fetching interactors.
 */
package io.egg.hawk.modules.main;

import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.f2prateek.rx.preferences.Preference;

import io.egg.hawk.common.base2.ActivityCallback;
import io.egg.hawk.common.base2.BaseView;
import io.egg.hawk.data.model.Place;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.interactor.CurrentUserInteractor;
import io.egg.hawk.domain.interactor.NearbyPlaceInteractor;
import io.egg.hawk.domain.interactor.ReverseFriendCount;
import io.egg.hawk.domain.interactor.UpdateDeviceIdInteractor;

import javax.inject.Inject;

/**
 * The main screen's own data: the user's avatar, the unread friend-request count, the place
 * around the user, and where the screen's actions lead.
 */
public class MainPresenter extends ActivityCallback<MainPresenter.MainView> {

  private final UpdateDeviceIdInteractor updateDeviceIdUseCase;
  private final NearbyPlaceInteractor getPlaceUseCase;
  private final CurrentUserInteractor getLoginUserUseCase;
  private final ReverseFriendCount getNotificationCountUseCase;
  private final MainNavigator navigator;
  /**
   * The last place that loadPlace delivered; null until the first result, a case getPlaceName
   * handles.
   */
  private Place place;

  /**
   * The graph also hands in the activity, the stored user and the featurable flag; the screen's
   * work needs none of them.
   */
  @Inject
  public MainPresenter(AppCompatActivity activity, UpdateDeviceIdInteractor updateDeviceIdUseCase,
      NearbyPlaceInteractor getPlaceUseCase, CurrentUserInteractor getLoginUserUseCase,
      ReverseFriendCount getNotificationCountUseCase, Preference<User> userPref,
      Preference<Boolean> featurablePref, MainNavigator navigator) {
    this.updateDeviceIdUseCase = updateDeviceIdUseCase;
    this.getPlaceUseCase = getPlaceUseCase;
    this.getLoginUserUseCase = getLoginUserUseCase;
    this.getNotificationCountUseCase = getNotificationCountUseCase;
    this.navigator = navigator;
  }

  @Override public void onPostCreate(Bundle savedInstanceState) {
    getLoginUserUseCase.execute(new ApiSubscriber<User>() {
      @Override public void onNext(User user) {
        getView().showUser(user);
      }
    });
    getNotificationCountUseCase.execute(new ApiSubscriber<Integer>() {
      @Override public void onNext(Integer count) {
        getView().showUnreadCount(count);
      }
    });
    // Called without a subscriber, so this presenter neither handles nor tracks its result.
    updateDeviceIdUseCase.updateDeviceId();
  }

  @Override public void onDestroy() {
    getLoginUserUseCase.unsubscribe();
    getNotificationCountUseCase.unsubscribe();
    getPlaceUseCase.unsubscribe();
  }

  /**
   * Can run several times, and each result replaces place, so getPlaceName reflects the latest
   * one.
   */
  public void loadPlace() {
    getPlaceUseCase.execute(new ApiSubscriber<Place>() {
      @Override public void onNext(Place newPlace) {
        place = newPlace;
        getView().showPlace(newPlace);
      }
    });
  }

  /**
   * The name of the last place found, "" before any.
   */
  public String getPlaceName() {
    // A place whose name is null also gives "". For example, a place named "Cafe" gives "Cafe".
    return place == null || place.getName() == null ? "" : place.getName();
  }

  /**
   * The avatar leads to the settings.
   */
  public void openSettings() {
    navigator.openSettings();
  }

  /**
   * The notice row leads to the friend requests.
   */
  public void openNotifications() {
    navigator.openNotifications();
  }

  /**
   * Passes the captured image bytes and the face rectangle on unchanged; the navigator decides
   * where they go.
   */
  public void processImage(byte[] jpeg, RectF faceRect) {
    navigator.onFaceCaptured(jpeg, faceRect);
  }

  /**
   * Implemented by the main screen, and each method receives one result from the interactors
   * above.
   */
  public interface MainView extends BaseView {
    void showPlace(Place place);

    void showUnreadCount(int count);

    void showUser(User user);
  }
}
