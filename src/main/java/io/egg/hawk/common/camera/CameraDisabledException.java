/*
 * Checked exception thrown when device policy has disabled the camera.
 */
package io.egg.hawk.common.camera;

public class CameraDisabledException extends Exception { }
