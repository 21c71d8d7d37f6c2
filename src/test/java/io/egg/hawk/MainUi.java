/*
 * Static helpers that set up Robolectric's shadow system services and read views for the main
 * screen, scan and location tests. Setup helpers must run before the screen under test uses the
 * feature: grantBackCamera before the camera opens, and locateAt before a location is read.
 * previewSurfaceReady and previewFrameWithFace then feed the camera path in that order. Readers
 * such as shownText and conversationRow return null while a view is not yet there, so tests can
 * poll them with await.
 */
package io.egg.hawk;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import io.egg.hawk.common.camera.CameraHolder;
import io.egg.hawk.data.model.Relation;
import io.egg.hawk.data.model.RelationWithUser;
import io.egg.hawk.modules.scan.ScanActivity;
import io.egg.hawk.service.LocationUpdateService;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPowerManager;

/** Helpers for the main screen, scan and location tests: permissions, a location fix, views. */
final class MainUi {
  private MainUi() {
  }

  static void grantPhoneAndLocation() {
    // Permissions are granted on the shadow application, so they hold for every activity and
    // service of the test.
    shadowOf(Ui.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  /** Grants the camera too and gives the device one back camera. */
  static void grantBackCamera() {
    grantPhoneAndLocation();
    shadowOf(Ui.app()).grantPermissions(Manifest.permission.CAMERA);
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    // The sensor orientation of 90 makes the app handle a rotated preview, as on a typical phone
    // back camera.
    info.orientation = 90;
    // The camera is registered at index 0, so it is the first and only camera the app finds.
    ShadowCamera.addCameraInfo(0, info);
  }

  /** Tells the main screen that its preview surface (width x height) is ready. */
  static void previewSurfaceReady(Activity main, int width, int height) {
    TextureView view = (TextureView) main.findViewById(R.id.ttv_camera_preview);
    // The listener the app set on the TextureView is called directly with a fresh SurfaceTexture,
    // because no real surface ever becomes available under Robolectric.
    view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), width, height);
  }

