/*
 * Binds the liveness screen's views and click handlers onto LivenessDetectionActivity fields when
 * onCreate calls ButterKnife.bind(this). bind looks up each id in the given source and fails on
 * any missing view. It casts each view to its field's type and wires start_detection, scan_ok and
 * open_setting to debounced handlers. unbind clears the view fields so the activity no longer
 * holds them.
 */
package io.egg.hawk.modules.initialization.liveness;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.hawk.R;

public class LivenessDetectionActivity$$ViewBinder<T extends LivenessDetectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the exception thrown when the id is missing from the
    // layout, and it names the field that needed the view.
    view = finder.findRequiredView(source, R.id.note_text, "field 'mNoteTextView'");
    target.mNoteTextView = finder.castView(view, R.id.note_text, "field 'mNoteTextView'");
    view = finder.findRequiredView(source, R.id.face_step_1, "field 'faceStepOne'");
    target.faceStepOne = finder.castView(view, R.id.face_step_1, "field 'faceStepOne'");
    view = finder.findRequiredView(source, R.id.face_step_2, "field 'faceStepTwo'");
    target.faceStepTwo = finder.castView(view, R.id.face_step_2, "field 'faceStepTwo'");
    view = finder.findRequiredView(source, R.id.face_step_3, "field 'faceStepThree'");
    target.faceStepThree = finder.castView(view, R.id.face_step_3, "field 'faceStepThree'");
    view = finder.findRequiredView(source, R.id.face_detection_start, "field 'detectionStartView'");
    // A plain View field needs no cast, so the found view is assigned directly.
    target.detectionStartView = view;
    view = finder.findRequiredView(source, R.id.start_detection, "field 'start' and method 'startLiveness'");
    target.start = finder.castView(view, R.id.start_detection, "field 'start'");
    // The debouncing listener ignores a second click that lands before it re-enables itself on the
    // main thread, so a quick double tap calls startLiveness only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startLiveness();
      }
    });
    view = finder.findRequiredView(source, R.id.illustration_detection, "field 'illustration'");
    target.illustration = finder.castView(view, R.id.illustration_detection, "field 'illustration'");
    view = finder.findRequiredView(source, R.id.face_detection_finish, "field 'detectionFinishView'");
    target.detectionFinishView = view;
    view = finder.findRequiredView(source, R.id.scan_ok, "field 'scanOk' and method 'finishLiveness'");
    target.scanOk = finder.castView(view, R.id.scan_ok, "field 'scanOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishLiveness();
      }
    });
    view = finder.findRequiredView(source, R.id.success, "field 'success'");
    target.success = finder.castView(view, R.id.success, "field 'success'");
    view = finder.findRequiredView(source, R.id.face_detection_permission, "field 'permissionView'");
    target.permissionView = view;
    view = finder.findRequiredView(source, R.id.permission_intro, "field 'permissionIntro'");
    target.permissionIntro = finder.castView(view, R.id.permission_intro, "field 'permissionIntro'");
    // open_setting has a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.open_setting, "method 'openSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openSetting();
      }
    });
  }

  /**
   * Listeners set in bind stay on their views; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.mNoteTextView = null;
    target.faceStepOne = null;
    target.faceStepTwo = null;
    target.faceStepThree = null;
    target.detectionStartView = null;
    target.start = null;
    target.illustration = null;
    target.detectionFinishView = null;
    target.scanOk = null;
    target.success = null;
    target.permissionView = null;
    target.permissionIntro = null;
  }
}
