/*
 * Checks background location. Registering the device on the main screen stores the device id on
 * the server and schedules an alarm for LocationUpdateService. The service then reports a location
 * only when it has moved far enough from the last one it reported.
 */
package io.egg.hawk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import io.egg.hawk.modules.main.MainActivity;
import io.egg.hawk.service.LocationUpdateService;

import org.junit.Test;

/** Background location: the device id registered, the alarm, and the moved location reported. */
public class LocationUpdateTest extends HawkTestCase {

  @Test public void registeringTheDeviceSchedulesTheLocationAlarm() {
    MainUi.deviceId("device-1");
    int me = Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    Ui.start(MainActivity.class, null);

    // Firing the alarm gives back the intent it was scheduled with, which must target the service.
    assertEquals(LocationUpdateService.class.getName(), MainUi.fireScheduledAlarm().getComponent().getClassName());
    assertEquals("device-1", server().user(me).get("device_id"));
  }

  @Test public void onlyAMovedLocationIsReported() {
    MainUi.deviceId("device-1");
    MainUi.grantPhoneAndLocation();
    MainUi.runLocationService(39.9334, 116.4540);
    // The first run reports its location; comparisons allow 1e-4 degrees of difference.
    assertArrayEquals(new double[]{39.9334, 116.4540}, server().deviceLocation("device-1"), 1e-4);

    // About 30 m away: not reported.
    MainUi.runLocationService(39.9336, 116.4542);
    assertArrayEquals(new double[]{39.9334, 116.4540}, server().deviceLocation("device-1"), 1e-4);

    // A distant location is reported and replaces the stored one.
    MainUi.runLocationService(31.2397, 121.4998);
    assertArrayEquals(new double[]{31.2397, 121.4998}, server().deviceLocation("device-1"), 1e-4);
  }
}
