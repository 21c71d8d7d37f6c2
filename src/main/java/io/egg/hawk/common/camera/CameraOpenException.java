/*
 * Checked wrapper for failures to open or reconnect the camera, keeping the cause.
 */
package io.egg.hawk.common.camera;

public class CameraOpenException extends Exception {
    public CameraOpenException(final Throwable throwable) {
        super(throwable);
    }
}