  /**
   * Fills one of the preview buffers the app gave the open camera with a 640x480 NV21 frame, a
   * bright box (frame x 60..200, y 160..320) on a dark ground, and hands it to the app as the
   * camera would; nothing while no camera is previewing.
   */
  static void previewFrameWithFace() {
    Camera camera;
    try {
      // CameraHolder keeps its Camera in a private field named camera, so the field is read by
      // reflection from the singleton.
      Field field = CameraHolder.class.getDeclaredField("camera");
      field.setAccessible(true);
      camera = (Camera) field.get(CameraHolder.getInstance());
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    // A null camera short-circuits here, and the check below then returns without a frame.
    List<byte[]> buffers = camera == null ? null : shadowOf(camera).getAddedCallbackBuffers();
    if (buffers == null || buffers.isEmpty() || !shadowOf(camera).isPreviewing()) {
      return;
    }
    // The most recently added buffer is filled, because that is one the app has just handed to the
    // camera for the next frame.
    byte[] frame = buffers.get(buffers.size() - 1);
    int width = 640;
    int height = 480;
    // NV21 puts a luma plane of width*height bytes before the interleaved chroma bytes. Filling
    // everything with 128 makes the chroma neutral, and the loop then overwrites only the 640*480
    // = 307200 luma bytes.
    Arrays.fill(frame, (byte) 128);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        // Luma is 200 inside columns 60 to 199 and rows 160 to 319, a box of 140 by 160 pixels,
        // and 30 everywhere else.
        frame[y * width + x] = (byte) (x >= 60 && x < 200 && y >= 160 && y < 320 ? 200 : 30);
      }
    }
    shadowOf(camera).invokePreviewCallback(frame);
  }

  /** Turns GPS on and gives the device this fix. */
  static void locateAt(double latitude, double longitude) {
    LocationManager manager = (LocationManager) Ui.app().getSystemService(Context.LOCATION_SERVICE);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    // The fix gets a 5 m accuracy and is stamped with both the wall clock and elapsed realtime, so
    // the app sees it as a current, precise fix.
    location.setAccuracy(5);
    location.setTime(System.currentTimeMillis());
    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf(manager).simulateLocation(location);
  }

  static String title(Activity activity) {
    CharSequence title = ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getTitle();
    return title == null ? null : title.toString();
  }

  /** The text of the view, or null while it is not shown. */
  static String shownText(Activity activity, int id) {
    return shownText(activity.findViewById(id));
  }

  static String shownText(View view) {
    // isShown is true only when the view and all its ancestors are visible and attached. A view
    // that is not a TextView makes the cast fail.
    return view != null && view.isShown() ? ((TextView) view).getText().toString() : null;
  }

  /** The row of the main screen's conversation list at this position (0 is the banner), or null. */
  static View conversationRow(Activity main, int position) {
    RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_conversations);
    // The holder is null until the adapter has bound and laid out that position, which is why
    // callers poll with await.
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    return holder == null ? null : holder.itemView;
  }

  /** A small grey JPEG, as a captured face. */
  static byte[] faceJpeg() {
    Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.GRAY);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The bitmap is a 64x64 image of one grey colour, compressed as JPEG at quality 90; a pixel
    // read back after decoding can then be compared with Color.GRAY.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    return out.toByteArray();
  }

  /** Opens Scan as the main screen does after a capture. */
  static Activity startScan(Activity main, byte[] jpeg) {
    Intent intent = new Intent(main, ScanActivity.class);
    intent.putExtra("Scan:Data", jpeg);
    // The rectangle covers 8 to 56 on both axes of the 64x64 image, a centred 48x48 face box.
    intent.putExtra("Scan:Rect", new RectF(8, 8, 56, 56));
    return Ui.start(ScanActivity.class, intent);
  }

  /** The ids of the users the signed-in user's database holds as added friends. */
  static Set<Integer> addedInDatabase() {
    Set<Integer> ids = new HashSet<>();
    // toBlocking().first() blocks until the query's first emission. A user who shows up twice
    // counts only once in the set.
    for (RelationWithUser relation : ChatUi.db().queryRelationsWithUser(Relation.Type.ADDED_FRIEND).toBlocking().first()) {
      ids.add(relation.getUser().getId());
    }
    return ids;
  }

  /** The texts of the chat client's private conversation with this user, oldest first. */
  static List<String> conversationWith(int userId) {
    List<String> texts = new ArrayList<>();
    // The list is returned right after getLatestMessages, so it holds only what onSuccess added by
    // then. At most 20 messages are read.
    RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, String.valueOf(userId), 20,
        new RongIMClient.ResultCallback<List<Message>>() {
          @Override public void onSuccess(List<Message> messages) {
            for (Message message : messages) {
              MessageContent content = message.getContent();
              // Any content that is neither a TextMessage nor an InformationNotificationMessage
              // makes this cast fail.
              texts.add(content instanceof TextMessage ? ((TextMessage) content).getContent()
                  : ((InformationNotificationMessage) content).getMessage());
            }
          }

          @Override public void onError(RongIMClient.ErrorCode code) {
            // A failed read fails the test instead of returning an empty list.
            throw new AssertionError(code);
          }
        });
    return texts;
  }

  /** Gives the device this id (Settings.Secure.ANDROID_ID). */
  static void deviceId(String id) {
    Settings.Secure.putString(Ui.app().getContentResolver(), Settings.Secure.ANDROID_ID, id);
  }

  /** Waits for the app to set an alarm and fires it as the system would; returns the service it started. */
  static Intent fireScheduledAlarm() {
    AlarmManager alarms = (AlarmManager) Ui.app().getSystemService(Context.ALARM_SERVICE);
    // peekNextScheduledAlarm leaves the alarm queued. getNextScheduledAlarm, used below, removes
    // it, so each call fires one alarm.
    HawkTestCase.await(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
    try {
      shadowOf(alarms).getNextScheduledAlarm().operation.send();
    } catch (PendingIntent.CanceledException e) {
      throw new AssertionError(e);
    }
    // The test idles so that the broadcast or service the PendingIntent triggers is delivered
    // before the started service is read; the result is null if none was started.
    Ui.idle(10);
    return shadowOf(Ui.app()).getNextStartedService();
  }

  /** Runs the background location service once at this fix, until it stops itself. */
  static void runLocationService(double latitude, double longitude) {
    locateAt(latitude, longitude);
    ServiceController<LocationUpdateService> controller =
        Robolectric.buildService(LocationUpdateService.class).create().startCommand(0, 1);
    HawkTestCase.await(() -> shadowOf(controller.get()).isStoppedBySelf());
    // The system destroys a service that stopped itself.
    controller.destroy();
    // The latest wake lock must be released once the service has finished.
    assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
  }
}
