/*
 * Process-wide singleton that owns at most one open android.hardware.Camera and delays its
 * release. open takes the single lock (lockCount 0 to 1), reconnecting a camera already open for
 * the same id and restoring its cached parameters, or opening a new one. unlock must follow each
 * open; it stops the preview and releases the camera unless keepAlive set a future deadline, in
 * which case message 1 on a dedicated handler thread retries when the deadline passes. Every
 * method that touches the lock or the camera is synchronized on the holder, and the handler
 * synchronizes on it too.
 */
package io.egg.hawk.common.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

public class CameraHolder {

    private static final String TAG = CameraHolder.class.getCanonicalName();
    /**
     * Created lazily by getInstance and never cleared, so the handler thread and camera scan
     * happen once per process.
     */
    private static CameraHolder instance;

    private Camera.CameraInfo[] cameraInfos;
    private final Handler handler;

    private Camera camera;
    private Camera.Parameters parameters;
    private int openCameraId;

    private int backCameraId;
    private int frontCameraId;
    private int cameraCount;
    private long releaseDeadline = 0L;
    private int lockCount = 0;

    private CameraHolder() {
        openCameraId = -1;
        backCameraId = -1;
        frontCameraId = -1;

        // The thread is started here and never quit; it only runs the delayed release messages.
        HandlerThread handlerThread = new HandlerThread("CameraHolder");
        handlerThread.start();
        handler = new HolderHandler(handlerThread.getLooper());

        // The first camera found for each facing becomes the back or front id, and an id stays -1
        // when no camera faces that way.
        cameraCount = Camera.getNumberOfCameras();
        cameraInfos = new Camera.CameraInfo[cameraCount];
        for (int i = 0; i < cameraCount; i++) {
            cameraInfos[i] = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfos[i]);
            if (backCameraId == -1 && cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backCameraId = i;
            }
            if (frontCameraId == -1 && cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCameraId = i;
            }
        }
    }

    public synchronized static CameraHolder getInstance() {
        if (instance == null) {
            instance = new CameraHolder();
        }
        return instance;
    }

    /**
     * Requires the camera to be open and not held. Example: keepAlive at 1000 ms sets the deadline
     * to 6000; unlock at 2000 reschedules message 1 for 4000 ms later instead of releasing.
     */
    private synchronized void releaseIfIdle() {
        CameraUtil.require(lockCount == 0);
        CameraUtil.require(camera != null);

        long now = System.currentTimeMillis();
        if (now < releaseDeadline) {
            handler.sendEmptyMessageDelayed(1, releaseDeadline - now);
            return;
        }

        camera.release();
        camera = null;
        parameters = null;
        openCameraId = -1;
    }

    /**
     * Throws AssertionError if the camera is still held; a failed Camera.open or reconnect is
     * wrapped in CameraOpenException and leaves lockCount unchanged.
     */
    public synchronized Camera open(int cameraId) throws CameraOpenException {
        CameraUtil.require(lockCount == 0);

        // If we have reconnected, but for a different cameraId, then release
        // the old camera
        if (camera != null && openCameraId != cameraId) {
            camera.release();
            camera = null;
            openCameraId = -1;
        }

        // If the camera can be reconnected, we will reconnect to it,
        // otherwise we need to open the camera.
        if (camera == null) {
            try {
                Log.v(TAG, "open camera " + cameraId);
                camera = Camera.open(cameraId);
                openCameraId = cameraId;
            } catch (RuntimeException e) {
                Log.e(TAG, "fail to connect Camera", e);
                throw new CameraOpenException(e);
            }
            // Parameters are read only after a fresh open and are written back after each
            // reconnect below.
            parameters = camera.getParameters();
        } else {
            try {
                camera.reconnect();
            } catch (IOException e) {
                Log.e(TAG, "reconnect failed.");
                throw new CameraOpenException(e);
            }
            camera.setParameters(parameters);
        }

        // Opening cancels any pending release and clears the deadline, so keepAlive must be called
        // again in each session to delay the next release.
        lockCount++;
        handler.removeMessages(1);
        releaseDeadline = 0L;
        return camera;
    }

    public synchronized void unlock() {
        // Valid only while the camera is held; the preview is stopped before the release attempt.
        CameraUtil.require(lockCount == 1);
        lockCount--;
        camera.stopPreview();
        releaseIfIdle();
    }

    private static final int RELEASE_CAMERA_DELAY = 5000;
    /**
     * Allowed while held or idle; while idle it only lengthens a release already scheduled,
     * because the handler then reschedules for the new deadline.
     */
    public synchronized void keepAlive() {
        CameraUtil.require(lockCount == 1 || lockCount == 0);
        releaseDeadline = System.currentTimeMillis() + RELEASE_CAMERA_DELAY;
    }

    /**
     * -1 when the device reported no back-facing camera.
     */
    public int getBackCameraId() {
        return backCameraId;
    }

    public int getFrontCameraId() {
        return frontCameraId;
    }

    private class HolderHandler extends Handler {
        HolderHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the only message this handler receives; releaseIfIdle sends it.
            switch (msg.what) {
                case 1: synchronized (CameraHolder.this) {
                    // A release message already dequeued can run after open took the lock, or
                    // after a later unlock already released; skipping it here avoids the
                    // AssertionError in releaseIfIdle.
                    if (lockCount == 0 && camera != null) {
                        releaseIfIdle();
                    }
                    break;
                }

            }
        }
    }
}
