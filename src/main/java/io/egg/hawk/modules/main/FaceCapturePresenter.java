/*
 * Runs face-tracked automatic capture on a camera preview shown in a TextureView. Camera work runs
 * on a CaptureThread through CaptureHandler messages, and every view update is posted back through
 * mainHandler. Frames arrive in reusable callback buffers and only the newest is kept in
 * pendingFrame. processPendingFrame tracks faces in that frame and asks pickStableFace whether one
 * face has stayed at the face point long enough; if so, the preview stops and the frame is
 * converted, shown and delivered. onStart must run before the other calls because it creates both
 * handlers. startPreview needs both a camera and a surface texture, so it runs from whichever of
 * START_CAPTURE or the texture callback comes second.
 */
package io.egg.hawk.modules.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseIntArray;
import android.view.TextureView;

import com.cv.faceapi.Accelerometer;
import com.cv.faceapi.CvFace21;
import com.cv.faceapi.CvFaceMultiTrack21;
import com.cv.faceapi.CvUtils;

import io.egg.hawk.R;
import io.egg.hawk.common.base2.ActivityCallback;
import io.egg.hawk.common.base2.BaseView;
import io.egg.hawk.common.camera.CameraDisabledException;
import io.egg.hawk.common.camera.CameraHolder;
import io.egg.hawk.common.camera.CameraOpenException;
import io.egg.hawk.common.camera.CameraUtil;
import io.egg.hawk.common.util.FileUtils;
import io.egg.hawk.common.util.ImageUtils;
import io.egg.hawk.common.util.Preconditions;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

/**
 * Drives the camera preview and face tracking, and captures a frame once
 * a stable face is found.
 */
