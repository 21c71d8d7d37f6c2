// Stand-in for the liveness SDK's camera fragment (ui.FaceOverlapFragment): paces the motions by camera frames, no real liveness check; not the vendor's code.
package com.sensetime.stlivenesslibrary.ui;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.cv.faceapi.CvUtils;
import com.sensetime.stlivenesslibrary.LivenessBridge.CvFinanceFrame;
import com.sensetime.stlivenesslibrary.LivenessDetector.Motion;
import com.sun.jna.Memory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the camera preview and, while started, announces the motions from the activity's
 * "com.sensetime.liveness.motionSequence" extra one by one, a new one every FRAMES_PER_MOTION
 * preview frames: onLivenessDetect(motion value, index). The frame after the last motion
 * completes the sequence with onLivenessDetect(DETECTION_COMPLETE, motion count); from then on
 * getImageResult()[0] holds the last preview frame as JPEG. Nothing checks that the user moves.
 */
public class FaceOverlapFragment extends Fragment
    implements Camera.PreviewCallback, TextureView.SurfaceTextureListener {

  public interface OnLivenessCallBack {
    void onLivenessDetect(int value, int step);
  }

  private static final String EXTRA_MOTION_SEQUENCE = "com.sensetime.liveness.motionSequence";
  private static final Motion[] DEFAULT_MOTIONS =
      {Motion.BLINK, Motion.MOUTH, Motion.NOD, Motion.YAW};
  private static final int DETECTION_COMPLETE = -2044447951;
  private static final int FRAMES_PER_MOTION = 5;
  private static final int JPEG_QUALITY = 90;
  /** Passed to onErrorHappen when the camera cannot be opened or fails. */
  protected static final int ERROR_CAMERA = 1;
  /** Passed to onErrorHappen when the captured frame cannot be encoded. */
  protected static final int ERROR_IMAGE = 2;

  private volatile OnLivenessCallBack callback;
  private Motion[] motions = DEFAULT_MOTIONS;
  private Camera camera;
  private int frameWidth;
  private int frameHeight;
  private SurfaceTexture previewSurface;

  private boolean started;
  private boolean completed;
  private int framesSinceReset;
  private CvFinanceFrame[] imageResult;
  private byte[] livenessResult;

  public FaceOverlapFragment() {
  }

  /**
   * Called on a camera or encoding failure.
   */
  protected void onErrorHappen(int errCode) {
  }

  public void registerLivenessDetectCallback(OnLivenessCallBack callback) {
    this.callback = callback;
  }

  public synchronized void startLiveness() {
    started = true;
  }

  public synchronized void stopLiveness() {
    started = false;
  }

  /**
   * Restarts the sequence from its first motion and drops the previous result.
   */
  public synchronized void resetStatus(boolean firstStart) {
    completed = false;
    framesSinceReset = 0;
    imageResult = null;
    livenessResult = null;
  }

  /**
   * @return the captured frame as JPEG, or null before the sequence completes
   */
  public synchronized CvFinanceFrame[] getImageResult() {
    return imageResult;
  }

  public synchronized byte[] getLivenessResult() {
    return livenessResult;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String sequence = getActivity().getIntent().getStringExtra(EXTRA_MOTION_SEQUENCE);
    if (sequence != null) {
      List<Motion> list = new ArrayList<>();
      for (String name : sequence.trim().split("\\s+")) {
        for (Motion motion : Motion.values()) {
          if (motion.name().equals(name)) list.add(motion);
        }
      }
      if (!list.isEmpty()) motions = list.toArray(new Motion[list.size()]);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    TextureView preview = new TextureView(getActivity());
    preview.setSurfaceTextureListener(this);
    return preview;
  }

  @Override public void onResume() {
    super.onResume();
    openCamera();
  }

  @Override public void onPause() {
    releaseCamera();
    super.onPause();
  }

  /**
   * Opens the front camera, or camera 0 when there is none. Frames are taken as soon as it is
   * open; the preview itself starts once the TextureView has a surface.
   */
  private void openCamera() {
    int cameraId = 0;
    Camera.CameraInfo info = new Camera.CameraInfo();
    for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
      Camera.getCameraInfo(i, info);
      if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        cameraId = i;
        break;
      }
    }
    try {
      camera = Camera.open(cameraId);
      Camera.getCameraInfo(cameraId, info);
      Camera.Parameters parameters = camera.getParameters();
      parameters.setPreviewFormat(ImageFormat.NV21);
      camera.setParameters(parameters);
      Camera.Size size = camera.getParameters().getPreviewSize();
      frameWidth = size.width;
      frameHeight = size.height;
      camera.setDisplayOrientation(displayOrientation(info));
      camera.setErrorCallback((error, failed) -> onCameraError());
      camera.setPreviewCallback(this);
      if (previewSurface != null) startPreview();
    } catch (RuntimeException e) {
      onCameraError();
    }
  }

  private void startPreview() {
    try {
      camera.setPreviewTexture(previewSurface);
      camera.startPreview();
    } catch (IOException | RuntimeException e) {
      onCameraError();
    }
  }

  private void onCameraError() {
    releaseCamera();
    onErrorHappen(ERROR_CAMERA);
  }

  private void releaseCamera() {
    if (camera != null) {
      camera.setPreviewCallback(null);
      camera.stopPreview();
      camera.release();
      camera = null;
    }
  }

  private int displayOrientation(Camera.CameraInfo info) {
    int degrees = 0;
    switch (getActivity().getWindowManager().getDefaultDisplay().getRotation()) {
      case Surface.ROTATION_90: degrees = 90; break;
      case Surface.ROTATION_180: degrees = 180; break;
      case Surface.ROTATION_270: degrees = 270; break;
    }
    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      return (360 - (info.orientation + degrees) % 360) % 360;
    }
    return (info.orientation - degrees + 360) % 360;
  }

  @Override public void onPreviewFrame(byte[] data, Camera camera) {
    int value;
    int step;
    boolean failed = false;
    synchronized (this) {
      if (data == null || data.length < frameWidth * frameHeight * 3 / 2) return;
      if (!started || completed) return;
      int frame = framesSinceReset++;
      if (frame % FRAMES_PER_MOTION != 0) return;
      step = frame / FRAMES_PER_MOTION;
      if (step < motions.length) {
        value = motions[step].getValue();
      } else {
        value = DETECTION_COMPLETE;
        failed = !complete(data);
      }
    }
    if (failed) {
      onErrorHappen(ERROR_IMAGE);
      return;
    }
    OnLivenessCallBack callback = this.callback;
    if (callback != null) callback.onLivenessDetect(value, step);
  }

  /**
   * Keeps the last frame as the result. On failure detection stops.
   */
  private boolean complete(byte[] frame) {
    try {
      imageResult = new CvFinanceFrame[] {
          toFinanceFrame(toJpeg(frame), motions[motions.length - 1].getValue())};
    } catch (RuntimeException | LinkageError e) {
      started = false;
      return false;
    }
    StringBuilder passed = new StringBuilder("stand-in liveness passed:");
    for (Motion motion : motions) passed.append(' ').append(motion.name());
    livenessResult = passed.toString().getBytes(Charset.forName("UTF-8"));
    completed = true;
    return true;
  }

  private byte[] toJpeg(byte[] nv21) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      new YuvImage(nv21, ImageFormat.NV21, frameWidth, frameHeight, null)
          .compressToJpeg(new Rect(0, 0, frameWidth, frameHeight), JPEG_QUALITY, out);
    } catch (RuntimeException | LinkageError e) {
      out.reset();
    }
    if (out.size() == 0) {
      // Without the platform's native YUV encoder (e.g. in a JVM test sandbox), go through a
      // Bitmap instead.
      Bitmap bitmap = CvUtils.NV21ToRGBABitmap(nv21, frameWidth, frameHeight);
      bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
      bitmap.recycle();
    }
    if (out.size() == 0) throw new IllegalStateException("JPEG encoding failed");
    return out.toByteArray();
  }

  /**
   * CvFinanceFrame takes its bytes only from a native frame struct, so one is built in native
   * memory and read back.
   */
  private static CvFinanceFrame toFinanceFrame(byte[] jpeg, int motion) {
    Memory image = new Memory(jpeg.length);
    image.write(0, jpeg, 0, jpeg.length);
    CvFinanceFrame struct = new CvFinanceFrame();
    struct.image = image;
    struct.length = jpeg.length;
    struct.motion = motion;
    struct.write();
    return new CvFinanceFrame(struct.getPointer());
  }

  @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    previewSurface = surface;
    if (camera != null) startPreview();
  }

  @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
  }

  @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    previewSurface = null;
    if (camera != null) camera.stopPreview();
    return true;
  }

  @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }
}
