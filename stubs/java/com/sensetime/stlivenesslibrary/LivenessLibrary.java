// Stand-in for the liveness SDK's native JNA binding (LivenessLibrary): plain Java with no detector, not the vendor's code.
package com.sensetime.stlivenesslibrary;

import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

/**
 * The calls LivenessDetector makes. INSTANCE needs no native library: it has no detection engine,
 * so no handle is ever created and every call that reports a status reports NOT_AVAILABLE.
 */
public interface LivenessLibrary extends Library {

  int NOT_AVAILABLE = -1;

  LivenessLibrary INSTANCE = new StandIn();

  Pointer cv_finance_create_wrapper_handle(String trackModelPath, String livenessModelPath);

  void cv_finance_destroy_wrapper_handle(Pointer handle);

  void cv_finance_wrapper_begin(Pointer handle, int askImage);

  int cv_finance_wrapper_input(Pointer handle, byte[] image, int pixelFormat, int width, int height,
      int stride, int orientation, int motion, PointerByReference imageResult,
      IntByReference length, IntByReference passed, double livenessScore);

  void cv_finance_wrapper_release_frame(Pointer frame);

  void cv_finance_wrapper_end(Pointer handle);

  int cv_finance_wrapper_get_images(Pointer handle, PointerByReference images,
      IntByReference count);

  void cv_finance_wrapper_release_images(Pointer images, int count);

  int cv_finance_wrapper_get_result(Pointer handle, PointerByReference result,
      IntByReference length);

  int cv_finance_wrapper_set_static_info(Pointer handle, int type, String info);

  int cv_finance_wrapper_add_sequential_info(Pointer handle, int type, String info);

  /**
   * The stand-in itself. The app does its liveness check through ui.FaceOverlapFragment instead.
   */
  final class StandIn implements LivenessLibrary {
    @Override public Pointer cv_finance_create_wrapper_handle(String trackModelPath,
        String livenessModelPath) {
      return null;
    }

    @Override public void cv_finance_destroy_wrapper_handle(Pointer handle) {
    }

    @Override public void cv_finance_wrapper_begin(Pointer handle, int askImage) {
    }

    @Override public int cv_finance_wrapper_input(Pointer handle, byte[] image, int pixelFormat,
        int width, int height, int stride, int orientation, int motion,
        PointerByReference imageResult, IntByReference length, IntByReference passed,
        double livenessScore) {
      // Ignores every argument and fills none of imageResult, length or passed, so they keep
      // whatever values the caller gave them.
      return NOT_AVAILABLE;
    }

    @Override public void cv_finance_wrapper_release_frame(Pointer frame) {
    }

    @Override public void cv_finance_wrapper_end(Pointer handle) {
    }

    @Override public int cv_finance_wrapper_get_images(Pointer handle, PointerByReference images,
        IntByReference count) {
      // Leaves images and count as the caller set them.
      return NOT_AVAILABLE;
    }

    @Override public void cv_finance_wrapper_release_images(Pointer images, int count) {
    }

    @Override public int cv_finance_wrapper_get_result(Pointer handle, PointerByReference result,
        IntByReference length) {
      // Leaves result and length as the caller set them.
      return NOT_AVAILABLE;
    }

    @Override public int cv_finance_wrapper_set_static_info(Pointer handle, int type, String info) {
      return NOT_AVAILABLE;
    }

    @Override public int cv_finance_wrapper_add_sequential_info(Pointer handle, int type,
        String info) {
      return NOT_AVAILABLE;
    }
  }
}