public class FaceCapturePresenter extends ActivityCallback<FaceCapturePresenter.FaceCaptureView> implements
      Camera.PreviewCallback,
      TextureView.SurfaceTextureListener {

  private final static String TAG = FaceCapturePresenter.class.getSimpleName();

  /**
   * Filled in the static block with the NV21 layout; frameByteSize reads only its bitsPerPixel,
   * which is 12 for NV21.
   */
  private final static PixelFormat PIXEL_FORMAT = new PixelFormat();

  static {
    PixelFormat.getPixelFormatInfo(ImageFormat.NV21, PIXEL_FORMAT);
  }

  private Activity activity;

  /**
   * Created lazily by getCaptureFile and reused for every later capture and for the startup load.
   */
  private File captureFile;
  private CvFaceMultiTrack21 faceTracker;
  private Camera camera;
  /**
   * Set by openCamera. When it equals the front camera id, the matrices add a mirror and odd
   * tracker directions are flipped.
   */
  private int cameraId;
  /**
   * Parameters last applied by configureCamera. Their preview size decides the buffer length, the
   * frame length check and the matrix mapping, so startPreview configures the camera before any of
   * those run.
   */
  private Camera.Parameters cameraParameters;
  /**
   * onPreviewFrame accepts only arrays in this set, compared by identity, so frames in any other
   * array are ignored.
   */
  private byte[][] callbackBuffers;
  private Accelerometer accelerometer;

  private int previewHeight;
  private int previewWidth;
  private SurfaceTexture previewTexture;
  /**
   * Created in onStart on the Looper of the calling thread; every getView call made from the
   * capture thread is posted through it.
   */
  private Handler mainHandler;
  /**
   * A new CaptureHandler on a new CaptureThread for each onStart; STOP_PREVIEW quits that thread's
   * Looper.
   */
  private Handler captureHandler;
  /**
   * Every camera error dialog uses this listener; confirming it calls the view's onRetry.
   */
  private DialogInterface.OnClickListener retryListener = this::onRetryConfirmed;

  /**
   * The recent frame.
   */
  private final AtomicReference<byte[]> pendingFrame = new AtomicReference<>();

  /**
   * Counts tracked frames. Taken modulo recentFaceIds.length, it picks the ring slot to overwrite,
   * so the history holds the results of the last 24 frames.
   */
  private int frameCounter = 0;

  /**
   * Recent face IDs used to pick a stable face.
   */
  private int[] recentFaceIds = new int[24];
  /**
   * Cleared by startCapture and set again on the next texture update, so notifyCaptureStart is
   * posted once per startCapture.
   */
  private boolean captureStartShown = true;
  /**
   * Volatile because stopCapture writes it on the caller's thread while the capture thread reads
   * it for each frame.
   */
  private volatile boolean running = false;
  /**
   * True between a successful camera.startPreview and the next stopPreview; startPreview uses it
   * to stop a running preview before reconfiguring.
   */
  private boolean previewing = false;
  private com.f2prateek.rx.preferences.Preference<Boolean> tipShownPref;

  /**
   * Scratch map from ID to count, rebuilt from recentFaceIds on every tracked frame.
   */
  private SparseIntArray faceIdCounts = new SparseIntArray(24);

  // configuration
  private Matrix previewToViewMatrix = new Matrix();
  /**
   * Maps view pixels into sensor frame pixels, including the 90 degree rotation and the front
   * camera mirror.
   */
  private Matrix viewToPreviewMatrix = new Matrix();
  /**
   * Inverse of viewToPreviewMatrix; it maps tracker rects and frame bitmaps back into view
   * orientation and scale.
   */
  private Matrix inverseMatrix = new Matrix();

  /**
   * Default face point in view pixels, as shown to the view.
   */
  private PointF touchPoint = new PointF();
  /**
   * touchPoint mapped into sensor frame pixels; findFaceAt tests tracker rects against it.
   */
  private PointF facePoint = new PointF();
  /**
   * Highlight rect in sensor frame pixels: either the stable face or a 50 by 50 box around
   * facePoint.
   */
  private RectF faceRect = new RectF();
  /**
   * faceRect mapped into view pixels. It is written on the capture thread and read by the posted
   * notify methods on the main thread.
   */
  private RectF mappedFaceRect = new RectF();

  @Inject public FaceCapturePresenter(Activity activity,
                                      com.f2prateek.rx.preferences.Preference<Boolean> tipShownPref) {
    this.activity = activity;
    this.tipShownPref = tipShownPref;
  }

  final void showCameraDisabledDialog() {
    CameraUtil.showCameraError(activity, R.string.camera_disabled, retryListener);
  }

  final void showCannotConnectDialog() {
    CameraUtil.showCameraError(activity, R.string.cannot_connect_camera, retryListener);
  }

  /**
   * Converts NV21 to an RGBA bitmap, then redraws it through inverseMatrix so it matches the
   * preview's orientation and on-screen scale. The intermediate bitmap is recycled once it has
   * been copied.
   */
  private Bitmap convertFrameToBitmap(byte[] frame, int frameWidth, int frameHeight) {
    Bitmap bitmap = CvUtils.NV21ToRGBABitmap(frame, frameWidth, frameHeight);
    Bitmap result = Bitmap.createBitmap(bitmap, 0, 0,
          bitmap.getWidth(), bitmap.getHeight(), inverseMatrix, true);
    bitmap.recycle();
    return result;
  }

  /**
   * Returns the face that was seen at the face point in most of the recent frames.
   *
   * @param faces The faces detected by faceTracker.
   * @return null if there isn't
   */
  private CvFace21 pickStableFace(CvFace21[] faces) {
    int maxCount = 0;
    int recentFaceId;

    // finds the face that contains facePoint
    CvFace21 selectedFace = findFaceAt(faces, facePoint);
    // Records this frame's result in the ring: the ID of the face under facePoint, or
    // Integer.MIN_VALUE when no face covers it.
    recentFaceIds[frameCounter++ % recentFaceIds.length] =
          selectedFace != null ? selectedFace.ID : Integer.MIN_VALUE;
    recentFaceId = Integer.MIN_VALUE;
    faceIdCounts.clear();

    // Tallies how often each ID, including the Integer.MIN_VALUE marker, appears in the 24 slots.
    for (int faceId : recentFaceIds) {
      faceIdCounts.put(faceId, faceIdCounts.get(faceId, 0) + 1);
    }

    // SparseIntArray iterates keys in ascending order and the strict comparison keeps the first
    // maximum. Ties therefore go to the lower ID, and Integer.MIN_VALUE wins any tie it is part
    // of.
    for (int idx = 0; idx < faceIdCounts.size(); idx++) {
      int faceId = faceIdCounts.keyAt(idx);
      int thisCount = faceIdCounts.valueAt(idx);
      if (maxCount < thisCount) {
        maxCount = thisCount;
        recentFaceId = faceId;
      }
    }

    CvFace21 stableFace = findFaceById(faces, recentFaceId);

    // Either no face dominates or the dominant face is missing from this frame, so the highlight
    // falls back to the box around facePoint.
    if (recentFaceId == Integer.MIN_VALUE || stableFace == null) {
      resetFaceRect();
      inverseMatrix.mapRect(mappedFaceRect, faceRect);
      mainHandler.post(this::notifyFaceRectChanged);
    } else {
      // highlights the rect around the face
      faceRect.set(stableFace.getRect());
      inverseMatrix.mapRect(mappedFaceRect, faceRect);
      mainHandler.post(this::notifyFaceRectUpdated);

      // A face must appear in at least 21 of the 24 frames: 21/24 = 0.875 passes, while 20/24 ≈
      // 0.833 fails. Below that the face is highlighted but not returned.
      if (maxCount / (float) recentFaceIds.length >= 0.85f) {
        return stableFace;
      }
    }

    return null;
  }

  /**
   * Returns the first face with the given tracker ID, or null when faces is null or no ID matches.
   */
  private CvFace21 findFaceById(CvFace21[] faces, int id) {
    if (faces != null) {
      for (CvFace21 face : faces) {
        if (face.ID == id) {
          return face;
        }
      }
    }
    return null;
  }

  /**
   * Finds the first face whose rect contains the given point.
   *
   * @param faces Face array to search from.
   * @param point location to find face
   *
   * @return the face containing the point. Null if there isn't
   */
  private CvFace21 findFaceAt(CvFace21[] faces, PointF point) {
    if (faces != null) {
      for (CvFace21 face : faces) {
        // The point is truncated to whole pixels before the test, so (115.7, 300.2) is tested as
        // (115, 300).
        if (face.getRect().contains((int) point.x, (int) point.y)) {
          return face;
        }
      }
    }
    return null;
  }

  /**
   * Updates the view to preview matrix. Called when we receive width, height of preview surface.
   */
  private void updatePreviewMatrices(int viewWidth, int viewHeight) {
    // Returns without posting anything until configureCamera has stored parameters.
    Camera.Parameters parameters = cameraParameters;

    if (parameters == null) {
      return;
    }

    Camera.Size previewSize = parameters.getPreviewSize();

    // Preview width and height are swapped because the view is portrait and the sensor frame is
    // landscape. Example: a 640x480 preview in a 1080x1920 view gives scales 1080/480 = 2.25 and
    // 1920/640 = 3.0. The larger one, 3.0, is used, so the scaled 1440x1920 preview covers the
    // whole view.
    float widthScale = (float) viewWidth / previewSize.height;
    float heightScale = (float) viewHeight / previewSize.width;
    float scale = Math.max(widthScale, heightScale);

    RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
    RectF previewRect = new RectF(0, 0, previewSize.height, previewSize.width);
    RectF scaledRect =
          new RectF(0, 0, previewSize.height * scale, previewSize.width * scale);

    previewToViewMatrix.setRectToRect(previewRect, scaledRect, Matrix.ScaleToFit.FILL);
    viewToPreviewMatrix.setRectToRect(scaledRect, previewRect, Matrix.ScaleToFit.FILL);

    // Front camera branch: adds a horizontal mirror, a shift and a +90 degree rotation in place of
    // the back camera's -90 degree rotation.
    if (cameraId == CameraHolder.getInstance().getFrontCameraId()) {
      viewToPreviewMatrix.postScale(-1, 1);
      viewToPreviewMatrix.postTranslate(previewRect.width(), -previewRect.height());
      viewToPreviewMatrix.postRotate(90, 0, 0);
    } else {
      // Back camera: (x, y) becomes (y, previewRect.width() - x). In the example above, view point
      // (540, 345.6) scales to (180, 115.2) and lands at (115.2, 300) in the 640x480 frame.
      viewToPreviewMatrix.postRotate(-90, 0, 0);
      viewToPreviewMatrix.postTranslate(0, previewRect.width());
    }

    // inverseMatrix depends on viewToPreviewMatrix, so it is recomputed each time the preview is
    // configured.
    viewToPreviewMatrix.invert(inverseMatrix);

    // Stretches the view rect to the scaled preview rect (1080x1920 to 1440x1920 in the example)
    // and hands the result to the view on the main thread.
    Matrix viewToScaledMatrix = new Matrix();
    viewToScaledMatrix.setRectToRect(viewRect, scaledRect, Matrix.ScaleToFit.FILL);

    mainHandler.post(() -> notifyViewMatrix(viewToScaledMatrix));
  }

  private void onRetryConfirmed(DialogInterface dialogInterface, int which) {
    getView().onRetry();
  }

  private void saveCapturedImage(Bitmap bitmap) {
    Bitmap thumbnail = ImageUtils.createThumbnail(bitmap, getCaptureFile());
    mainHandler.post(() -> showCapturedImage(thumbnail));
  }

  private File getCaptureFile() {
    if (captureFile == null) {
      captureFile = new File(FileUtils.getStorageDir(activity), "blurry_capture_image");
    }
    return captureFile;
  }

  private void notifyViewMatrix(Matrix matrix) {
    getView().updateMatrix(matrix);
  }

  /**
   * Maps one point through the given matrix into result; target is left unchanged.
   */
  private void mapViewPointToPreview(Matrix viewToPreviewMatrix, PointF target, PointF result) {
    float[] source = {target.x, target.y};
    viewToPreviewMatrix.mapPoints(source);
    result.set(source[0], source[1]);
  }

  /**
   * If the camera rejects the texture, the camera is released and the cannot-connect dialog is
   * posted.
   */
  private void bindPreviewTexture(SurfaceTexture texture) {
    try {
      camera.setPreviewTexture(texture);
    } catch (Throwable e) {
      releaseCamera();
      mainHandler.post(this::showCannotConnectDialog);
    }
  }

  /**
   * Synchronized with startPreview so the texture and size are never read half updated. While
   * capture runs, a new surface or size restarts the preview on the capture thread.
   */
  private synchronized void updatePreviewSurface(SurfaceTexture surface, int width, int height) {
    this.previewTexture = surface;
    this.previewHeight = height;
    this.previewWidth = width;

    if (running) {
      captureHandler.sendEmptyMessage(CaptureHandler.START_PREVIEW);
    }
  }

  private void deliverCapturedFrame(byte[] imageBytes, RectF faceRect) {
    getView().showCapturedFrame(imageBytes, faceRect);
  }

  /**
   * Stops the preview, including its frame callback, before handing the camera back through
   * CameraHolder. A second call does nothing because camera is then null.
   */
  private synchronized void releaseCamera() {
    if (camera != null) {
      stopPreview();
      CameraHolder.getInstance().unlock();
      camera = null;
    }
  }

  /**
   * Opens the back camera id. On either exception, camera keeps its previous value, normally null
   * after releaseCamera. The following startPreview then returns early and only the posted dialog
   * appears.
   */
  private synchronized void openCamera() {
    int cameraId = CameraHolder.getInstance().getBackCameraId();
    this.cameraId = cameraId;
    try {
      camera = CameraUtil.openCamera(activity, cameraId);
    } catch (CameraOpenException error) {
      mainHandler.post(this::showConnectError);
    } catch (CameraDisabledException error) {
      mainHandler.post(this::showCameraDisabledDialog);
    }
  }

  /**
   * Detaches the buffered frame callback before stopping. previewing is cleared even when there is
   * no camera.
   */
  private void stopPreview() {
    if (camera != null) {
      camera.cancelAutoFocus();
      camera.setPreviewCallbackWithBuffer(null);
      camera.stopPreview();
    }
    previewing = false;
  }

  private synchronized void startPreview() {
    Camera camera = this.camera;

    // Returns until both the camera and the surface texture exist.
    if (camera == null || previewTexture == null) {
      return;
    }

    if (previewing) {
      stopPreview();
    }

    // Order matters: configureCamera sets the 640x480 preview size that the buffers, the matrices
    // and the default face point all read back from cameraParameters.
    setCameraDisplayOrientation();
    configureCamera(previewWidth, previewHeight);
    allocateCallbackBuffers(4);

    updatePreviewMatrices(previewWidth, previewHeight);
    setDefaultFacePoint(previewWidth, previewHeight);

    try {
      camera.startPreview();
      previewing = true;
    } catch (Throwable e) {
      releaseCamera();
      mainHandler.post(this::showConnectErrorAgain);
      // The camera is gone, so there is nothing to bind the texture to.
      return;
    }

    // The texture is bound only after the preview has started successfully.
    bindPreviewTexture(previewTexture);
  }

  private void setCameraDisplayOrientation() {
    int rotation = CameraUtil.getDisplayRotation(activity);
    int cameraId = CameraHolder.getInstance().getBackCameraId();
    int displayOrientation = CameraUtil.getDisplayOrientation(rotation, cameraId);
    camera.setDisplayOrientation(displayOrientation);
  }

  /**
   * Tracks faces on the newest preview frame and captures it once a stable
   * face is found.
   */
  private void processPendingFrame() {
    // pick newest frame
    byte[] frame = pendingFrame.getAndSet(null);

    // An earlier PROCESS_FRAME already took the newest frame.
    if (frame == null) { // there is no pending frame
      return;
    }

    // Every return below still passes through finally, so the buffer goes back to the camera.
    try {
      if (!running) {
        return;
      }

      Camera.Size previewSize = cameraParameters.getPreviewSize();

      // frame size does not match the preview size
      if (frameByteSize(previewSize.width, previewSize.height) != frame.length) {
        // Example: a 640x480 NV21 frame needs 460800 bytes. A buffer of any other length is
        // skipped but still requeued.
        return;
      }

      int frameWidth = previewSize.width;
      int frameHeight = previewSize.height;
      int frontCameraId = CameraHolder.getInstance().getFrontCameraId();
      boolean mirror = cameraId == frontCameraId;
      int direction = Accelerometer.getDirection();

      // the front camera is mirrored, so odd directions are flipped
      if (mirror && (direction & 1) == 1) {
        // Flips bit 1 of an odd direction, so 1 becomes 3 and 3 becomes 1; even directions pass
        // unchanged.
        direction = direction ^ 2;
      }

      CvFace21 face = pickStableFace(faceTracker.track(frame, direction, frameWidth, frameHeight));

      if (face != null) {
        // stop the preview while the captured frame is handled
        stopPreview();

        Bitmap capturedImage = convertFrameToBitmap(frame, previewSize.width, previewSize.height);
        byte[] imageBytes = ImageUtils.toJpegBytes(capturedImage);

        // The converted bitmap goes to createThumbnail together with the capture file, and the
        // result is posted to showBitmap.
        saveCapturedImage(capturedImage);

        // Copies the tracker rect and maps it into view pixels for the view.
        RectF faceRect = new RectF(face.getRect());
        inverseMatrix.mapRect(faceRect);
        // Delivered 500 ms later on the main thread. The preview stays stopped while running stays
        // true, until a later STOP_CAPTURE, START_CAPTURE or START_PREVIEW.
        mainHandler.postDelayed(() -> deliverCapturedFrame(imageBytes, faceRect), 500);
      }
    } catch (Exception e) {
      // Any exception is logged and swallowed, so the capture thread keeps handling messages.
      timber.log.Timber.tag(TAG).e(e, "Capture Error");
    } finally {
      // Skipped when the camera was released in the meantime; the buffer is then dropped along
      // with the camera.
      if (camera != null) {
        // return the buffer to the camera for reuse
        camera.addCallbackBuffer(frame);
      }
    }
  }

  /**
   * @return The number of bytes that will be consumed for a frame with width w
   * and height h
   */
  private float frameByteSize(int w, int h) {
    // Multiplies in int before dividing by 8f: 640 * 480 * 12 / 8 = 460800.
    return (w * h * PIXEL_FORMAT.bitsPerPixel) / 8f;
  }

  private void resetFaceRect() {
    // A 50 by 50 box centered on facePoint, in sensor frame pixels; (115.2, 300) gives (90.2, 275,
    // 140.2, 325).
    faceRect.set(facePoint.x - 25, facePoint.y - 25, facePoint.x + 25, facePoint.y + 25);
  }

  final void notifyCaptureStart() {
    getView().showCaptureStarted();
  }

  final void notifyFaceRectChanged() {
    getView().highlightFaceRect(mappedFaceRect);
  }

  final void notifyFaceRectUpdated() {
    getView().highlightFaceRect(mappedFaceRect);
  }

  final void notifyFaceRectShown() {
    getView().showFaceRect(mappedFaceRect);
  }

  final void notifyTouchPoint() {
    getView().showTouchPoint(touchPoint);
  }

  final void showConnectError() {
    CameraUtil.showCameraError(activity, R.string.cannot_connect_camera, retryListener);
  }

  final void showConnectErrorAgain() {
    CameraUtil.showCameraError(activity, R.string.cannot_connect_camera, retryListener);
  }

  /**
   * Allocates the preview callback buffers and hands them to the camera.
   */
  public void allocateCallbackBuffers(int bufCount) {
    // Each buffer holds one full frame at the configured preview size, 460800 bytes for 640x480
    // NV21; startPreview passes 4.
    byte[][] buffers = new byte[bufCount][];
    Camera.Size pSize = cameraParameters.getPreviewSize();
    int bufSize = Math.round(frameByteSize(pSize.width, pSize.height));

    for (int i = 0; i < bufCount; i++) {
      buffers[i] = new byte[bufSize];
    }

    this.callbackBuffers = buffers;

    for (int i = 0; i < bufCount; i++) {
      camera.addCallbackBuffer(callbackBuffers[i]);
    }

    // Registers this presenter for buffered callbacks, which deliver only into buffers queued with
    // addCallbackBuffer.
    camera.setPreviewCallbackWithBuffer(this);
  }

  @Override public void onStart() {
    super.onStart();
    // Each start gets its own CaptureThread, and the STOP_PREVIEW sent from onStop quits it.
    HandlerThread thread = new HandlerThread("CaptureThread");
    thread.start();
    captureHandler = new CaptureHandler(thread.getLooper());
    mainHandler = new Handler();
    accelerometer = new Accelerometer(activity);
    accelerometer.start();
    // First job on the capture thread: shows the image from an earlier capture if its file exists.
    captureHandler.sendEmptyMessage(CaptureHandler.SET_IMAGE_CAPTURE);
  }

  @Override public void onResume() {
    super.onResume();
    // Shows the capture tip until its OK button has been tapped (markShown).
    if (!Preconditions.requireNonNull(tipShownPref.get()).booleanValue()) {
      getView().showCaptureTip();
    }
  }

  @Override public void onStop() {
    super.onStop();
    // Drops queued work first, so pending frames or starts cannot run after the camera is
    // released.
    captureHandler.removeCallbacksAndMessages(null);
    captureHandler.sendEmptyMessage(CaptureHandler.STOP_PREVIEW);
    accelerometer.stop();
  }

  /**
   * Clears captureStartShown so the next texture update posts notifyCaptureStart. The
   * START_CAPTURE handler opens the camera and starts the preview.
   */
  public void startCapture() {
    captureStartShown = false;
    captureHandler.sendEmptyMessage(CaptureHandler.START_CAPTURE);
  }

  public void stopCapture() {
    captureStartShown = true;
    captureHandler.sendEmptyMessage(CaptureHandler.STOP_CAPTURE);
    // Cleared here too, so frames already queued stop being tracked before STOP_CAPTURE releases
    // the camera.
    running = false;
  }

  public void markShown() {
    tipShownPref.set(true);
  }

  /**
   * Ignores arrays that are not current callback buffers. A newer frame replaces any unprocessed
   * one, whose buffer goes straight back to the camera, so at most one frame waits and the tracker
   * gets the newest available.
   */
  @Override public void onPreviewFrame(byte[] data, Camera camera) {
    if (isCallbackBuffer(data)) {
      byte[] oldPendingData = pendingFrame.getAndSet(data);

      if (oldPendingData != null) {
        // return the old pending data to camera for reuse by another frame
        this.camera.addCallbackBuffer(oldPendingData);
      }

      captureHandler.sendEmptyMessage(CaptureHandler.PROCESS_FRAME);
    }
  }

  /**
   * Identity comparison against callbackBuffers. Buffers from an earlier allocation stop counting
   * once startPreview allocates new ones.
   */
  private boolean isCallbackBuffer(byte[] data) {
    if (data == null || callbackBuffers == null) {
      return false;
    }

    for (byte[] buffer : callbackBuffers) {
      if (buffer == data) {
        return true;
      }
    }

    return false;
  }

  @Override public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    updatePreviewSurface(surfaceTexture, width, height);
  }

  @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    // Returning true lets the TextureView release the SurfaceTexture; onStop lets the camera go.
    return true;
  }

  @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    updatePreviewSurface(surface, width, height);
  }

  @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    if (!captureStartShown) {
      mainHandler.post(this::notifyCaptureStart);
      captureStartShown = true;
    }
  }

  private void configureCamera(int width, int height) {

    // Reads the current parameters, changes them only where the camera reports support, and stores
    // the applied copy in cameraParameters.
    Camera.Parameters param = camera.getParameters();

    if (param.getPreviewFormat() != ImageFormat.NV21) {
      param.setPreviewFormat(ImageFormat.NV21);
    }

    // Sets exposure compensation to 1 only when 1 is within the supported range.
    if (param.getMinExposureCompensation() <= 1
          && param.getMaxExposureCompensation() >= 1) {
      param.setExposureCompensation(1);
    }

    // listContains guards against the null lists some cameras return, such as when they have no
    // flash modes.
    List<String> flashModes = param.getSupportedFlashModes();
    if (listContains(Camera.Parameters.FLASH_MODE_OFF, flashModes)) {
      param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    // Zoom index 20 is used only when the camera allows at least that much zoom.
    if (param.isZoomSupported() && param.getMaxZoom() >= 20) {
      param.setZoom(20);
    }

    // Prefers continuous video focus and falls back to auto focus; otherwise the current mode is
    // kept.
    List<String> focusModes = param.getSupportedFocusModes();
    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
      param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
      param.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    if (listContains(Camera.Parameters.SCENE_MODE_AUTO, param.getSupportedSceneModes())) {
      param.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
    }

    List<int[]> supportedRanges = param.getSupportedPreviewFpsRange();

    // Takes the last supported fps range. Android sorts this list by ascending maximum and then
    // minimum, so the last entry is the fastest range.
    int[] cameraRanges = supportedRanges.get(supportedRanges.size() - 1);
    int[] fps = new int[2];
    param.getPreviewFpsRange(fps);
    if (fps != cameraRanges) {
      param.setPreviewFpsRange(cameraRanges[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
            cameraRanges[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
    }

    // Fixed 640x480 preview; every size-dependent step reads it back from cameraParameters.
    param.setPreviewSize(640, 480);
    camera.setParameters(param);
    cameraParameters = param;
  }

  private static boolean listContains(String target, List<String> list) {
    // Membership test that accepts null; a null list counts as unsupported.
    return list != null && list.indexOf(target) >= 0;
  }

  private void showCapturedImage(Bitmap image) {
    getView().showBitmap(image);
  }

  private void setDefaultFacePoint(int width, int height) {
    // Default face point: horizontal center, 18% down from the top, so a 1080x1920 view gives
    // (540, 345.6).
    touchPoint.set(width * .5f, height * .18f);
    mainHandler.post(this::notifyTouchPoint);
    // Needs the matrices that startPreview computes just before. The point becomes facePoint in
    // sensor pixels, and the box around it is mapped back for showFaceRect.
    mapViewPointToPreview(viewToPreviewMatrix, touchPoint, facePoint);
    resetFaceRect();
    inverseMatrix.mapRect(mappedFaceRect, faceRect);
    mainHandler.post(this::notifyFaceRectShown);
  }

  public interface FaceCaptureView extends BaseView {
    void showBitmap(Bitmap image);

    void updateMatrix(Matrix viewToScaleMatrix);

    void showTouchPoint(PointF touchPoint);

    void showFaceRect(RectF mappedFaceRect);

    void showCapturedFrame(byte[] imageBytes, RectF faceRect);

    void highlightFaceRect(RectF matrix);

    void showCaptureTip();

    void showCaptureStarted();

    void onRetry();
  }

  /**
   * Non-static, so each message can use the presenter's camera, buffers and face state on the
   * capture thread.
   */
  class CaptureHandler extends Handler {
    public static final int STOP_CAPTURE = 1;
    public static final int START_CAPTURE = 2;
    protected static final int START_PREVIEW = 3;
    protected static final int STOP_PREVIEW = 4;
    protected static final int PROCESS_FRAME = 5;
    protected static final int SET_IMAGE_CAPTURE = 6;

    CaptureHandler(Looper looper) {
      super(looper);
    }

    /**
     * STOP_PREVIEW posts this to the main thread, so the Looper quits after the current message
     * finishes.
     */
    final void quitLooper() {
      getLooper().quit();
    }

    final void forwardBitmap(Bitmap bitmap) {
      getView().showBitmap(bitmap);
    }

    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        // Stops frame processing and then releases the camera; the CaptureThread keeps running for
        // a later START_CAPTURE.
        case STOP_CAPTURE: {
          running = false;
          CameraHolder.getInstance().keepAlive();
          releaseCamera();
          break;
        }
        // Starts a fresh session with a new tracker and a history filled with the no-face marker,
        // so 21 new matching frames are needed. It then opens the camera and starts the preview.
        // running is set last, so frames are only processed after setup.
        case START_CAPTURE: {
          faceTracker = new CvFaceMultiTrack21();
          faceIdCounts.clear();
          Arrays.fill(recentFaceIds, Integer.MIN_VALUE);
          openCamera();
          startPreview();
          running = true;
          break;
        }
        case START_PREVIEW: {
          startPreview();
          break;
        }
        case STOP_PREVIEW: {
          running = false;
          releaseCamera();
          // Clears anything queued behind this message before the Looper is asked to quit.
          captureHandler.removeCallbacksAndMessages(null);
          mainHandler.post(this::quitLooper);
          break;
        }
        case PROCESS_FRAME: {
          removeCallbacksAndMessages(PROCESS_FRAME);
          processPendingFrame();
          break;
        }
        // Decoding happens here on the capture thread; only the display is posted to the main
        // thread.
        case SET_IMAGE_CAPTURE: {
          if (getCaptureFile().exists()) {
            Bitmap bitmap = ImageUtils.decodeBitmap(getCaptureFile().getPath());
            mainHandler.post(() -> forwardBitmap(bitmap));
          }
          break;
        }
      }
    }
  }
}
